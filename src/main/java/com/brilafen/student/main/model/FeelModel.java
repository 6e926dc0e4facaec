/*
 * Loads one FeelInfoBean from the student API and passes it to a ModelCallBack. The request goes
 * through ObserverMapper's scheduler helper and then its raw transformer, and is subscribed with a
 * success consumer and a failure consumer.
 */
package com.brilafen.student.main.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.FeelInfoBean;
import com.brilafen.student.main.presenter.contact.FeelContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class FeelModel implements FeelContact.IModel {
    /**
     * Takes no input; selectFeelInfp defines the whole request. The returned Disposable lets the
     * caller drop the result before it arrives.
     */
    @Override
    public Disposable selectFeelInfo(ModelCallBack<FeelInfoBean> callBack) {
        return HttpApi.getStudentApi()
                .selectFeelInfp()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<FeelInfoBean>() {
                    @Override
                    public void accept(FeelInfoBean feelInfoBean) throws Exception {
                        // Without a callback the bean is ignored rather than causing an exception.
                        if (null == callBack) {
                            return;
                        }
                        callBack.onSuccess(feelInfoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack){
                            return;
                        }
                        // Failures split three ways in order: ConnectException gets a fixed
                        // network-unavailable message, ApiException goes whole to onApiException,
                        // and the rest pass their message, possibly null, to onError.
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
