package com.brilafen.student.room.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.CourseRecordEntity;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.room.entity.RoomParamEntity;
import com.brilafen.student.room.entity.UpGradeStatusEntity;
import com.brilafen.student.room.entity.UrlEntity;
import com.brilafen.student.room.presenter.contact.EnterMethodContact;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

import java.net.ConnectException;

/**
 * Model for the ways into a class: the live parameters for this app, the web link, the scanned
 * web device's authority, and the class's grade status and record.
 */
public class EnterMethodModel implements EnterMethodContact.IModel {

    @Override
    public Disposable getLiveParams(String uid, String token, int classId, ModelCallBack<RoomParamEntity> callBack) {
        return request(HttpApi.getStudentApi().getLiveParams(classId, uid, token), callBack);
    }

    @Override
    public Disposable getRoomLink(ModelCallBack<UrlEntity> callBack) {
        return request(HttpApi.getStudentApi().getWebUrl(), callBack);
    }

    @Override
    public Disposable requestOtherDeviceEnter(String uid, String token, String webDeviceId, int classId, ModelCallBack<RespMsgEntity> callBack) {
        return request(HttpApi.getStudentApi().authority(webDeviceId, classId, uid, token), callBack);
    }

    @Override
    public Disposable getGradeStatus(String uid, String token, int classId, ModelCallBack<UpGradeStatusEntity> callBack) {
        return request(HttpApi.getStudentApi().getGradeStatus(uid, token, classId), callBack);
    }

    @Override
    public Disposable getCourseRecord(String uid, String token, int scheduleId, ModelCallBack<CourseRecordEntity> callBack) {
        return request(HttpApi.getStudentApi().getCourseRecord(uid, token, scheduleId), callBack);
    }

    /**
     * 请求并分发结果: a ConnectException gives the fixed network message, an ApiException goes
     * through typed, anything else gives its message text.
     */
    private static <T> Disposable request(Flowable<Response<T>> api, final ModelCallBack<T> callBack) {
        return api.compose(ObserverMapper.<T>rxSchedulerHelper())
                .compose(ObserverMapper.<T>transformerRaw())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T result) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
