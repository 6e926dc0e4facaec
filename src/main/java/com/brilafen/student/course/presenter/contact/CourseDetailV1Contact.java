/*
 * Declares the contracts for loading a CourseInfoEntity by class id. The presenter and the model
 * share the same int parameter, and the view has showCourseDesc for the entity and showError for
 * text.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.CourseInfoEntity;

import io.reactivex.disposables.Disposable;

public class CourseDetailV1Contact {
    public interface IView extends IBaseView {
        void showCourseDesc(CourseInfoEntity entity);
        void showError(String msg);
    }

    public interface IModel extends IBaseModel {
        Disposable getCourseInfo(int classId, ModelCallBack<CourseInfoEntity> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getCourseInfo(int classId);
    }
}
