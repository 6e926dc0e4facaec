/*
 * Declares the MVP contracts for a paged list of ManagerCourseEntity. Being an interface, its
 * nested interfaces are implicitly public and static.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.ManagerCourseEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface CourseAllContract {
    interface IModel extends IBaseModel {
        /**
         * Needs id and tk besides the paging values. The presenter's getMyCourseList takes only
         * pageNum and pageSize, so its implementation must supply these two strings itself.
         */
        Disposable getMyCourseList(String id, String tk, int pageNum, int pageSize,
                                              ModelCallBack<List<ManagerCourseEntity>> callBack);
    }

    interface IView extends IBaseView{
        void showMyCourseList(List<ManagerCourseEntity> courseEntities);
        void showError(String msg);
    }

    interface IPresenter extends IBasePresenter<IView>{
        void getMyCourseList(int pageNum, int pageSize);
    }
}
