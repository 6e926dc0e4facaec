/*
 * Loads the grade tabs for the basic-knowledge screen. The getBasicGrade call is passed through
 * ObserverMapper's rxSchedulerHelper and transformerRaw and then subscribed. A success hands the
 * list to the callback, and a failure is sorted into a network message, an ApiException or a plain
 * error message. The returned Disposable lets the caller cancel the request.
 */
package com.brilafen.student.basic.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.basic.presenter.contact.BasicContact;
import com.brilafen.student.main.entity.TabEntity;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class BasicModel implements BasicContact.IModel {

    @Override
    public Disposable getBasicTabs(final ModelCallBack<List<TabEntity>> callBack) {
        // The request starts as soon as this chain is subscribed, before the method returns.
        return HttpApi.getStudentApi()
                .getBasicGrade()
                .compose(ObserverMapper.<List<TabEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<TabEntity>>transformerRaw())
                .subscribe(new Consumer<List<TabEntity>>() {
                    @Override
                    public void accept(List<TabEntity> tabEntities) throws Exception {
                        // A null callback drops the result silently, but the request itself still
                        // runs.
                        if(callBack == null){
                            return;
                        }
                        callBack.onSuccess(tabEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack == null){
                            return;
                        }
                        // A failed connection produces a fixed network-unavailable message in
                        // place of the exception text.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            // Passed on unchanged, so the callback can read the API's own error
                            // details.
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            // getMessage may be null, so onError can receive null here.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
