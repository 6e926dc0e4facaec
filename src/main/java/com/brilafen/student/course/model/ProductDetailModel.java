/*
 * Backs the product detail screen with two independent requests: getProductDetail loads one
 * ScheduleCourseEntity by plan id, and getDisplayVideo asks for a HasOrderEntity order status.
 * Each returns its own Disposable from a chain that applies the two ObserverMapper transformers in
 * order, and both map failures to the same three callback outcomes. The methods share no state, so
 * they may be called in any order.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.HasOrderEntity;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.presenter.contact.ProductDetailContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

/**
 * discription： 产品详情页面
 */
public class ProductDetailModel implements ProductDetailContact.IModel {
    @Override
    public Disposable getProductDetail(int id, final ModelCallBack<ScheduleCourseEntity> callBack) {
        // The id given here is sent as the plan id to getCourseDetailByPlanId.
        return HttpApi.getStudentApi().getCourseDetailByPlanId(id)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<ScheduleCourseEntity>transformerRaw())
                .subscribe(new Consumer<ScheduleCourseEntity>() {
                    @Override
                    public void accept(ScheduleCourseEntity entity) throws Exception {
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

    @Override
    public Disposable getDisplayVideo(int id, String date, String sign, final ModelCallBack<HasOrderEntity> callBack) {
        // Arguments are reordered for the API: getDisplayVideo(5, d, s, cb) sends
        // getOrderStatus(d, s, 5), so id goes last.
        return HttpApi.getStudentApi().getOrderStatus(date, sign, id)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<HasOrderEntity>transformerRaw())
                .subscribe(new Consumer<HasOrderEntity>() {
                    @Override
                    public void accept(HasOrderEntity entity) throws Exception {
                        // Calls callBack directly, so callers of getDisplayVideo must supply a
                        // non-null callBack.
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // A ConnectException yields the fixed network message, an ApiException is
                        // handed over unchanged through onApiException, and any other throwable
                        // forwards getMessage(), which may be null.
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
