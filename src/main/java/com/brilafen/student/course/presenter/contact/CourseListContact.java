/*
 * Declares the contracts for a paged schedule, month markers, dropping a course and changing its
 * teacher. showList and showMonthDot both take a ScheduleEntity. The model declares only
 * getCourseList; its pageNum pairs with the presenter's getCourseList, and the presenter supplies
 * id and tkStr itself.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.CancelCourseEntity;
import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.course.entity.ScheduleEntity;

import io.reactivex.disposables.Disposable;

public class CourseListContact {
    public interface IView extends IBaseView {
        void showList(ScheduleEntity entity);

        /**
         * 显示月份小绿点
         */
        void showMonthDot(ScheduleEntity entity);

        void showError(String error);

        /**
         * Cancel and change-teacher each have their own success and error callbacks, separate from
         * showError.
         */
        void cancelCourseSuccess(CancelCourseEntity entity);

        void cancelCourseError(String msg);

        /**
         * 成功更换老师
         */
        void changeTeacherSuccess(CourseEntity course);

        void changeTeacherError(String msg);

    }

    public interface IModel extends IBaseModel {
        /**
         * 获取课程列表
         *
         * @param pageNum  当前页数
         * @param callBack 回调
         */
        Disposable getCourseList(String id, String tkStr,
                                 int pageNum,
                                 ModelCallBack<ScheduleEntity> callBack);

    }

    /**
     * cancelCourse takes a list position besides the entity, yet cancelCourseSuccess gives back
     * only a CancelCourseEntity. changeTeacher takes an int replaceType, and the view gets a
     * CourseEntity on success.
     */
    public interface IPresenter extends IBasePresenter<IView> {
        /**
         * @param pageNum 获取课程列表第几页
         */
        void getCourseList(int pageNum);

        /**
         * 获取月份
         */
        void getMonthDot(int month);

        /**
         * 退课
         */
        void cancelCourse(CourseEntity entity, int position);

        /**
         * 更换老师
         */
        void changeTeacher(CourseEntity entity, int replaceType);
    }
}
