/*
 * Declares view, model and presenter contracts with no members of their own; the presenter is
 * typed by this IView.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

public class ManagerCourseContact {
    public interface IView extends IBaseView {

    }

    public interface IModel extends IBaseModel {

    }

    public interface IPresenter extends IBasePresenter<IView> {

    }
}
