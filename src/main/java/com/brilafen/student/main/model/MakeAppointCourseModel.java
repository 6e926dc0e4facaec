/*
 * Runs the course-appointment requests and reports each outcome through a ModelCallBack: the
 * dance-type data, the times a course can be booked, the booking itself and the customer-service
 * contact. Each method takes its call from HttpApi.getStudentApi(), applies ObserverMapper's
 * rxSchedulerHelper and transformerRaw, and subscribes with a value consumer and an error
 * consumer. The class keeps no state; each method returns its own Disposable for the caller to
 * cancel. In the error consumers, the null-callBack check is the first arm of the same if/else
 * chain that sorts the failure by type.
 */
package com.brilafen.student.main.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.AppointDateEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.main.entity.DanceTypeEntity;
import com.brilafen.student.main.presenter.contact.MakeAppointCourseContact;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class MakeAppointCourseModel implements MakeAppointCourseContact.IModel {
    /**
     * Takes no token or id; the whole list is delivered in one piece, with no paging.
     */
    @Override
    public Disposable getAppointInfo(ModelCallBack<List<DanceTypeEntity>> callBack) {
        return HttpApi.getStudentApi().getAppointData()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<DanceTypeEntity>>() {
                    @Override
                    public void accept(List<DanceTypeEntity> danceTypeEntities) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        callBack.onSuccess(danceTypeEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The null test comes first in the chain, so the later branches never call
                        // a method on a null callBack.
                        if (null == callBack) {
                            return;
                        } else if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            // For a throwable that is neither a ConnectException nor an
                            // ApiException, the text comes from getMessage() and can be null.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * token and id are Strings and courseId is an int, passed in that order to getAppointTime; the
     * list of dates goes to onSuccess unfiltered, even when empty.
     */
    @Override
    public Disposable getChooseTime(String token, String id, int courseId, ModelCallBack<List<AppointDateEntity>> callBack) {
        return HttpApi.getStudentApi().getAppointTime(token, id, courseId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<AppointDateEntity>>() {
                    @Override
                    public void accept(List<AppointDateEntity> appointDateEntities) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        callBack.onSuccess(appointDateEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack) {
                            return;
                        } else if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * formatId and categoryId are both ints and go to pusAppoint in that order. Swapping them at a
     * call site still compiles, but the wrong ids would be sent.
     */
    @Override
    public Disposable putAppointCourse(String token, String id, int formatId, int categoryId, ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().pusAppoint(token, id, formatId, categoryId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity entity) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        // Only the server's reply is passed on; this code neither retries nor
                        // stops a second booking if the method is called twice.
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack) {
                            return;
                        } else if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Takes no arguments. The API method is getCustomerPhone, which has a different name from this
     * one.
     */
    @Override
    public Disposable getCustomerService(ModelCallBack<CustomerPhoneEntity> callBack) {
        return HttpApi.getStudentApi().getCustomerPhone()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<CustomerPhoneEntity>() {
                    @Override
                    public void accept(CustomerPhoneEntity entity) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack) {
                            return;
                        } else if (throwable instanceof ConnectException) {
                            // A refused connection shows the fixed network message here too, so
                            // the booking screen shows the same user text as the other models.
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
