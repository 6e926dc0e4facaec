/*
 * Forwards four student-API requests about WaitInfoBean entries and related updates, each through
 * the same chain. HttpApi builds the request stream, rxSchedulerHelper and then transformerRaw are
 * composed on, and two consumers deliver either the result or a sorted failure to the
 * ModelCallBack. There are no fields, so calls are independent of each other. Each call returns
 * its own Disposable for the caller to dispose when the result is no longer wanted.
 */
package com.brilafen.student.main.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.WaitInfoBean;
import com.brilafen.student.main.presenter.contact.WaitContact;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class WaitModel implements WaitContact.IModel {

    /**
     * Returns one page of WaitInfoBean items as a single list emission; a null callBack still lets
     * the request run.
     */
    @Override
    public Disposable selectWaitInfoList(String user_id, int type, int rows, int page, final ModelCallBack<List<WaitInfoBean>> callBack) {
        // The HttpApi call takes page before type and rows, unlike this method's own order of
        // user_id, type, rows, page. The values are matched by name, so any change to either
        // signature has to keep each value in its own slot.
        return HttpApi.getStudentApi().selectWaitInfoList(user_id, page, type, rows)
                .compose(ObserverMapper.<List<WaitInfoBean>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<WaitInfoBean>>transformerRaw())
                .subscribe(new Consumer<List<WaitInfoBean>>() {
                    @Override
                    public void accept(List<WaitInfoBean> talkBeans) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(talkBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        // A ConnectException maps to the fixed no-network message, an ApiException
                        // is passed whole, and anything else passes its message, which may be
                        // null.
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
     * Takes the same arguments as updateWaitHeartNull and differs from it only in the HttpApi
     * method it calls. info_id and user_id are both Strings, so swapping them compiles silently.
     */
    @Override
    public Disposable updateWaitHeartFull(String info_id, String user_id, int type, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().updateWaitHeartFull(info_id, user_id, type)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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
     * Mirrors updateWaitHeartFull through updateWaitHeartNull. The returned RespMsgEntity is not
     * read here, so the callback decides what its content means.
     */
    @Override
    public Disposable updateWaitHeartNull(String info_id, String user_id, int type, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().updateWaitHeartNull(info_id, user_id, type)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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
     * friend_user_id comes before user_id, and both are Strings, so the compiler cannot catch a
     * swap. They and the type and msg values go to insertWaitInfo in the same order.
     */
    @Override
    public Disposable insertWaitInfo(String friend_user_id, String user_id, int type, String msg, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().insertWaitInfo(friend_user_id, user_id, type, msg)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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
