/*
 * Declares the contracts for a class's FitnessClassCourseEntity list, a paged SugListEntity
 * recommendation list and course cancellation.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.CancelCourseEntity;
import com.brilafen.student.course.entity.FitnessClassCourseEntity;
import com.brilafen.student.main.entity.SugListEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface FitnessCourseStatusContact {
    interface IView extends IBaseView {
        void showError(String msg);
        void showClassCourseInfo(List<FitnessClassCourseEntity> entity);
        void showRecommendList(List<SugListEntity> entity);
        void cancelCourseSuccess();
    }

    interface IModel extends IBaseModel {
        /**
         * Takes id but no token, unlike the other two model calls here.
         */
        Disposable getRecommendList(String id, int pageNum, int pageSize,
                                      ModelCallBack<List<SugListEntity>> callBack);

        /**
         * Has no paging arguments, unlike FitnessCourseListContact's getClassCourseInfo.
         */
        Disposable getClassCourseInfo(String id, String token, int class_id,
                                      ModelCallBack<List<FitnessClassCourseEntity>> callBack);

        /**
         * cancelCourseSuccess takes no arguments, so the CancelCourseEntity result stays with the
         * presenter.
         */
        Disposable getCancelCourse(int courseId, String id, String token,
                                   ModelCallBack<CancelCourseEntity> callBack);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getRecommendList(int pageNum, int pageSize);
        void getClassCourseInfo(int classId);
        void getCancelCourse(int courseId);
    }
}
