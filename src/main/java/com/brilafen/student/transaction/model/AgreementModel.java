/*
 * Fetches the payment agreement text from the student API and hands it to a callback, returning a
 * Disposable that lets the caller cancel the request. The request passes through ObserverMapper's
 * scheduler and raw transformers. Success passes the string to onSuccess. Failure is sorted into a
 * network message, an ApiException, or the throwable's own message.
 */
package com.brilafen.student.transaction.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.transaction.presenter.contact.AgreementContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class AgreementModel implements AgreementContact.IModel {

    @Override
    public Disposable getAgreement(final ModelCallBack<String> callBack) {

        return HttpApi.getStudentApi()
                .getPayAgreement()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // A null callback is allowed. Results are then dropped, though the request
                        // still runs.
                        if (callBack == null) return;
                        callBack.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        // A ConnectException is reported with a fixed user-facing message instead
                        // of its own text.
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
