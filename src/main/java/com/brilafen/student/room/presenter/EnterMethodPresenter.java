/*
 * Forwards room-entry requests to the model and routes each reply to the attached view. Four of
 * the five requests read the signed-in user's uid and token from the global settings, passing an
 * empty uid when no user is stored. Each request hands the model a callback whose three outcomes
 * (success, plain error, API exception) map onto view methods, and the returned work is registered
 * through subscribe. Error handling differs per request: one shows a toast, several report to the
 * view, one parses the exception text, and one drops errors entirely.
 */
package com.brilafen.student.room.presenter;

import android.text.TextUtils;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.CourseRecordEntity;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.room.entity.RoomParamEntity;
import com.brilafen.student.room.entity.UpGradeStatusEntity;
import com.brilafen.student.room.entity.UrlEntity;
import com.brilafen.student.room.model.EnterMethodModel;
import com.brilafen.student.room.presenter.contact.EnterMethodContact;

public class EnterMethodPresenter extends RxPresenter<EnterMethodContact.IView, EnterMethodModel> implements EnterMethodContact.IPresenter {
    public EnterMethodPresenter() {
        mModel = new EnterMethodModel();
    }

    @Override
    public void getLiveParams(PrepareCourseEntity entity) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // The entity must be non-null because its schedule id is read directly, while a missing
        // user only turns the uid into an empty string.
        subscribe(mModel.getLiveParams(userEntity != null ? userEntity.getUid() : "", token, entity.getTch_schedule_id(), new ModelCallBack<RoomParamEntity>() {
            @Override
            public void onSuccess(RoomParamEntity bean) {
                mView.getLiveParamsSuccess(bean);
            }

            @Override
            public void onError(String s) {
                // A plain error is only toasted and the view is not told, unlike an API exception,
                // which is passed whole to getLiveParamsError.
                ToastUtil.showToast(s);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.getLiveParamsError(e);
            }
        }));
    }

    @Override
    public void getRoomLink() {
        // This request sends no uid or token, and both failure kinds end in showError with a
        // message string.
        subscribe(mModel.getRoomLink(new ModelCallBack<UrlEntity>() {
            @Override
            public void onSuccess(UrlEntity bean) {
                mView.showRoomLink(bean);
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

    @Override
    public void requestOtherDeviceEnter(String scheduleId, int deviceType) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.requestOtherDeviceEnter(userEntity != null ? userEntity.getUid() : "", token, scheduleId, deviceType, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity bean) {
                mView.showOtherDeviceEnterSuccess();
            }

            @Override
            public void onError(String s) {
                mView.showOtherDeviceEnterError(s);
            }

            @Override
            public void onApiException(ApiException e) {
                // The exception message is parsed as a JSON body. The server's message reaches the
                // view only when parsing succeeds and the text is non-empty; otherwise this
                // failure produces no view call.
                RespMsgEntity entity = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);
                if (entity != null && !TextUtils.isEmpty(entity.getMessage())) {
                    mView.showOtherDeviceEnterError(entity.getMessage());
                }
            }
        }));
    }

    @Override
    public void getGradeStatus(int id) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.getGradeStatus(userEntity != null ? userEntity.getUid() : "", token, id, new ModelCallBack<UpGradeStatusEntity>() {
            @Override
            public void onSuccess(UpGradeStatusEntity bean) {
                mView.showGradeStatus(bean);
            }

            // Both failure callbacks are empty, so a failed status check leaves the view unchanged
            // and only success calls showGradeStatus.
            @Override
            public void onError(String s) {

            }

            @Override
            public void onApiException(ApiException e) {

            }
        }));
    }

    @Override
    public void getCourseRecord(int file_id) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.getCourseRecord(userEntity != null ? userEntity.getUid() : "",
                token, file_id, new ModelCallBack<CourseRecordEntity>() {
                    @Override
                    public void onSuccess(CourseRecordEntity bean) {
                        mView.showCourseRecord(bean);
                    }

                    @Override
                    public void onError(String s) {
                        // Both failure kinds call courseRecordFail with no message, so the view
                        // cannot tell them apart.
                        mView.courseRecordFail();
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        mView.courseRecordFail();
                    }
                }));
    }

}
