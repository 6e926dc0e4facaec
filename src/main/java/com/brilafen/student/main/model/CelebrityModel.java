/*
 * Fetches one page of celebrity entries from the student API and delivers it through a
 * ModelCallBack. The request passes through ObserverMapper's scheduler helper and then its raw
 * transformer before it is subscribed. The class holds no state, so each call is independent of
 * the others.
 */
package com.brilafen.student.main.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.main.presenter.contact.CelebrityContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class CelebrityModel implements CelebrityContact.IModel {
    /**
     * current, size and type go to getCelebrityList unchanged; this method applies no defaults or
     * range checks. Disposing the returned Disposable stops any callback for that request.
     */
    @Override
    public Disposable getCelebrity(int current, int size, int type,
                                   ModelCallBack<List<CelebrityEntity>> callBack) {
        return HttpApi.getStudentApi()
                .getCelebrityList(current, size,type)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<CelebrityEntity>>() {
                    @Override
                    public void accept(List<CelebrityEntity> CelebrityEntities) throws Exception {
                        // With a null callback the request still runs and the page is discarded.
                        if (null == callBack) {
                            return;
                        }
                        callBack.onSuccess(CelebrityEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack){
                            return;
                        }
                        // The three error routes are checked in order: a ConnectException yields a
                        // fixed network-unavailable message, an ApiException is passed whole, and
                        // any other Throwable passes getMessage, which can be null.
                        if (throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if (throwable instanceof ApiException){
                            ApiException apiException = (ApiException) throwable;
                            callBack.onApiException(apiException);
                        }else{
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
