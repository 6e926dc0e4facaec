/*
 * Groups the MVP contracts for fetching a ChooseTeacherEntity by course id. The presenter's
 * getCourseInfo variant takes only the id, the model's getCourseCategory adds a typed callback and
 * returns a Disposable, and the view offers showCourseCategory for the entity and showError for
 * text.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.ChooseTeacherEntity;

import io.reactivex.disposables.Disposable;

public class ChooseTeacherContact {
    public interface IView extends IBaseView {
        void showCourseCategory(ChooseTeacherEntity info);
        void showError(String error);
    }

    public interface IModel extends IBaseModel {
        Disposable getCourseCategory(int courseId, ModelCallBack<ChooseTeacherEntity> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getCourseCategoryInfo(int courseId);
    }
}
