/*
 * Runs the four network requests of the open-course detail screen and hands their results to
 * ModelCallBack listeners. Each method follows the same path: a call on the student API, then
 * ObserverMapper.rxSchedulerHelper and transformerRaw, then a subscription that forwards success
 * to onSuccess. Errors are sorted into three outcomes. A ConnectException gives onError with a
 * fixed message telling the user the network is unavailable, an ApiException goes to
 * onApiException, and any other failure goes to onError with its own message. Each method returns
 * the Disposable so the caller can cancel the request, for example when its screen goes away. No
 * state is kept between calls.
 */
package com.brilafen.student.open.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.open.contract.OpenDetailContract;
import com.brilafen.student.open.entity.HistoryVideoUrlEntity;
import com.brilafen.student.open.entity.OpenDetailEntity;
import com.brilafen.student.open.entity.OpenLiveEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;

public class OpenDetailModel implements OpenDetailContract.Model {
    @Override
    public Disposable getCourseDetail(int course_id, String openid,ModelCallBack<OpenDetailEntity> callBack) {
        // Both transformers are applied before subscribe, so the subscriber gets whatever
        // transformerRaw emits, not the raw API stream.
        return HttpApi.getStudentApi().getOpenCourseDetail(course_id,openid).compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(entity -> {
                    // A null callback does not stop the request; the result is simply dropped.
                    if (callBack == null) {
                        return;
                    }
                    callBack.onSuccess(entity);
                }, throwable -> {
                    if (callBack == null) {
                        return;
                    }
                    // The order of checks decides the outcome: a ConnectException never reaches
                    // onApiException, and in the final branch getMessage may return null, which is
                    // passed on unchanged.
                    if (throwable instanceof ConnectException) {
                        callBack.onError("当前网络不可用,请检查你的网络设置");
                    } else if (throwable instanceof ApiException) {
                        callBack.onApiException((ApiException) throwable);
                    } else {
                        callBack.onError(throwable.getMessage());
                    }
                });
    }

    @Override
    public Disposable signOpenCourse(String course_id, String schedule_id, int demo, ModelCallBack<RespMsgEntity> callBack) {
        // Takes the ids as strings plus the demo int and passes them to the API in that order; the
        // response arrives as a RespMsgEntity.
        return HttpApi.getStudentApi().signOpenCourse(course_id,schedule_id,demo).compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(entity -> {
                    if (callBack == null) {
                        return;
                    }
                    callBack.onSuccess(entity);
                }, throwable -> {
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
                });
    }

    @Override
    public Disposable getOpenLiveParams(String course_id, String schedule_id, int demo, ModelCallBack<OpenLiveEntity> callBack) {
        // Same arguments as signOpenCourse, but the response is the OpenLiveEntity that holds the
        // parameters for the live session.
        return HttpApi.getStudentApi().getOpenLiveParams(course_id,schedule_id,demo).compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(entity -> {
                    if (callBack == null) {
                        return;
                    }
                    callBack.onSuccess(entity);
                }, throwable -> {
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
                });
    }

    @Override
    public Disposable getHistoryVideo(int course_id, ModelCallBack<HistoryVideoUrlEntity> callBack) {
        // Needs only the course id; the same error sorting applies.
        return HttpApi.getStudentApi().getHistoryVideo(course_id)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(entity -> {
                    if (callBack == null) {
                        return;
                    }
                    callBack.onSuccess(entity);
                }, throwable -> {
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
                });
    }


}
