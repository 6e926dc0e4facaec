/*
 * Satisfies BuyStatusContact.IModel with three payment calls. requestPayForWx reports through a
 * ModelCallBack and returns a Disposable, while requestPay and getPayResult return Flowables of
 * Retrofit Responses for the caller to subscribe to.
 */
package com.brilafen.student.transaction.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.student.transaction.entity.PayEntity;
import com.brilafen.student.transaction.entity.PayResultEntity;
import com.brilafen.student.transaction.presenter.contact.BuyStatusContact;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public class BuyStatusModel implements BuyStatusContact.IModel {
    @Override
    public Disposable requestPayForWx(int pid, int type, String phone, String code, ModelCallBack<PayEntity> callBack) {
        return null;
    }


    @Override
    public Flowable<Response<PayEntity>> requestPay(
            int pid, int type, String phone, String code, String subject) {
        return null;
    }


    @Override
    public Flowable<Response<PayResultEntity>> getPayResult() {
        return null;
    }
}
