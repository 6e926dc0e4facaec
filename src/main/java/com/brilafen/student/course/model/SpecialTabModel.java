/*
 * Requests the special-topic tab list through getSpecialTabs() and reports it to a ModelCallBack,
 * returning the subscription's Disposable so the caller can cancel it. The chain applies
 * ObserverMapper.rxSchedulerHelper() first and transformerRaw() second, the latter typed to
 * List<SpecialTabEntity>.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.SpecialTabEntity;
import com.brilafen.student.course.presenter.contact.SpecialTabContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

/**
 * discription： 专题课程大类
 */
public class SpecialTabModel implements SpecialTabContact.IModel {
    @Override
    public Disposable getSpecialTabs(int id, final ModelCallBack<List<SpecialTabEntity>> callBack) {
        return HttpApi.getStudentApi().getSpecialTabs()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<List<SpecialTabEntity>>transformerRaw())
                .subscribe(new Consumer<List<SpecialTabEntity>>() {
                    @Override
                    public void accept(List<SpecialTabEntity> specialTabEntities) throws Exception {
                        // No null test guards this call, so a non-null callBack is needed on the
                        // success path.
                        callBack.onSuccess(specialTabEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // After the null check above, ConnectException maps to the fixed network
                        // text, ApiException to onApiException, and any other throwable, for
                        // example UnknownHostException, to its own getMessage().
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
