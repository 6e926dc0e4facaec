/*
 * Fetches the detail of one basic-knowledge item as a single BasicEntity. The call passes through
 * ObserverMapper's rxSchedulerHelper and transformerRaw, and the subscription routes the result or
 * the error to the callback in the same way as the other models. The Disposable it returns lets
 * the caller cancel the request.
 */
package com.brilafen.student.basic.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.basic.entity.BasicEntity;
import com.brilafen.student.basic.presenter.contact.DetailContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

/**
 * 描述 : 基础知识详情
 */
public class DetailModel implements DetailContact.IModel{

    @Override
    public Disposable getBasicDetail(String type, int sid, final ModelCallBack<BasicEntity> callBack) {
        // The API takes sid first and type second, which is the reverse of this method's parameter
        // order.
        return HttpApi.getStudentApi()
                .getBasicDetail(sid,type)
                .compose(ObserverMapper.<BasicEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<BasicEntity>transformerRaw())
                .subscribe(new Consumer<BasicEntity>() {
                    @Override
                    public void accept(BasicEntity basicEntity) throws Exception {
                        // A null callback discards the loaded entity, but the request has already
                        // been made.
                        if(callBack == null){
                            return;
                        }
                        callBack.onSuccess(basicEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack == null){
                            return;
                        }
                        // A connection failure maps to a fixed network-unavailable message, an
                        // ApiException is passed through unchanged, and any other error sends its
                        // message, which may be null.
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
