/*
 * Requests a celebrity's video list from the student API and passes the outcome to a ModelCallBack
 * instead of returning data. getIndexList runs the request through ObserverMapper's scheduler
 * helper and then its raw transformer, and subscribes with one consumer for the list and one for
 * failures. The returned Disposable is the caller's handle on the request.
 */
package com.brilafen.student.main.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.presenter.contact.CelebrityDetailContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class CelebrityDetailModel implements CelebrityDetailContact.IModel {

    /**
     * Forwards its six values in their given order and adds the fixed literal "全部" as the last
     * request argument, so callers cannot change that filter.
     */
    @Override
    public Disposable getIndexList(String celeBrityId,int sortType, int current, int size, int status, int dance,
                                   ModelCallBack<List<VideoEntity>> callBack) {
        return HttpApi.getStudentApi()
                .getIndexList(celeBrityId, sortType, current, size, status, dance,"全部")
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<VideoEntity>>() {
                    @Override
                    public void accept(List<VideoEntity> list) throws Exception {
                        // A null callback does not stop the request; a result that arrives is
                        // dropped.
                        if (null == callBack) {
                            return;
                        }
                        callBack.onSuccess(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack){
                            return;
                        }
                        // Failures are routed in this order: a ConnectException gets a fixed
                        // network-unavailable message, an ApiException goes whole to
                        // onApiException, and anything else sends its own message, which may be
                        // null, to onError.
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
