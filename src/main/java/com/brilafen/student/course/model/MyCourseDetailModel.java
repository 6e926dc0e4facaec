/*
 * Loads one course's detail and the customer-service contact, each as a separate asynchronous
 * request whose outcome goes to a ModelCallBack. Both follow the same chain: a student-API call,
 * ObserverMapper.rxSchedulerHelper, then transformerRaw, then a subscription with a success and an
 * error consumer, returning the Disposable to the caller. The two requests share nothing, so they
 * can be started together or alone.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.CourseDetailEntity;
import com.brilafen.student.course.presenter.contact.MyCourseDetailContact;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class MyCourseDetailModel implements MyCourseDetailContact.IModel{

    /**
     * Only the course id is sent; no token or uid is passed to getMyCourseDetail. When a callback
     * exists, the CourseDetailEntity reply goes unchanged to onSuccess.
     */
    @Override
    public Disposable getCourseDetail(int id, ModelCallBack<CourseDetailEntity> callBack) {

        return HttpApi.getStudentApi().getMyCourseDetail(id)
                .compose(ObserverMapper.<CourseDetailEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<CourseDetailEntity>transformerRaw())
                .subscribe(new Consumer<CourseDetailEntity>() {
                    @Override
                    public void accept(CourseDetailEntity result) throws Exception {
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
                            // A ConnectException is reported as the fixed network message rather
                            // than its own text. ApiException goes to onApiException, and any
                            // other error goes to onError with getMessage(), possibly null.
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
     * Takes no request arguments at all. The CustomerPhoneEntity returned by getCustomerPhone is
     * passed on as the single success value.
     */
    @Override
    public Disposable getCustomerService(ModelCallBack<CustomerPhoneEntity> callBack) {

        return HttpApi.getStudentApi().getCustomerPhone()
                .compose(ObserverMapper.<CustomerPhoneEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<CustomerPhoneEntity>transformerRaw())
                .subscribe(new Consumer<CustomerPhoneEntity>() {
                    @Override
                    public void accept(CustomerPhoneEntity result) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // With no callBack the error is consumed here, so this model reports the
                        // failure nowhere else.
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
