/*
 * Deletes an image through the student API and reports the server's RespMsgEntity or the failure
 * to a ModelCallBack. The request runs through ObserverMapper.rxSchedulerHelper then
 * transformerRaw, and the subscription is returned so the caller can dispose it.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.presenter.contact.RecordCheckImageContract;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class RecordCheckImageModel implements RecordCheckImageContract.IModel{

    /**
     * token, uid, status and id are forwarded in the same order. id is a String here, unlike the
     * int ids elsewhere in these models, and status is passed unchecked.
     */
    @Override
    public Disposable deleteImage(String token, String uid, int status, String id, ModelCallBack<RespMsgEntity> callBack) {

        return HttpApi.getStudentApi().deleteImage(token, uid, status, id)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity result) throws Exception {
                        // A null callBack on success drops the reply after the delete request has
                        // been answered.
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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
