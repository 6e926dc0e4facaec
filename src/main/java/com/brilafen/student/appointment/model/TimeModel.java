/*
 * Sends the two booking requests to the student API: reading the available booking times and
 * submitting an appointment. Both methods pass their arguments straight to HttpApi and apply
 * ObserverMapper's scheduling and raw-response transformers in that order. They then subscribe
 * with consumers that forward the value or the error to the given ModelCallBack. Neither method
 * keeps state, and each returns a Disposable the caller can hold to cancel the request.
 */
package com.brilafen.student.appointment.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.appointment.entity.BookTimeEntity;
import com.brilafen.student.appointment.presenter.contact.TimeContact;
import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class TimeModel implements TimeContact.IModel {

    /**
     * Forwards uid, type, category, token and style in that order, with none validated here; the
     * reply is a single BookTimeEntity rather than a list.
     */
    @Override
    public Disposable getBookTime(String uid, int type, int category, String token, int style, final ModelCallBack<BookTimeEntity> callBack) {
        return HttpApi.getStudentApi()
                .getBookTime(uid,type, category, token, style)
                .compose(ObserverMapper.<BookTimeEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<BookTimeEntity>transformerRaw())
                .subscribe(new Consumer<BookTimeEntity>() {
                    @Override
                    public void accept(BookTimeEntity bookTimeEntity) throws Exception {
                        // A null callback drops the booking-time result silently.
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(bookTimeEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // Connection failures give a fixed network message, an ApiException goes
                        // to onApiException with its code, and other errors pass getMessage(),
                        // which may be null.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Forwards uid, token, seriesId, appointmentTime and leftHours unchanged; the booked course
     * comes back as one CourseEntity.
     */
    @Override
    public Disposable appointCourse(String uid, String token, int seriesId, int appointmentTime, int leftHours, final ModelCallBack<CourseEntity> callBack) {
        return HttpApi.getStudentApi()
                .appointCourse(uid, token, seriesId, appointmentTime, leftHours)
                .compose(ObserverMapper.<CourseEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<CourseEntity>transformerRaw())
                .subscribe(new Consumer<CourseEntity>() {
                    @Override
                    public void accept(CourseEntity entity) throws Exception {
                        // With no callback the created course is dropped, though the request has
                        // already been sent.
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // Error routing is identical to getBookTime, so callers of both requests
                        // can share one handling pattern.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
