/*
 * Declares the contracts for a paged list of AlreadyCourseList items of a class, for cancelling a
 * course and for opening a class's record.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.AlreadyCourseList;
import com.brilafen.student.course.entity.CancelCourseEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface FitnessCourseListContact {
    interface IView extends IBaseView {
        void showError(String msg);
        void showClassCourseInfo(List<AlreadyCourseList> entity);
        void cancelCourseSuccess();
        /**
         * Takes the same class_id as the presenter's getCourseRecord, for which the model declares
         * no call.
         */
        void showCourseRecord(int class_id);
    }

    interface IModel extends IBaseModel {
        Disposable getClassCourseInfo(String id, String token, int class_id,
                                      int pageNumber, int pageCount,
                                      ModelCallBack<List<AlreadyCourseList>> callBack);

        /**
         * The CancelCourseEntity result does not reach the view through this contract, since
         * cancelCourseSuccess takes no arguments.
         */
        Disposable getCancelCourse(int courseId, String id, String token,
                                   ModelCallBack<CancelCourseEntity> callBack);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getClassCourseInfo(int classId, int pageNumber, int pageCount);
        void getCancelCourse(int courseId);
        void getCourseRecord(int class_id);
    }
}
