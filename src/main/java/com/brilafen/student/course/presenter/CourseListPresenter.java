/*
 * Drives a schedule screen. It fetches the schedule list and month markers through
 * CourseListModel, and it cancels a booking or swaps its teacher through a second model,
 * TodayCourseModel, held in a field. Every call reads the user and token from GlobalSetting, sends
 * an empty uid when no user is signed in, and hands the subscription to subscribe. Cancel and
 * teacher-swap failures go to their own view callbacks, while list and month failures go to
 * showError.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.CancelCourseEntity;
import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.course.entity.ScheduleEntity;
import com.brilafen.student.course.model.CourseListModel;
import com.brilafen.student.course.model.TodayCourseModel;
import com.brilafen.student.course.presenter.contact.CourseListContact;
import com.brilafen.student.profile.entity.UserEntity;

public class CourseListPresenter extends RxPresenter<CourseListContact.IView, CourseListModel> implements CourseListContact.IPresenter {

    /**
     * Created once in the constructor and used only by cancelCourse and changeTeacher; the list
     * requests use mModel instead.
     */
    private TodayCourseModel todayCourseModel;

    public CourseListPresenter() {
        mModel = new CourseListModel();
        todayCourseModel = new TodayCourseModel();
    }

    public void getCourseList(int scheduleStatus) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // scheduleStatus goes straight to the model as its status argument, and a successful reply
        // is shown with showList.
        subscribe(mModel.getCourseList(userInfo != null ? userInfo.getUid() : "", token, scheduleStatus, new ModelCallBack<ScheduleEntity>() {
            @Override
            public void onSuccess(ScheduleEntity scheduleEntity) {
                mView.showList(scheduleEntity);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    public void getMonthDot(int month) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // Calls the same getCourseList request as getCourseList, passing month in the argument
        // position used there for scheduleStatus. The result is routed to showMonthDot instead of
        // showList, so both calls can run without overwriting each other's view.
        subscribe(mModel.getCourseList(userInfo != null ? userInfo.getUid() : "", token, month, new ModelCallBack<ScheduleEntity>() {
            @Override
            public void onSuccess(ScheduleEntity scheduleEntity) {
                mView.showMonthDot(scheduleEntity);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * 取消课程
     */
    public void cancelCourse(CourseEntity entity, int position) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // The booking is identified by its stu_schedule_id. Both failure paths go to
        // cancelCourseError rather than showError, so the view can tell a failed cancel apart from
        // a failed list load.
        subscribe(todayCourseModel.cancelCourse(entity.getStu_schedule_id(), userEntity != null ? userEntity.getUid() : "", token, new ModelCallBack<CancelCourseEntity>() {
            @Override
            public void onSuccess(CancelCourseEntity cancelCourseEntity) {
                mView.cancelCourseSuccess(cancelCourseEntity);
            }

            @Override
            public void onError(String s) {
                mView.cancelCourseError(s);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.cancelCourseError(e.getMessage());
            }
        }));
    }

    /**
     * 换老师
     */
    public void changeTeacher(CourseEntity entity, int position) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // Same request shape as cancelCourse, but the success reply is a CourseEntity, which the
        // view receives as it came back from the model.
        subscribe(todayCourseModel.changeTeacher(entity.getStu_schedule_id(), userEntity != null ? userEntity.getUid() : "", token, new ModelCallBack<CourseEntity>() {
            @Override
            public void onSuccess(CourseEntity courseEntity) {
                mView.changeTeacherSuccess(courseEntity);
            }

            @Override
            public void onError(String s) {
                mView.changeTeacherError(s);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.changeTeacherError(e.getMessage());
            }
        }));
    }
}
