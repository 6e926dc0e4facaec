/*
 * Requests a page of transactions between two dates from the student API and delivers the list
 * through a ModelCallBack, returning a Disposable the caller can dispose to stop it. The call uses
 * ObserverMapper's scheduler and raw transformers. Errors split into a ConnectException message,
 * an ApiException forwarded as is, or the throwable's message.
 */
package com.brilafen.student.transaction.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.transaction.entity.TransactionEntity;
import com.brilafen.student.transaction.presenter.contact.OrderContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class OrderModel implements OrderContact.IModel {

    @Override
    public Disposable getTransactions(String fromDate, String toDate,
                                      int page, int pageSize,
                                      final ModelCallBack<List<TransactionEntity>> callBack) {
        return HttpApi.getStudentApi()
                .getTransactions(fromDate, toDate, page, pageSize)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<TransactionEntity>>() {
                    @Override
                    public void accept(List<TransactionEntity> entities) throws Exception {
                        // With a null callback, both the list and any error are ignored.
                        if (callBack == null) return;
                        callBack.onSuccess(entities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        if (throwable instanceof ConnectException) {
                            callBack.onError("网络请求超时");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
