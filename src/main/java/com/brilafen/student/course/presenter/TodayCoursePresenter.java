/*
 * Manages today's course. getTodayCourse loads it and caches the result in mCourseEntity.
 * cancelTodayCourse and changeTeacher both read the schedule id from that cache, so they depend on
 * a prior successful load. A successful teacher change replaces the cache with the returned
 * course. On load, API error code 605 also posts a logout event before the error is shown.
 * Teacher-change API errors go through ApiExceptionMsgUtil to a separate view method.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.http.error.ApiExceptionMsgUtil;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.CancelCourseEntity;
import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.course.model.TodayCourseModel;
import com.brilafen.student.course.presenter.contact.TodayCourseContact;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.eventbus.FDEventBus;

public class TodayCoursePresenter extends RxPresenter<TodayCourseContact.IView, TodayCourseContact.IModel> implements TodayCourseContact.IPresenter{

    /**
     * Holds the last course returned by a load or teacher change. It is null until the first
     * successful load and supplies the schedule id for cancel and change requests.
     */
    private CourseEntity mCourseEntity;

    public TodayCoursePresenter() {
        mModel = new TodayCourseModel();
    }

    @Override
    public void getTodayCourse() {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.getTodayCourse(uid, token, new ModelCallBack<CourseEntity>(){

            @Override
            public void onSuccess(CourseEntity courseEntity) {
                // Cached before the view is updated, so a cancel or change started from
                // showTodayCourse already sees this course.
                mCourseEntity = courseEntity;
                mView.showTodayCourse(courseEntity);
            }

            @Override
            public void onError(String errorMag) {
                mView.showError(errorMag);
            }

            @Override
            public void onApiException(ApiException apiException) {
                int code = apiException.getCode();
               // 605 is the only code that also posts fd_logout_success; the error message is
               // shown afterwards either way.
               if (code == 605) {
                    FDEventBus.postEvent("fd_logout_success");
                }

                mView.showError(apiException.getMessage());
            }
        }));
    }

    @Override
    public void cancelTodayCourse() {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        // Requires a prior successful getTodayCourse: mCourseEntity is dereferenced without a null
        // check.
        subscribe(mModel.cancelCourse(mCourseEntity.getStu_schedule_id(), uid, token, new ModelCallBack<CancelCourseEntity>(){

            @Override
            public void onSuccess(CancelCourseEntity cancelCourseEntity) {
                // The cache is not cleared on cancel, so it still holds the cancelled course
                // afterwards.
                mView.cancelTodayCourse();
            }

            @Override
            public void onError(String errorMag) {
                mView.showError(errorMag);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    @Override
    public void changeTeacher() {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.changeTeacher(mCourseEntity.getStu_schedule_id(), uid, token, new ModelCallBack<CourseEntity>(){

            @Override
            public void onSuccess(CourseEntity courseEntity) {
                // The new course replaces the cache so later cancel or change calls use its
                // schedule id.
                mCourseEntity = courseEntity;
                mView.changeTeacherSuccess(courseEntity);
            }

            @Override
            public void onError(String errorMag) {
                mView.showError(errorMag);
            }

            @Override
            public void onApiException(ApiException apiException) {
                // API errors here use ApiExceptionMsgUtil's text and changeTeacherError instead of
                // the raw message and showError; plain onError still goes to showError.
                String msg = ApiExceptionMsgUtil.getApiExceptionMsg(apiException);
                mView.changeTeacherError(msg);
            }
        }));
    }

    /**
     * Returns the cached course, which is null before the first successful load.
     */
    public CourseEntity getmCourseEntity() {
        return mCourseEntity;
    }
}
