/*
 * Wraps two student API calls as RxJava subscriptions that report back through a ModelCallBack:
 * one fetches an upload token, the other registers an uploaded video by title and key. Each method
 * builds the request from HttpApi.getStudentApi(), applies the two ObserverMapper transformers,
 * and subscribes with a success consumer and an error consumer. It then returns the Disposable, so
 * the caller owns the request's lifetime. Both error consumers sort failures the same way: a
 * ConnectException becomes a fixed network message, an ApiException is passed on whole, and
 * anything else is reduced to its message text. A null callback makes both consumers return at
 * once, so the request still runs but its outcome is dropped.
 */
package com.brilafen.student.ugc.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.ugc.contract.UploadVideoContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class UploadVideoModel implements UploadVideoContract.IModel {


    @Override
    public Disposable selectUploadToken(String userId, String token, final ModelCallBack<QNTokenEntity> callBack) {

        Disposable disposable = HttpApi.getStudentApi()
                .selectUploadVideoToken(userId, token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<QNTokenEntity>() {
                    @Override
                    public void accept(QNTokenEntity qnTokenEntity) throws Exception {
                        if(callBack == null){
                            return;
                        }
                        callBack.onSuccess(qnTokenEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack == null){
                            return;
                        }
                        // Only the first matching branch runs; a ConnectException gets a fixed
                        // user-facing text instead of its own message, so the raw exception text
                        // never reaches the view in that case.
                        if(e instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if(e instanceof ApiException){
                            callBack.onApiException((ApiException) e);
                        }else{
                            // The fallback passes getMessage(), which is null for exceptions built
                            // without a message, so onError can receive null here.
                            callBack.onError(e.getMessage());
                        }
                    }
                });
        return disposable;
    }

    @Override
    public Disposable insertVideo(String userId, String token, String title, String videoKey, final ModelCallBack<RespMsgEntity> callBack) {
        Disposable disposable = HttpApi.getStudentApi()
                .insertUgcVideo(userId, token, title, videoKey)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        if(callBack == null){
                            return;
                        }
                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack == null){
                            return;
                        }
                        if(e instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if(e instanceof ApiException){
                            callBack.onApiException((ApiException) e);
                        }else{
                            callBack.onError(e.getMessage());
                        }
                    }
                });
        return disposable;
    }
}
