/*
 * Fetches one page of gold-detail records for a user through the student API and returns the
 * Disposable subscription. The request runs through the scheduler and response transformers from
 * ObserverMapper. Results and failures go to the supplied ModelCallBack; if that callback is null,
 * both are dropped.
 */
package com.brilafen.student.shop.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.shop.bean.GoldDetailBean;
import com.brilafen.student.shop.contract.GoldDetailContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class GoldDetailModel implements GoldDetailContract.IModel {
    @Override
    public Disposable selectGoldDetail(String uid, String token, int page, int size, ModelCallBack<List<GoldDetailBean>> callBack) {
        // Page and size are forwarded unchanged, with no range check here, so zero or negative
        // values reach the server as given.
        return HttpApi.getStudentApi().selectGoldDetail(uid,token,page,size)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<GoldDetailBean>>() {
                    @Override
                    public void accept(List<GoldDetailBean> goldDetail) throws Exception {
                        if(callBack == null)return;
                        callBack.onSuccess(goldDetail);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack == null)return;
                        // An ApiException is passed through intact, a ConnectException is replaced
                        // by a fixed network-unavailable message, and any other error sends its
                        // message, which may be null.
                        if(e instanceof ApiException)
                            callBack.onApiException((ApiException) e);
                        else if(e instanceof ConnectException)
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        else {
                            callBack.onError(e.getMessage());
                        }
                    }
                });
    }
}
