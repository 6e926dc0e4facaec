package com.brilafen.student.room.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.room.entity.QuitEntity;
import com.brilafen.student.room.presenter.contact.EnterStatusContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

/**
 * Model for putting the other device out of the class: the backend logs that device's entry out
 * and answers the RTM parameters to tell it.
 */
public class EnterStatusModel implements EnterStatusContact.IModel {

    @Override
    public Disposable getQuitParams(String uid, String token, int id, ModelCallBack<QuitEntity> callBack) {
        return HttpApi.getStudentApi().setEntryLogout(id, uid, token)
                .compose(ObserverMapper.<QuitEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<QuitEntity>transformerRaw())
                .subscribe(new Consumer<QuitEntity>() {
                    @Override
                    public void accept(QuitEntity result) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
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
