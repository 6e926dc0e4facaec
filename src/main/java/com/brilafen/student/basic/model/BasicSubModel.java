/*
 * Loads the list of basic-knowledge items for one request type, category id and id. getBasicList
 * passes through ObserverMapper's rxSchedulerHelper and transformerRaw, then the subscription
 * hands the list to the callback or sorts a failure into a network message, an ApiException or a
 * plain message. The caller keeps the returned Disposable to cancel the request.
 */
package com.brilafen.student.basic.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.basic.entity.BasicEntity;
import com.brilafen.student.basic.presenter.contact.BasicSubContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

/**
 * 基础知识子fragment
 */
public class BasicSubModel implements BasicSubContact.IModel{

    /**
     * The three ints go to the API unchanged and in the same order, so any check on their values
     * happens outside this method.
     */
    @Override
    public Disposable getBasicList(int request_type, int category_id, int id, final ModelCallBack<List<BasicEntity>> callBack) {
        // Subscribing here starts the request at once, and the caller owns the Disposable.
        return HttpApi.getStudentApi()
                .getBasicList(request_type,category_id,id)
                .compose(ObserverMapper.<List<BasicEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<BasicEntity>>transformerRaw())
                .subscribe(new Consumer<List<BasicEntity>>() {
                    @Override
                    public void accept(List<BasicEntity> basicEntities) throws Exception {
                        // With a null callback the items are discarded, but the network call still
                        // completes.
                        if(callBack == null){
                            return;
                        }
                        callBack.onSuccess(basicEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack == null){
                            return;
                        }
                        // A connection failure becomes a fixed network-unavailable message, while
                        // an ApiException keeps its own details for onApiException.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            // Any other failure passes on its message, which getMessage may return
                            // as null.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
