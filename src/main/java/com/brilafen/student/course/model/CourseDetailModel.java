/*
 * Books a scheduled course plan for a date and time, and loads the detail of one scheduled course.
 * Both go through the student API and deliver their results to a ModelCallBack. The two methods
 * share no state, and each returns its own Disposable for cancellation.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.presenter.contact.CourseDetailContact;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class CourseDetailModel implements CourseDetailContact.IModel {


    /**
     * Calls appointScheduleCourse with order_date, order_time and then plan_id, which is a
     * different order from this method's parameters.
     */
    @Override
    public Disposable appoint(int plan_id, String order_date, String order_time, ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().appointScheduleCourse(order_date, order_time, plan_id).
                compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper()) //线程调度器
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw()) //ApiResult拦截器
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity response) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (callBack == null) return;
                        // Unlike the other requests here, a ConnectException during booking is
                        // reported with a request-timeout message rather than the
                        // network-unavailable one. ApiException and other errors are handled the
                        // same way as elsewhere.
                        if (e instanceof ConnectException) {
                            callBack.onError("网络请求超时");
                        } else if (e instanceof ApiException) {
                            callBack.onApiException((ApiException) e);
                        } else {
                            callBack.onError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * series_id is passed straight to getCourseDetailByPlanId, and the ScheduleCourseEntity result
     * goes to onSuccess unchanged.
     */
    @Override
    public Disposable getCourseDetail(int series_id, ModelCallBack<ScheduleCourseEntity> callBack) {

        return HttpApi.getStudentApi().getCourseDetailByPlanId(series_id).
                compose(ObserverMapper.<ScheduleCourseEntity>rxSchedulerHelper()) //线程调度器
                .compose(ObserverMapper.<ScheduleCourseEntity>transformerRaw()) //ApiResult拦截器
                .subscribe(new Consumer<ScheduleCourseEntity>() {
                    @Override
                    public void accept(ScheduleCourseEntity response) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A null callBack drops both success and error; the request itself still
                        // runs to completion unless it is disposed.
                        if (callBack == null) return;
                        if (e instanceof ConnectException) {
                            // Network failures here use the network-unavailable text, so the two
                            // methods of this class show different messages for the same
                            // ConnectException.
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (e instanceof ApiException) {
                            callBack.onApiException((ApiException) e);
                        } else {
                            callBack.onError(e.getMessage());
                        }
                    }
                });
    }

}
