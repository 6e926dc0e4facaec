/*
 * Loads one page of a user's orders through the student API and reports either the
 * List<OrderListBean> or an error to a ModelCallBack. The chain is scheduled and transformed by
 * ObserverMapper before subscribing, and the returned Disposable lets the caller cancel delivery.
 */
package com.brilafen.student.shop.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.shop.bean.OrderListBean;
import com.brilafen.student.shop.contract.OrderListContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class OrderListModel implements OrderListContract.IModel {
    @Override
    public Disposable selectOrderList(String uid, String token, int page, int size, ModelCallBack<List<OrderListBean>> callBack) {
        // The uid and token identify the user; page and size are sent as passed, without
        // validation in this method.
        return HttpApi.getStudentApi().selectOrderList(uid,token, page, size)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<OrderListBean>>() {
                    @Override
                    public void accept(List<OrderListBean> orderLists) throws Exception {
                        // The guard sits here rather than before the request, so the call still
                        // runs but its result is ignored when no callback was given.
                        if(callBack == null)return;
                        callBack.onSuccess(orderLists);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack == null)return;
                        // An ApiException keeps its own callback path; a ConnectException maps to
                        // a fixed network-unavailable text; anything else forwards getMessage,
                        // which may be null.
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
