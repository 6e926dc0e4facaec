/*
 * Contract for a special detail screen in which the model and presenter add nothing to their base
 * interfaces and the view adds only error display.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

public class SpecialDetailContact {

    public interface IModel extends IBaseModel {

    }

    public interface IView extends IBaseView {

        void showError(String errorMsg);
    }

    public interface IPresenter extends IBasePresenter<IView> {

    }
}
