/*
 * Groups empty view, model and presenter roles for one screen; the presenter is typed to this
 * contract's own view and adds no methods.
 */
package com.brilafen.student.trainingplan.contract;

import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

public interface WeightContract {
    interface IView extends IBaseView {

    }

    interface IModel extends IBaseModel {

    }

    interface IPresenter extends IBasePresenter<IView> {

    }
}
