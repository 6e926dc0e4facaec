/*
 * Loads one page of a user's favourite courses and passes the list or a failure to a
 * ModelCallBack, using the same scheduler and raw transformers as the other models. The returned
 * Disposable is the caller's only handle to cancel the request.
 */
package com.brilafen.student.collection.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.collection.entity.CollectionEntity;
import com.brilafen.student.collection.presenter.contact.CollectionContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class CollectionModel implements CollectionContact.IModel {
    @Override
    public Disposable getFavorates(String userId, String token,int pn,int rn,
                                   final ModelCallBack<List<CollectionEntity>> callBack) {
        // pn and rn are forwarded unchanged, so paging is decided by the caller and the server.
        return HttpApi.getStudentApi().getFavorates(userId,token,pn,rn)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<CollectionEntity>>() {
                    @Override
                    public void accept(List<CollectionEntity> list) throws Exception {
                        // A null callback lets the request finish with its result dropped.
                        if(callBack==null) return;
                        callBack.onSuccess(list);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack==null) return;
                        // Connection failures become a fixed message, ApiException goes to
                        // onApiException, and other errors pass their possibly null message.
                        if (e instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if(e instanceof ApiException){
                            callBack.onApiException((ApiException) e);
                        }else {
                            callBack.onError(e.getMessage());
                        }
                    }
                });
    }
}
