/*
 * Declares the contracts for a list of AdultCourseEntity chosen by an int status. The presenter
 * and the model both take just that status; the model adds a typed callback and returns a
 * Disposable.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.AdultCourseEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyCourseStatusContact {
    public interface IView extends IBaseView {
        void showCourseList(List<AdultCourseEntity> courseEntities);

        void showError(String msg);
    }

    public interface IModel extends IBaseModel {
        Disposable getCourseList(int status, ModelCallBack<List<AdultCourseEntity>> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getCourseList(int status);
    }
}
