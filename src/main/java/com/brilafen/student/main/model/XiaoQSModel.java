/*
 * Fetches one page of VideoEntity items for XiaoQSContact through the same HttpApi getIndexList
 * request and the same error sorting as VideoModel's method of that name. It keeps no state and
 * returns the Disposable the caller disposes to stop delivery.
 */
package com.brilafen.student.main.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.presenter.contact.XiaoQSContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class XiaoQSModel implements XiaoQSContact.IModel {

    @Override
    public Disposable getIndexList(String course_id, int level_id, int star, int page, int limit, int duration, String credits, final ModelCallBack<List<VideoEntity>> callBack) {
        // All seven query values pass through unchanged and in order. The null checks below mean
        // the request still runs when no callback is given; its result is simply dropped.
        return HttpApi.getStudentApi().getIndexList(course_id, level_id, star, page, limit, duration, credits)
                .compose(ObserverMapper.<List<VideoEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<VideoEntity>>transformerRaw())
                .subscribe(new Consumer<List<VideoEntity>>() {
                    @Override
                    public void accept(List<VideoEntity> videoEntities) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(videoEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        // The first matching branch wins: a ConnectException gives the fixed
                        // message, an ApiException is passed whole, and anything else gives
                        // getMessage, possibly null.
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
