/*
 * Fetches three pieces of data from the student API, bean usage, gold usage and a customer phone
 * entity, and delivers each through a ModelCallBack. None of the methods takes request arguments,
 * and all share one pattern: call the API, apply ObserverMapper's rxSchedulerHelper and then
 * transformerRaw, and subscribe with a success Consumer and an error Consumer. The returned
 * Disposable is the only handle for cancelling. The class holds no state, so the calls are
 * independent of one another.
 */
package com.brilafen.student.profile.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.BeanUsageEntity;
import com.brilafen.student.profile.presenter.contact.BeansUsageContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

/**
 * @Description 书豆用途的逻辑层处理
 */

public class BeansUsageModel implements BeansUsageContact.IModel {
    /**
     * Calls getBeanUsage and hands the emitted BeanUsageEntity to onSuccess; its usages string is
     * not read or checked here.
     */
    @Override
    public Disposable getBeanUsage(final ModelCallBack<BeanUsageEntity> callBack) {
        return HttpApi.getStudentApi().getBeanUsage()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<BeanUsageEntity>() {
                               @Override
                               public void accept(BeanUsageEntity beanUsageEntity) throws Exception {

                                   // With a null callBack the request still runs, and its result
                                   // is discarded.
                                   if (callBack == null)
                                       return;
                                   callBack.onSuccess(beanUsageEntity);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (callBack == null)
                                       return;
                                   // ConnectException maps to a fixed no-network message,
                                   // ApiException to onApiException, and every other throwable to
                                   // its getMessage, which may be null.
                                   if (throwable instanceof ConnectException) {
                                       callBack.onError("当前网络不可用,请检查你的网络设置");
                                   } else if (throwable instanceof ApiException) {
                                       callBack.onApiException((ApiException) throwable);
                                   } else {
                                       callBack.onError(throwable.getMessage());
                                   }
                               }
                           }
                );
    }

    /**
     * Uses the separate selectGoldUsages endpoint but the same BeanUsageEntity type, so both usage
     * methods feed callbacks of one shape.
     */
    @Override
    public Disposable getGoldUsage(final ModelCallBack<BeanUsageEntity> callBack) {
        return HttpApi.getStudentApi().selectGoldUsages()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<BeanUsageEntity>() {
                               @Override
                               public void accept(BeanUsageEntity beanUsageEntity) throws Exception {

                                   if (callBack == null)
                                       return;
                                   callBack.onSuccess(beanUsageEntity);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Repeats the error handling of getBeanUsage line for line, so
                                   // each of the three methods carries its own copy of the
                                   // mapping.
                                   if (callBack == null)
                                       return;
                                   if (throwable instanceof ConnectException) {
                                       callBack.onError("当前网络不可用,请检查你的网络设置");
                                   } else if (throwable instanceof ApiException) {
                                       callBack.onApiException((ApiException) throwable);
                                   } else {
                                       callBack.onError(throwable.getMessage());
                                   }
                               }
                           }
                );
    }

    /**
     * Fetches a CustomerPhoneEntity through getCustomerPhone; it shares the chain with the usage
     * methods, but its callback is typed on CustomerPhoneEntity.
     */
    @Override
    public Disposable getCustomerService(final ModelCallBack<CustomerPhoneEntity> callBack) {
        return HttpApi.getStudentApi().getCustomerPhone()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<CustomerPhoneEntity>() {
                               @Override
                               public void accept(CustomerPhoneEntity beanUsageEntity) throws Exception {

                                   if (callBack == null)
                                       return;
                                   // The entity is forwarded unchanged; nothing here reads the
                                   // phone data.
                                   callBack.onSuccess(beanUsageEntity);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (callBack == null)
                                       return;
                                   // The same ConnectException-first ordering applies, so a
                                   // connection failure is never reported through onApiException.
                                   if (throwable instanceof ConnectException) {
                                       callBack.onError("当前网络不可用,请检查你的网络设置");
                                   } else if (throwable instanceof ApiException) {
                                       callBack.onApiException((ApiException) throwable);
                                   } else {
                                       callBack.onError(throwable.getMessage());
                                   }
                               }
                           }
                );
    }

}
