/*
 * Fetches one page of a user's collected UGC videos and passes the list or a failure to a
 * ModelCallBack. The request goes through rxSchedulerHelper and then transformerRaw before
 * subscribing. The returned Disposable is the caller's handle to cancel it.
 */
package com.brilafen.student.collection.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.collection.presenter.contact.CollectFindContract;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.ugc.entity.UgcVideoEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class CollectFindModel implements CollectFindContract.IModel {
    @Override
    public Disposable selectCollectUgcList(String userId, String token,int pn, int zone,
                                          final ModelCallBack<List<UgcVideoEntity>> callBack) {
        return HttpApi.getStudentApi().selectCollectList(userId,token,pn,zone)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<UgcVideoEntity>>() {
                    @Override
                    public void accept(List<UgcVideoEntity> list) throws Exception {
                        // With a null callback the request still runs, but its result is dropped.
                        if(callBack==null) return;
                        callBack.onSuccess(list);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack==null) return;
                        // Connection failures get a fixed Chinese message saying the network is
                        // unavailable, API errors are passed on whole, and anything else passes
                        // its message, which may be null.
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
