/*
 * Backs the profile contract with five student API calls: logout, user info, red-pack total, coin
 * grant and bindWx. Each method builds one request, applies the two shared ObserverMapper
 * transformers, subscribes with a success consumer and an error consumer, and returns the
 * resulting Disposable. The class holds no state, and every outcome reaches the caller only
 * through the callback passed to that call. A ConnectException gets a fixed network-unavailable
 * message, an ApiException goes to onApiException, and any other error is reported by its raw
 * message.
 */
package com.brilafen.student.profile.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RedPackTotalEntity;
import com.brilafen.student.profile.entity.RespGivenCoinEntity;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.presenter.contact.ProfileContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class ProfileModel implements ProfileContact.IModel {
    /**
     * Sends userId and token to logout and passes the RespMsgEntity reply to onSuccess unchanged,
     * and nothing local is cleared in this method.
     */
    @Override
    public Disposable logout(String userId, String token, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi()
                .logout(userId, token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {

                        if (callBack == null)
                            return;
                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Returning early lets logout run without a callback, in which case both
                        // the reply and any error are dropped.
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
     * Fetches the UserEntity for userId using token, and the entity is handed over as emitted.
     */
    @Override
    public Disposable getUserInfo(String userId, String token, final ModelCallBack<UserEntity> callBack) {
        return HttpApi.getStudentApi()
                .getUserInfo(userId, token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<UserEntity>() {
                    @Override
                    public void accept(UserEntity userEntity) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(userEntity);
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
                            // getMessage() can be null, so onError may receive null.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the same request with the same arguments as the grade model's getRedTotalPack, and the
     * RedPackTotalEntity goes to onSuccess.
     */
    @Override
    public Disposable getRedTotalPack(String userId, String token, final ModelCallBack<RedPackTotalEntity> callBack) {
        return HttpApi.getStudentApi()
                .getRedTotalPack(userId, userId, token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RedPackTotalEntity>() {
                    @Override
                    public void accept(RedPackTotalEntity redPackTotalEntity) throws Exception {
                        if (callBack == null)
                            return;

                        callBack.onSuccess(redPackTotalEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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
     * Forwards provider, type, token and authKey to givenCoins in that order, and the consumer's
     * parameter holds the RespGivenCoinEntity reply despite its name.
     */
    @Override
    public Disposable giveCoins(int provider, int type, String token, String authKey, final ModelCallBack<RespGivenCoinEntity> callBack) {
        return HttpApi.getStudentApi()
                .givenCoins(provider, type, token, authKey)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespGivenCoinEntity>() {
                    @Override
                    public void accept(RespGivenCoinEntity redPackTotalEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(redPackTotalEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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
     * Sends studentId and code to bindingWx, and the reply is a RespLoginEntity, the same type
     * that login returns.
     */
    @Override
    public Disposable bindWx(String studentId, String code, final ModelCallBack<RespLoginEntity> callBack) {
        return HttpApi.getStudentApi()
                .bindingWx(studentId, code)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespLoginEntity>() {
                    @Override
                    public void accept(RespLoginEntity respLoginEntity) throws Exception {
                        if (callBack == null) return;

                        callBack.onSuccess(respLoginEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Checked first, so a bind made without a callback drops errors instead of
                        // throwing from the error consumer.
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
