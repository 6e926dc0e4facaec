/*
 * Fetches one video's details for the info contract. selectUgcInfo sends token, user id and video
 * id through HttpApi.getStudentApi() and composes the ObserverMapper helpers. It then forwards the
 * single UgcVideoEntity or a sorted error to the ModelCallBack.
 */
package com.brilafen.student.ugc.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.ugc.contract.UgcInfoContract;
import com.brilafen.student.ugc.entity.UgcVideoEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class UgcInfoModel implements UgcInfoContract.IModel {

    public UgcInfoModel() {

    }

    @Override
    public Disposable selectUgcInfo(String token, String userId, int videoId, ModelCallBack<UgcVideoEntity> callBack) {
        // Unlike the list queries, the result is a single UgcVideoEntity, so both transformers are
        // typed to the entity rather than a List.
        return HttpApi.getStudentApi().selectUgcInfo(token, userId, videoId)
                .compose(ObserverMapper.<UgcVideoEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<UgcVideoEntity>transformerRaw())
                .subscribe(new Consumer<UgcVideoEntity>() {
                    @Override
                    public void accept(UgcVideoEntity result) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(result);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // With no callBack nothing is reported. Otherwise a ConnectException
                        // yields the fixed network message and an ApiException goes to
                        // onApiException. Other errors pass a possibly null message.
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
