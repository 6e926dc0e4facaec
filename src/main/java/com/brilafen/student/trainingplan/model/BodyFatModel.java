/*
 * Loads one page of body history records. getBodyHistoryList forwards current_page, page_size,
 * type and stature, together with oss_uid and oss_token, to the student API. It applies
 * ObserverMapper's two transformers and hands the resulting list to onSuccess. Failures go to
 * onError with a fixed network-unavailable message for ConnectException, to onApiException for
 * ApiException, and to onError with the throwable's message for anything else.
 */
package com.brilafen.student.trainingplan.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.BodyHistoryEntity;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.trainingplan.contract.BodyFatContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class BodyFatModel implements BodyFatContract.IModel {
    @Override
    public Disposable getBodyHistoryList(String oss_uid, String oss_token, int current_page, int page_size, int type, int stature, final ModelCallBack<List<BodyHistoryEntity>> callBack) {
        return HttpApi.getStudentApi().getBodyHistoryList(oss_uid,oss_token, current_page,page_size,type,stature)
                .compose(ObserverMapper.<List<BodyHistoryEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<BodyHistoryEntity>>transformerRaw())
                .subscribe(new Consumer<List<BodyHistoryEntity>>() {
                    @Override
                    public void accept(List<BodyHistoryEntity> bodyHistoryEntities) throws Exception {
                        // A null callBack skips success delivery. Disposing the returned
                        // Disposable stops both consumers.
                        if (callBack == null)
                            return;
                        callBack.onSuccess(bodyHistoryEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(throwable instanceof ConnectException)
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        else if (throwable instanceof ApiException)
                            callBack.onApiException((ApiException)throwable);
                        else callBack.onError(throwable.getMessage());
                    }
                });
    }
}
