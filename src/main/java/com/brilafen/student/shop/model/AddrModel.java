/*
 * Performs the network calls for the address screen through the student API: fetching the saved
 * address, updating it from four address parts, and creating an order for a product id and an
 * address id. Each method builds an RxJava chain, applies the scheduler and response transformers
 * from ObserverMapper, and subscribes with a success consumer and an error consumer. It returns
 * the subscription, so the caller can dispose it to stop further callbacks. Before reaching the
 * ModelCallBack, errors are sorted into ApiException, ConnectException or anything else.
 */
package com.brilafen.student.shop.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.shop.bean.AddrBean;
import com.brilafen.student.shop.bean.OrderBean;
import com.brilafen.student.shop.contract.AddrContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class AddrModel implements AddrContract.IModel {
    @Override
    public Disposable selectAddrByUid(String uid, String token, ModelCallBack<AddrBean> callBack) {
        // The request starts at subscribe, so it runs even when callBack is null. The two compose
        // steps apply in order: the scheduler helper first, then the response transformer.
        return HttpApi.getStudentApi().selectUserAddr(uid,token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<AddrBean>() {
                    @Override
                    public void accept(AddrBean addr) throws Exception {
                        // With a null callback the result is silently dropped instead of causing a
                        // NullPointerException.
                        if(callBack == null)return;
                        callBack.onSuccess(addr);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack == null)return;
                        // An ApiException goes to its own callback intact. A ConnectException
                        // becomes a fixed message saying the network is unavailable and should be
                        // checked. Any other error forwards its message, which may be null.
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
    public Disposable updateAddrByUid(String uid, String token, String province, String city, String district, String detail, ModelCallBack<RespMsgEntity> callBack) {
        // Sends all four address parts in one request and passes the reply on as a RespMsgEntity
        // without inspecting its contents.
        return HttpApi.getStudentApi().updateUserAddr(uid,token,province,city,district,detail)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity entity) throws Exception {
                        if(callBack == null)return;
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack == null)return;
                        // Uses the same three-way error split as selectAddrByUid, so every call in
                        // this class reports errors identically.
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
    public Disposable insertOrder(String uid, String token, int productId, int addrId, ModelCallBack<OrderBean> callBack) {
        // Both ids go to the server as ints, and the resulting OrderBean is handed to the callback
        // unchanged.
        return HttpApi.getStudentApi().inserOrder(uid,token,productId,addrId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<OrderBean>() {
                    @Override
                    public void accept(OrderBean order) throws Exception {
                        if(callBack == null)return;
                        callBack.onSuccess(order);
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
