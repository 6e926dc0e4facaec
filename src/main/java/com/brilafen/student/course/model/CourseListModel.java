/*
 * Fetches a student's course schedule over the network and reports the outcome through a
 * ModelCallBack rather than a return value. The request is built from the student API, passed
 * through the two shared ObserverMapper transformers, and subscribed to at once. The returned
 * Disposable lets the caller stop delivery to the callback.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.ScheduleEntity;
import com.brilafen.student.course.presenter.contact.CourseListContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class CourseListModel implements CourseListContact.IModel {

    /**
     * Token, uid and status go to the API call in that same order. A null callBack still sends the
     * request, but both outcomes are dropped.
     */
    @Override
    public Disposable getCourseList(String token, String uid, int status, ModelCallBack<ScheduleEntity> callBack) {

        return HttpApi.getStudentApi().getCourseList(token,uid,status)
                .compose(ObserverMapper.<ScheduleEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<ScheduleEntity>transformerRaw())
                .subscribe(new Consumer<ScheduleEntity>() {
                    @Override
                    public void accept(ScheduleEntity scheduleEntities) throws Exception {
                        if (callBack != null)
                            callBack.onSuccess(scheduleEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack == null){
                            return ;
                        }else{
                            // Errors split three ways: a ConnectException becomes a fixed
                            // network-unavailable message, an ApiException is handed over intact,
                            // and anything else passes its getMessage(), which may be null.
                            if (throwable instanceof ConnectException) {
                                callBack.onError("当前网络不可用,请检查你的网络设置");
                            } else if (throwable instanceof ApiException) {
                                callBack.onApiException((ApiException) throwable);
                            } else {
                                callBack.onError(throwable.getMessage());
                            }
                        }
                    }
                });

    }
}
