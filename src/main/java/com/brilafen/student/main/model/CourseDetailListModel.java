/*
 * Runs three independent student API requests for a course detail list screen: a teacher's
 * celebrity profile, sale contact info, and a free-course booking. Each method builds its request,
 * applies ObserverMapper's scheduler helper and then its raw transformer, and subscribes two
 * consumers that report through the given ModelCallBack. The class holds no fields, so the three
 * calls share no state and need no set order. Every method returns the subscription's Disposable
 * so the caller can stop delivery, for example when its view goes away.
 */
package com.brilafen.student.main.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.main.entity.SaleWxEntity;
import com.brilafen.student.main.presenter.contact.CourseDetailListContact;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class CourseDetailListModel implements CourseDetailListContact.IModel {
    /**
     * Passes teacherId to getMyCelebrityTeacher unchanged and delivers the single entity it
     * yields.
     */
    @Override
    public Disposable getCelebrityTeacherInfo(int teacherId,
                                              ModelCallBack<CelebrityEntity> callBack) {
        return HttpApi.getStudentApi()
                .getMyCelebrityTeacher(teacherId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<CelebrityEntity>() {
                    @Override
                    public void accept(CelebrityEntity celebrityEntity) throws Exception {
                        // A null callback only silences the result; the request has already been
                        // sent.
                        if (null == callBack) {
                            return;
                        }
                        callBack.onSuccess(celebrityEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack){
                            return;
                        }
                        // Connection failures get a fixed network-unavailable text rather than the
                        // exception message, server-side ApiExceptions keep their full object for
                        // onApiException, and every other failure reports its own message, which
                        // may be null.
                        if (throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if (throwable instanceof ApiException){
                            ApiException apiException = (ApiException) throwable;
                            callBack.onApiException(apiException);
                        }else{
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Takes no parameters; the whole request is defined by getSaleWxInfo, and the result reaches
     * onSuccess as one SaleWxEntity.
     */
    @Override
    public Disposable getSaleWx(ModelCallBack<SaleWxEntity> callBack) {
        return HttpApi.getStudentApi()
                .getSaleWxInfo()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<SaleWxEntity>() {
                    @Override
                    public void accept(SaleWxEntity saleWxEntity) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        callBack.onSuccess(saleWxEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack){
                            return;
                        }
                        // Error handling here matches the other methods: ConnectException first,
                        // then ApiException, then a fallback that reports the Throwable's message.
                        if (throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if (throwable instanceof ApiException){
                            ApiException apiException = (ApiException) throwable;
                            callBack.onApiException(apiException);
                        }else{
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * name, sex, age and courseId are all strings and go to applyFreeCourse in that order with no
     * checks here, so empty or null values reach the request as they are. The server's reply comes
     * back as a RespMsgEntity.
     */
    @Override
    public Disposable appoinmentFreeCoures(String name, String sex, String age, String courseId, ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi()
                .applyFreeCourse(name,sex,age,courseId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack){
                            return;
                        }
                        // Only a ConnectException gets the fixed network message; a booking
                        // rejected by the server arrives as an ApiException for the caller to
                        // inspect.
                        if (throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if (throwable instanceof ApiException){
                            ApiException apiException = (ApiException) throwable;
                            callBack.onApiException(apiException);
                        }else{
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });

    }
}
