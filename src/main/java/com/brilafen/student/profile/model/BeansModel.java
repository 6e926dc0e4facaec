/*
 * Wraps three student API calls, getFlow, rollbackGiven and repeatShare, each as one Observable
 * subscription that reports to a ModelCallBack. Every method runs the same chain: the HttpApi
 * call, ObserverMapper's rxSchedulerHelper and then transformerRaw, and a subscribe with a success
 * Consumer and an error Consumer. Each method returns the Disposable so the caller can cancel a
 * request it no longer needs, after which no callback fires. The class holds no fields of its own,
 * so one call leaves nothing behind for the next.
 */
package com.brilafen.student.profile.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.BeanEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.ShareEntity;
import com.brilafen.student.profile.presenter.contact.BeansContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class BeansModel implements BeansContact.IModel {
    /**
     * Requests one page of bean flow entries between startDate and endDate for the given type; the
     * four arguments go to getFlow in the same order, and onSuccess receives whatever list the
     * chain emits.
     */
    @Override
    public Disposable getBeanFlow(String startDate, String endDate, int type, int page, final ModelCallBack<List<BeanEntity>> callBack) {
        return HttpApi.getStudentApi().getFlow(startDate, endDate, type, page)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<BeanEntity>>() {
                               @Override
                               public void accept(List<BeanEntity> beanEntityList) throws Exception {
                                   // A null callBack does not stop the request; each emitted list
                                   // or error is simply dropped.
                                   if (callBack == null)
                                       return;
                                   callBack.onSuccess(beanEntityList);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                                   if (callBack == null)
                                       return;
                                   // Errors are sorted in a fixed order: ConnectException becomes
                                   // a no-network message, ApiException goes to onApiException
                                   // unchanged, and anything else forwards getMessage, which can
                                   // be null.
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
     * The method takes give, goldId, studentId but passes give, studentId, goldId to
     * rollbackGiven, so a change to either signature must keep this mapping.
     */
    @Override
    public Disposable rollbackGiven(String give, String goldId, int studentId, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().rollbackGiven(give, studentId, goldId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                               @Override
                               public void accept(RespMsgEntity respMsgEntity) throws Exception {
                                   // Success delivers the server's RespMsgEntity as is; none of
                                   // its fields are inspected here.
                                   if (callBack == null)
                                       return;
                                   callBack.onSuccess(respMsgEntity);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (callBack == null)
                                       return;
                                   // Uses the same three-way error mapping as getBeanFlow, so a
                                   // ConnectException never reaches onApiException.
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
     * Unlike rollbackGiven, this passes type, goldId and studentId to repeatShare in the order
     * received, and the emitted ShareEntity goes to onSuccess unchanged.
     */
    @Override
    public Disposable repeatShare(String type, String goldId, int studentId, final ModelCallBack<ShareEntity> callBack) {
        return HttpApi.getStudentApi().repeatShare(type, goldId, studentId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<ShareEntity>() {
                               @Override
                               public void accept(ShareEntity shareEntity) throws Exception {
                                   if (callBack == null)
                                       return;
                                   callBack.onSuccess(shareEntity);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Errors follow the same order as the other two methods:
                                   // ConnectException, then ApiException, then the fallback.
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

}
