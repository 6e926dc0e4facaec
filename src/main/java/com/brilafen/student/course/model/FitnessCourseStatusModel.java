/*
 * Serves a fitness-course status screen with three independent requests: the class list for a
 * course, a recommendation list, and a booking cancellation. Every method builds its call from the
 * student API, applies ObserverMapper.rxSchedulerHelper and then transformerRaw, subscribes
 * straight away, and returns the resulting Disposable so the caller can stop further delivery.
 * Results reach the ModelCallBack through onSuccess, and failures are classified into a fixed
 * network message, an ApiException, or a plain error text. The model keeps no fields, so the three
 * calls can be issued in any order.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.CancelCourseEntity;
import com.brilafen.student.course.entity.FitnessClassCourseEntity;
import com.brilafen.student.course.presenter.contact.FitnessCourseStatusContact;
import com.brilafen.student.main.entity.SugListEntity;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class FitnessCourseStatusModel implements FitnessCourseStatusContact.IModel{

    /**
     * token, uid and id are forwarded to getFitnessClassList in the same order, and the list
     * arrives whole. With a null callBack the request still runs but nothing is reported.
     */
    @Override
    public Disposable getClassCourseInfo(String token, String uid, int id, ModelCallBack<List<FitnessClassCourseEntity>> callBack) {

        return HttpApi.getStudentApi().getFitnessClassList(token, uid, id)
                .compose(ObserverMapper.<List<FitnessClassCourseEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<FitnessClassCourseEntity>>transformerRaw())
                .subscribe(new Consumer<List<FitnessClassCourseEntity>>() {
                    @Override
                    public void accept(List<FitnessClassCourseEntity> result) throws Exception {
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
                            // ConnectException is tested first, so an offline failure always maps
                            // to the fixed message. ApiException is passed on typed, and other
                            // throwables send getMessage(), which may be null.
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
     * No uid is sent for recommendations, only token, id and status, in that order. status is
     * passed through without checks, so its allowed values are set by getRecommendList.
     */
    @Override
    public Disposable getRecommendList(String token, int id, int status, ModelCallBack<List<SugListEntity>> callBack) {

        return HttpApi.getStudentApi().getRecommendList(token, id, status)
                .compose(ObserverMapper.<List<SugListEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<SugListEntity>>transformerRaw())
                .subscribe(new Consumer<List<SugListEntity>>() {
                    @Override
                    public void accept(List<SugListEntity> result) throws Exception {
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

    /**
     * Issues the same cancelCourse call as FitnessCourseListModel.getCancelCourse, with id first,
     * then token and uid, and hands the CancelCourseEntity reply to onSuccess.
     */
    @Override
    public Disposable getCancelCourse(int id, String token, String uid, ModelCallBack<CancelCourseEntity> callBack) {

        return HttpApi.getStudentApi().cancelCourse(id, token, uid)
                .compose(ObserverMapper.<CancelCourseEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<CancelCourseEntity>transformerRaw())
                .subscribe(new Consumer<CancelCourseEntity>() {
                    @Override
                    public void accept(CancelCourseEntity result) throws Exception {
                        // A null callBack on success returns quietly; by this point the cancel
                        // request has already been answered.
                        if (callBack == null) {
                            return;
                        } else {
                            callBack.onSuccess(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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
