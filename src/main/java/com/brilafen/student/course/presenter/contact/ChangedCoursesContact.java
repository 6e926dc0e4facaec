/*
 * Declares the contract for a paged list of changed courses: the view asks the presenter for a
 * page number and size, the presenter calls the model with an extra operate type and access token,
 * and the model's callback leads to either a list or an error message for the view.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.ChangedCourseEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChangedCoursesContact {

    public interface IModel extends IBaseModel {

        Disposable getChangedCourses(String operateType, String accessToken, int page, int pageSize,
                                        ModelCallBack<List<ChangedCourseEntity>> callBack);

    }

    public interface IView extends IBaseView {

        void showList(List<ChangedCourseEntity> list);

        void showError(String errorMsg);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getChangedCourses(int currentPage, int pageSize);
    }
}
