/*
 * Loads the list of WaitTitleBean entries from the student API for HoldShootContact's model role
 * and reports it through a ModelCallBack. The request goes through ObserverMapper's scheduler
 * helper and then its raw transformer before subscription, with separate consumers for the list
 * and for failures.
 */
package com.brilafen.student.main.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.WaitTitleBean;
import com.brilafen.student.main.presenter.contact.HoldShootContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class HoldShootModel implements HoldShootContact.IModel {
    /**
     * Takes no input; selectWaitTitleList defines the request. Disposing the returned Disposable
     * stops any callback for it.
     */
    @Override
    public Disposable selectWaitTitle(ModelCallBack<List<WaitTitleBean>> callBack) {
        return HttpApi.getStudentApi()
                .selectWaitTitleList()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<WaitTitleBean>>() {
                    @Override
                    public void accept(List<WaitTitleBean> bean) throws Exception {
                        // A null callback leaves the request running but drops its list.
                        if (null == callBack) {
                            return;
                        }
                        callBack.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack){
                            return;
                        }
                        // Failures are checked in order: ConnectException gets a fixed
                        // network-unavailable message, ApiException reaches onApiException intact,
                        // and any other Throwable sends its message, possibly null, to onError.
                        if (throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if (throwable instanceof ApiException){
                            ApiException apiException = (ApiException) throwable;
                            callBack.onApiException(apiException);
                        }else{
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
