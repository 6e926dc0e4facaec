/*
 * Loads course packages page by page and the customer service phone from the student API, each
 * request returning a Disposable and reporting through a ModelCallBack. Both methods share one
 * shape: the call is composed with ObserverMapper's scheduler and raw transformers, and success
 * goes to onSuccess. Failures split into a ConnectException message, an ApiException passed
 * through, or the throwable's message. A null callback silently drops the outcome.
 */
package com.brilafen.student.transaction.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.transaction.entity.PackageEntity;
import com.brilafen.student.transaction.presenter.contact.BuyContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class BuyModel implements BuyContact.IModel {

    @Override
    public Disposable getCoursePackage(int page, int pageSize, final ModelCallBack<List<PackageEntity>> callBack) {
        return HttpApi.getStudentApi()
                .getCoursePackages(page, pageSize)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<PackageEntity>>() {
                    @Override
                    public void accept(List<PackageEntity> entities) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(entities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        // For the package list, a ConnectException gets a different fixed message
                        // than the phone request uses, so the two calls can show different text
                        // for the same failure.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("网络请求超时");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            // Other errors pass through getMessage, which may be null.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public Disposable getCustomerPhone(final ModelCallBack<CustomerPhoneEntity> callBack) {
        return HttpApi.getStudentApi()
                .getCustomerPhone()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<CustomerPhoneEntity>() {
                    @Override
                    public void accept(CustomerPhoneEntity customerPhoneEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(customerPhoneEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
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
