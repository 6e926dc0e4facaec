/*
 * Requests an SMS code for a phone number, logs in with a number and code, and binds a phone
 * number using an auth key. Each method subscribes to one student API request obtained through
 * HttpApi.getInstance(), applies the two ObserverMapper transformers, and returns the Disposable
 * for the caller to keep or dispose. Results and errors go only to the given ModelCallBack, and a
 * null callback makes both consumers return early. Error routing tests ApiException before
 * ConnectException, and the connection message differs: sendSms reports the network as
 * unavailable, while login and bindingPhone report a connection timeout.
 */
package com.brilafen.student.profile.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.presenter.contact.LoginContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class LoginModel implements LoginContact.IModel {

    /**
     * The phone number goes to the captcha request unchanged, with no format check here.
     */
    @Override
    public Disposable sendSms(String phoneNumber, final ModelCallBack<String> callBack) {
        Disposable disposable = HttpApi.getInstance().getStudentApi()
                .captcha(phoneNumber)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity msgEntity) throws Exception {
                        //这里无法判断request的返回,只要不报错,返回可以认定为发送成功
                        if (callBack == null) return;
                        // An empty string is the only success value, so callers should react to
                        // the onSuccess call itself and not to its argument.
                        callBack.onSuccess("");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else if(throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }  else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
        // Returned so the caller can dispose it once it no longer wants the reply, which stops
        // either callback from firing.
        return disposable;
    }

    /**
     * Forwards phoneNumber, the sms code, type and authKey to bindingPhone in that order, and the
     * RespLoginEntity reply goes to onSuccess.
     */
    @Override
    public Disposable bindingPhone(String phoneNumber, String sms, int type, String authKey, final ModelCallBack<RespLoginEntity> callBack) {
        Disposable disposable = HttpApi.getInstance().getStudentApi()
                .bindingPhone(phoneNumber,sms,type,authKey)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespLoginEntity>() {
                    @Override
                    public void accept(RespLoginEntity respLoginEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(respLoginEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The stack trace is printed before the null check, so failures are logged
                        // even when no callback was given.
                        throwable.printStackTrace();
                        if (callBack == null) return;
                        if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else if (throwable instanceof ConnectException) {
                            // Any ConnectException is reported as a connection timeout here, not
                            // as the network-unavailable text that sendSms uses.
                            callBack.onError("网络连接超时!");
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
        return disposable;
    }

    /**
     * Logs in with number, sms code and clientNumber, passed in that order, and the
     * RespLoginEntity is delivered as emitted.
     */
    @Override
    public Disposable login(String number, String sms, String clientNumber, final ModelCallBack<RespLoginEntity> callBack) {
        Disposable disposable = HttpApi.getInstance().getStudentApi()
                .login(number,sms,clientNumber)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespLoginEntity>() {
                    @Override
                    public void accept(RespLoginEntity respLoginEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(respLoginEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (callBack == null) return;
                        if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else if (throwable instanceof ConnectException) {
                            callBack.onError("网络连接超时!");
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
        return disposable;
    }
}
