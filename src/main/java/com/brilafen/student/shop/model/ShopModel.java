/*
 * Runs the two requests for the shop screen through the student API: a paged list of clothes for a
 * user, and the user's gold total. Both follow the same path: compose the scheduler and response
 * transformers from ObserverMapper, subscribe with success and error consumers, and return the
 * Disposable. The two methods share no state in this class, so neither depends on the other having
 * run.
 */
package com.brilafen.student.shop.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.shop.bean.ClothesBean;
import com.brilafen.student.shop.bean.GoldTotalBean;
import com.brilafen.student.shop.contract.ShopContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class ShopModel implements ShopContract.IModel {
    @Override
    public Disposable selectShopList(String uid, int page, int size, ModelCallBack<List<ClothesBean>> callBack) {
        // The shop list is requested with the uid and paging values only, with no token, unlike
        // selectGoldTotal below.
        return HttpApi.getStudentApi().selectShopList(uid,page, size)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<ClothesBean>>() {
                    @Override
                    public void accept(List<ClothesBean> clothes) throws Exception {
                        // A missing callback just drops the list; the request itself is not
                        // skipped.
                        if(callBack == null)return;
                        callBack.onSuccess(clothes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack == null)return;
                        // Errors split three ways. An ApiException goes to onApiException, and a
                        // ConnectException goes to onError with a fixed network-unavailable
                        // message. Everything else goes to onError with the exception's message,
                        // which can be null.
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

    @Override
    public Disposable selectGoldTotal(String uid, String token, ModelCallBack<GoldTotalBean> callBack) {
        // Needs both uid and token, and forwards the GoldTotalBean as received, without checking
        // its values.
        return HttpApi.getStudentApi().selectGoldTotal(uid,token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<GoldTotalBean>() {
                    @Override
                    public void accept(GoldTotalBean goldTotal) throws Exception {
                        if(callBack == null)return;
                        callBack.onSuccess(goldTotal);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack == null)return;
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
