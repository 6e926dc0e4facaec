/*
 * Runs seven student API calls behind MainContact.IModel: logout, a version check, a log-token
 * fetch, activity validation, user info, a pop check and a summary. Each one reports to a
 * ModelCallBack. Every method follows the same path: the call from HttpApi.getStudentApi(), then
 * ObserverMapper's rxSchedulerHelper and transformerRaw, then a subscription whose value consumer
 * calls onSuccess and whose error consumer sorts the failure into onError or onApiException.
 * Methods share no state and need no call order. Each returns its own Disposable, which the caller
 * must keep to cancel that single request.
 */
package com.brilafen.student.main.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.CheckPopEntity;
import com.brilafen.student.main.entity.SummaryRestEntity;
import com.brilafen.student.main.entity.UpdataVersionEntity;
import com.brilafen.student.main.entity.ValidationEntity;
import com.brilafen.student.main.presenter.contact.MainContact;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class MainModel implements MainContact.IModel {
    /**
     * Logs out with the session token and user id. The success consumer returns early when
     * callBack is null rather than wrapping the call, which has the same effect as a guarded call.
     */
    @Override
    public Disposable logout(String token, String id, ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().logout(token, id)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity s) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        // The RespMsgEntity is passed on unchecked, so a reply that the server
                        // marks as failed still arrives here as success if the chain emits it.
                        callBack.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        // ConnectException is tested before ApiException, so a refused connection
                        // always shows the fixed network message and not its own text.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            // Any other throwable falls back to its own message, which may be
                            // null.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * platform and versionCode are forwarded unchanged; the entity that comes back is handed to
     * onSuccess as is, so any decision about updating is made by the callback.
     */
    @Override
    public Disposable getUpdataVersionIModel(String platform, int versionCode, ModelCallBack<UpdataVersionEntity> callBack) {
        // The API method is named getUpdataVersion, while this model method carries the extra
        // IModel suffix; searches must use both names.
        return HttpApi.getStudentApi().getUpdataVersion(platform, versionCode)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<UpdataVersionEntity>() {
                    @Override
                    public void accept(UpdataVersionEntity entity) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        callBack.onSuccess(entity);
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


    /**
     * This call takes no token or id, unlike logout, getUserInfo and getSummary, so it does not
     * depend on a signed-in session being passed in.
     */
    @Override
    public Disposable getAgoraLogToken(ModelCallBack<QNTokenEntity> callBack) {
        return HttpApi.getStudentApi().getAgoraLogToken()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<QNTokenEntity>() {
                    @Override
                    public void accept(QNTokenEntity entity) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        // The QNTokenEntity is delivered unchanged; nothing here caches it, so
                        // each call issues a fresh request.
                        callBack.onSuccess(entity);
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

    /**
     * activityId goes to validateAct, which has a different name from this method. Being an int,
     * it cannot be null, but no range check is made.
     */
    @Override
    public Disposable validActivity(int activityId, ModelCallBack<ValidationEntity> callBack) {
        return HttpApi.getStudentApi().validateAct(activityId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<ValidationEntity>() {
                    @Override
                    public void accept(ValidationEntity entity) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        // Only the validation entity is delivered; how a failed validation is
                        // encoded inside it is left to the callback.
                        callBack.onSuccess(entity);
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

    /**
     * Fetches the profile for the given token and id. Results are not stored here, so callers
     * holding an older UserEntity must replace it themselves.
     */
    @Override
    public Disposable getUserInfo(String token, String id, ModelCallBack<UserEntity> callBack) {
        return HttpApi.getStudentApi().getUserInfo(token, id)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<UserEntity>() {
                    @Override
                    public void accept(UserEntity entity) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        callBack.onSuccess(entity);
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

    /**
     * Sends only the id, with no token, unlike most other calls in this class.
     */
    @Override
    public Disposable checkPop(String id, ModelCallBack<CheckPopEntity> callBack) {
        return HttpApi.getStudentApi().checkPop(id)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<CheckPopEntity>() {
                    @Override
                    public void accept(CheckPopEntity entity) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        // The CheckPopEntity is passed on unread, so whether anything is shown
                        // depends on the callback.
                        callBack.onSuccess(entity);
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

    /**
     * Takes the same token and id pair as getUserInfo. The argument order must match getSummary's
     * parameters, because both are Strings and a swap would still compile.
     */
    @Override
    public Disposable getSummary(String token, String id, ModelCallBack<SummaryRestEntity> callBack) {
        return HttpApi.getStudentApi().getSummary(token, id)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<SummaryRestEntity>() {
                    @Override
                    public void accept(SummaryRestEntity entity) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack) {
                            return;
                        }
                        // The same three-way mapping as the other methods; a maintainer changing
                        // the network message must change each copy in this class.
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
