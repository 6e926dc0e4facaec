/*
 * Declares empty model, view and presenter interfaces that only inherit the shared base MVP
 * contracts, with the presenter bound to this contract's own view type.
 */
package com.brilafen.student.ugc.contract;

import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

public interface FindContract {

    interface IModel extends IBaseModel {
    }

    interface IView extends IBaseView {

    }

    interface IPresenter extends IBasePresenter<IView> {

    }

}
