/*
 * Fetches a guide entry and a study report through parameterless calls on the student API, and
 * both arrive as a GuideEntity. Both methods follow one pattern: build the request, apply the two
 * ObserverMapper transformers, subscribe, and return the Disposable so the caller can cancel
 * delivery. Both consumers in each method check for a null callback first, so a call made without
 * a callback still sends the request but discards the result and the error.
 */
package com.brilafen.student.profile.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.GuideEntity;
import com.brilafen.student.profile.presenter.contact.GuideContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class GuideModel implements GuideContact.IModel {
    /**
     * Takes no arguments, so every call sends the same request, and the GuideEntity is passed to
     * onSuccess unchanged.
     */
    @Override
    public Disposable getGuideUrl(final ModelCallBack<GuideEntity> callBack) {
        return HttpApi.getStudentApi()
                .getGuide()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<GuideEntity>() {
                    @Override
                    public void accept(GuideEntity guideEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(guideEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Checked before routing, so a missing callback swallows the error instead
                        // of throwing from the error consumer.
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

    /**
     * Uses the same entity type and handling as getGuideUrl, and only the API method differs, so
     * callers tell the two results apart by which method they called.
     */
    @Override
    public Disposable getStudyReport(final ModelCallBack<GuideEntity> callBack) {
        return HttpApi.getStudentApi()
                .getStudyReport()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<GuideEntity>() {
                    @Override
                    public void accept(GuideEntity guideEntity) throws Exception {
                        if (callBack == null) return;

                        callBack.onSuccess(guideEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;

                        // ConnectException maps to the fixed network-unavailable text,
                        // ApiException keeps its type through onApiException, and other errors
                        // pass their message, which may be null.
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
