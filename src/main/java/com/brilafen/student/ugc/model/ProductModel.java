/*
 * Performs the network calls behind the own-video contract. Each method builds a request through
 * HttpApi.getStudentApi(), composes the ObserverMapper transformers, and subscribes with two
 * consumers. The consumers route the result or the error into the given ModelCallBack. The
 * returned Disposable is the caller's handle for cancelling the subscription.
 */
package com.brilafen.student.ugc.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.ugc.contract.ProductContract;
import com.brilafen.student.ugc.entity.UgcVideoEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class ProductModel implements ProductContract.IModel {

    public ProductModel() {

    }

    @Override
    public Disposable selectMyVideoList(String token, String userId, int page, int pageSize, int sortType, ModelCallBack<List<UgcVideoEntity>> callBack) {

        // rxSchedulerHelper is composed before transformerRaw, and both are typed to the list, so
        // the success consumer receives List<UgcVideoEntity>.
        return HttpApi.getStudentApi().selectUgcMyVideo(token, userId, page, pageSize, sortType)
                .compose(ObserverMapper.<List<UgcVideoEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<UgcVideoEntity>>transformerRaw())
                .subscribe(new Consumer<List<UgcVideoEntity>>() {
                    @Override
                    public void accept(List<UgcVideoEntity> result ) throws Exception {
                        // The null check sits inside the consumer, so a request made with a null
                        // callBack still runs and its result is dropped.
                        if (callBack == null) return;
                        callBack.onSuccess(result);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        // Errors are sorted in a fixed order. A ConnectException becomes the fixed
                        // network-unavailable text, and an ApiException goes to onApiException
                        // intact. Anything else passes its getMessage(), which may be null.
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
    public Disposable deleteMyVideo(String authorization, String token, String videoIds, ModelCallBack<RespMsgEntity> callBack) {

        // The two leading strings are passed to deleteUgcVideo in the order received, and videoIds
        // is sent as given; failures go through the same three-way split as the list query.
        return HttpApi.getStudentApi().deleteUgcVideo(authorization, token, videoIds)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity result ) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(result);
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
