/*
 * Fetches the hot-word and history-word lists from the student API and hands each result to a
 * ModelCallBack. Both requests pass through the shared scheduler transformer and the raw-response
 * transformer before subscription. Each returns its Disposable so the caller can cancel the
 * request. Errors split three ways: a connection failure gets a fixed network-unavailable message,
 * an ApiException goes to onApiException, and anything else reports its own message.
 */
package com.brilafen.student.search.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.search.presenter.contact.SearchContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class SearchModel implements SearchContact.IModel{

    @Override
    public Disposable getHotWord(ModelCallBack<List<String>> callBack) {
        return HttpApi.getStudentApi().getHotWord()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        // A null callback is allowed, in which case the result is dropped although
                        // the request still runs.
                        if (callBack == null) return;
                        callBack.onSuccess(list);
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
                            // getMessage can return null, in which case onError receives null.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public Disposable getHistoryWord(ModelCallBack<List<String>> callBack) {
        // This mirrors getHotWord except for the endpoint, so any change to the error mapping has
        // to be made in both places.
        return HttpApi.getStudentApi().getHistoryWord()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(list);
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
