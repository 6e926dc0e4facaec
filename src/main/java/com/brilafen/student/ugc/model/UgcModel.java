/*
 * Fetches the paged video list for the list contract. selectVideoList passes page, page size, sort
 * type and search key to selectUgcVideoList and composes the ObserverMapper helpers. It delivers
 * the list or a sorted error to the ModelCallBack and returns a Disposable for cancellation.
 */
package com.brilafen.student.ugc.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.ugc.contract.UgcContract;
import com.brilafen.student.ugc.entity.UgcVideoEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class UgcModel implements UgcContract.IModel {

    public UgcModel() {

    }

    @Override
    public Disposable selectVideoList(int page, int pageSize, int sortType, String searchKey, ModelCallBack<List<UgcVideoEntity>> callBack) {

        // No token or user id is sent here, unlike the own-video query, and searchKey is forwarded
        // exactly as given.
        return HttpApi.getStudentApi().selectUgcVideoList(page, pageSize, sortType, searchKey)
                .compose(ObserverMapper.<List<UgcVideoEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<UgcVideoEntity>>transformerRaw())
                .subscribe(new Consumer<List<UgcVideoEntity>>() {
                    @Override
                    public void accept(List<UgcVideoEntity> result ) throws Exception {
                        // A null callBack silently drops the fetched page; the request itself has
                        // already run.
                        if (callBack == null) return;
                        callBack.onSuccess(result);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A missing callBack drops the outcome. Otherwise errors split into the
                        // fixed network message, onApiException, or the throwable's own message,
                        // which may be null.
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
