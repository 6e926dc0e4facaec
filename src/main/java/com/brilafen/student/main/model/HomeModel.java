/*
 * Runs the home-screen requests against the student API and reports each outcome through a
 * ModelCallBack: the tab list, sign-in info, a sign update and a paged list of sign clothes. Each
 * method takes its call from HttpApi.getStudentApi(), applies ObserverMapper's rxSchedulerHelper
 * and then transformerRaw, and subscribes with two consumers, one for the value and one for the
 * error. The class keeps no state, so calls are independent of each other and of their order. Each
 * method returns the Disposable of its own subscription; the caller keeps it to cancel, and once
 * it is disposed neither consumer runs.
 */
package com.brilafen.student.main.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.TabEntity;
import com.brilafen.student.main.presenter.contact.HomeContact;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.shop.bean.SignAdClothesBean;
import com.brilafen.student.shop.bean.SignInfoBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class HomeModel implements HomeContact.IModel {
    @Override
    public Disposable getTabs(ModelCallBack<List<TabEntity>> callBack) {
        // The subscription is made whether or not callBack is null; a null callBack only drops the
        // outcome and does not stop the call.
        return HttpApi.getStudentApi().getTabs()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<TabEntity>>() {
                    @Override
                    public void accept(List<TabEntity> entities) throws Exception {
                        // The list is handed on as the chain delivers it, with no filtering,
                        // copying or empty check here.
                        if (null != callBack) {
                            callBack.onSuccess(entities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // With no callBack the failure is silent: it is neither logged nor
                        // rethrown.
                        if (null == callBack) {
                            return;
                        }


                        // The error is mapped in a fixed order. A ConnectException gets a fixed
                        // Chinese message saying the network is unavailable, in place of its own
                        // text. An ApiException keeps its type by going to onApiException.
                        // Anything else goes to onError with its own message.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            // getMessage() is null for exceptions built without a message, so
                            // onError can receive null on this branch.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public Disposable selectSignInfo(String token, String userId, ModelCallBack<SignInfoBean> callBack) {
        // token and userId are passed through as given, with no null or blank check, so such
        // values reach the API unchanged.
        return HttpApi.getStudentApi().selectSignInfo(token,userId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<SignInfoBean>() {
                    @Override
                    public void accept(SignInfoBean bean) throws Exception {
                        if (null != callBack) {
                            callBack.onSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack) {
                            return;
                        }


                        // This branch matches getTabs, so a broken connection shows the same user
                        // text on every home request.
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

    @Override
    public Disposable updateSign(String token, String userId, ModelCallBack<RespMsgEntity> callBack) {
        // The RespMsgEntity goes to onSuccess without being inspected, so anything it reports
        // about the update is left to the callback to read.
        return HttpApi.getStudentApi().updateSign(token,userId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity entity) throws Exception {
                        if (null != callBack) {
                            callBack.onSuccess(entity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack) {
                            return;
                        }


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

    @Override
    public Disposable selectSignClothes(String token,int page, int pageSize, ModelCallBack<SignAdClothesBean> callBack) {
        // page and pageSize are forwarded with no range check. For example, page 0 or pageSize 0
        // reaches selectSignClothes exactly as given, so any paging base or limit is set by the
        // API and the callers.
        return HttpApi.getStudentApi().selectSignClothes(token,page,pageSize)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<SignAdClothesBean>() {
                    @Override
                    public void accept(SignAdClothesBean bean) throws Exception {
                        if (null != callBack) {
                            callBack.onSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack) {
                            return;
                        }


                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            // A failure during one page reaches the callback once through a single
                            // branch; no retry or fallback page is tried here.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
