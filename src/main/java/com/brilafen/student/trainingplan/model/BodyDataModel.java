/*
 * Fetches and updates a student's body data over the network. Each method starts a student API
 * call with the given oss_uid and oss_token, applies ObserverMapper's rxSchedulerHelper and then
 * transformerRaw, and subscribes. A result goes to the ModelCallBack's onSuccess. A failure is
 * split three ways: ConnectException goes to onError with a fixed message saying the network is
 * unavailable, ApiException goes to onApiException, and anything else goes to onError with the
 * throwable's own message. Each method returns the subscription's Disposable; disposing it stops
 * both consumers from running.
 */
package com.brilafen.student.trainingplan.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.trainingplan.contract.BodyDataContract;
import com.brilafen.student.trainingplan.entity.BodyDataEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class BodyDataModel implements BodyDataContract.IModel{
    @Override
    public Disposable getBodyData(String oss_uid, String oss_token, final ModelCallBack<BodyDataEntity> callBack) {
        return HttpApi.getStudentApi().getBodyData(oss_uid,oss_token)
                .compose(ObserverMapper.<BodyDataEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<BodyDataEntity>transformerRaw())
                .subscribe(new Consumer<BodyDataEntity>() {
                    @Override
                    public void accept(BodyDataEntity data) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null)
                            return;
                        // ConnectException is tested first so that a failed connection always
                        // shows the fixed message. A throwable whose getMessage is null reaches
                        // onError as null.
                        if(throwable instanceof ConnectException)
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        else if (throwable instanceof ApiException)
                            callBack.onApiException((ApiException)throwable);
                        else callBack.onError(throwable.getMessage());
                    }
                });
    }

    @Override
    public Disposable putHeightData(String oss_uid, String oss_token, int height, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().putStature(oss_uid,oss_token,height)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(throwable instanceof ConnectException)
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        else if (throwable instanceof ApiException)
                            callBack.onApiException((ApiException)throwable);
                        else callBack.onError(throwable.getMessage());
                    }
                });
    }

    @Override
    public Disposable putBodyForm(String oss_uid, String oss_token, String record_time, int height, double weight, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().putBodyForm(oss_uid,oss_token,record_time,weight)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(throwable instanceof ConnectException)
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        else if (throwable instanceof ApiException)
                            callBack.onApiException((ApiException)throwable);
                        else callBack.onError(throwable.getMessage());
                    }
                });
    }
}
