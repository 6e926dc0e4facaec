/*
 * Backs two course-screen queries, an entry-status lookup and a prepare-course list, each as a
 * one-shot request whose result or failure is pushed to a ModelCallBack. Both methods share one
 * pattern: obtain the call from the student API, apply ObserverMapper.rxSchedulerHelper then
 * transformerRaw, subscribe with a success consumer and an error consumer, and return the
 * subscription so the caller can dispose it. Nothing is stored in the model, so calls are
 * independent and may overlap.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.course.presenter.contact.CourseContact;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.room.entity.EnterStatusEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class CourseModel implements CourseContact.IModel{

    /**
     * The API takes page first, so the arguments are reordered: a call with token "t", id "7" and
     * page 2 reaches getEntryStatus as (2, "t", "7").
     */
    @Override
    public Disposable getEnterStatus(String token, String id, int page, ModelCallBack<EnterStatusEntity> callBack) {

        return HttpApi.getStudentApi().getEntryStatus(page, token, id)
                .compose(ObserverMapper.<EnterStatusEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<EnterStatusEntity>transformerRaw())
                .subscribe(new Consumer<EnterStatusEntity>() {
                    @Override
                    public void accept(EnterStatusEntity result) throws Exception {
                        if(callBack == null){
                            return ;
                        }
                        callBack.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        } else {
                            // ConnectException is checked before ApiException, so a connection
                            // failure always yields the fixed network message. Other throwables
                            // forward getMessage(), which can be null.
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

    /**
     * Unlike getEnterStatus there is no paging argument, so the whole list arrives in one
     * onSuccess call. A null callBack leaves the request running with its result discarded.
     */
    @Override
    public Disposable getPrepareCourseList(String token, String uid, ModelCallBack<List<PrepareCourseEntity>> callBack) {

        return HttpApi.getStudentApi().getPrepareCourseList(token, uid)
                .compose(ObserverMapper.<List<PrepareCourseEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<PrepareCourseEntity>>transformerRaw())
                .subscribe(new Consumer<List<PrepareCourseEntity>>() {
                    @Override
                    public void accept(List<PrepareCourseEntity> result) throws Exception {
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
                        } else {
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
