/*
 * Logs in with a WeChat id against the student API and reports the result to a ModelCallBack. The
 * loginWechat Observable passes through ObserverMapper's rxSchedulerHelper and transformerRaw,
 * then is subscribed with one Consumer for the RespLoginEntity and one for failures. The
 * Disposable is returned so the caller can cancel.
 */
package com.brilafen.student.profile.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.presenter.contact.AuthorizeContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class AuthorizeModel implements AuthorizeContract.IModel{


    @Override
    public Disposable loginWechat(String id, final ModelCallBack<RespLoginEntity> callBack) {
        return HttpApi.getInstance().getStudentApi().loginWechat(id)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespLoginEntity>() {
                               @Override
                               public void accept(RespLoginEntity respLoginEntity) throws Exception {
                                   if (callBack==null)
                                       return;
                                   callBack.onSuccess(respLoginEntity);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // The stack trace is printed before the null check, so failures
                                   // are logged even when no callBack was given.
                                   throwable.printStackTrace();
                                   if (callBack==null)
                                       return;
                                   // Unlike the other models, ApiException is tested before
                                   // ConnectException, and a ConnectException yields a
                                   // connection-timeout message rather than the no-network text;
                                   // other errors forward getMessage, which may be null.
                                   if (throwable instanceof ApiException){
                                       callBack.onApiException((ApiException) throwable);
                                   }else if (throwable instanceof ConnectException){
                                       callBack.onError("网络连接超时!");
                                   }else {
                                       callBack.onError(throwable.getMessage());
                                   }

                               }
                           }
                );
    }
}
