/*
 * Fetches rules, a brief status, a grade status list, a red-pack total and a page of red-pack
 * entries, and submits a cash award, each through one request on the student API. Every method
 * builds the request Observable, passes it through the two shared ObserverMapper transformers,
 * subscribes with a success consumer and an error consumer, and returns the subscription's
 * Disposable. No state is kept between calls, and results and failures reach the caller only
 * through the ModelCallBack given to that call. Failures take one of three paths: connection
 * failure, ApiException, or anything else.
 */
package com.brilafen.student.profile.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.BriefEntity;
import com.brilafen.student.profile.entity.GradeStatusEntity;
import com.brilafen.student.profile.entity.RedPackListEntity;
import com.brilafen.student.profile.entity.RedPackTotalEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.RulesEntity;
import com.brilafen.student.profile.presenter.contact.GradeContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

/**
 * Holds no fields, so one instance can serve any number of calls, each with its own callback and
 * Disposable.
 */
public class GradeModel implements GradeContract.IModel {
    /**
     * Requests the rule set with no parameters and hands the RulesEntity emitted after the
     * transformers to onSuccess unchanged.
     */
    @Override
    public Disposable getRules(final ModelCallBack<RulesEntity> callBack) {
        // The value returned is the Disposable from subscribe, and disposing it stops both
        // consumers from being called for this request.
        return HttpApi.getStudentApi()
                .getRules()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RulesEntity>() {
                    @Override
                    public void accept(RulesEntity rulesEntity) throws Exception {

                        // A null callback drops the result silently instead of failing inside the
                        // subscription.
                        if (callBack == null) return;

                        callBack.onSuccess(rulesEntity);
                    }
                }, new Consumer<Throwable>() {
                    // Because an error consumer is passed to subscribe, request failures are
                    // delivered here instead of surfacing as an unhandled RxJava error.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A ConnectException becomes a fixed user-facing network-unavailable
                        // message, an ApiException goes to onApiException with its type kept, and
                        // any other Throwable is reported by its message.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            // getMessage() can be null for some exceptions, and in that case
                            // onError receives null.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * The type value is sent as given alongside the user id and token, and no range is checked
     * here.
     */
    @Override
    public Disposable showBriefStatus(String userId, String token, int type, final ModelCallBack<BriefEntity> callBack) {
        return HttpApi.getStudentApi()
                .showBriefStatus(userId, token, type)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<BriefEntity>() {
                    @Override
                    public void accept(BriefEntity briefEntity) throws Exception {

                        if (callBack == null) return;

                        callBack.onSuccess(briefEntity);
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
     * Sends the user id and token for the grade status list, and the GradeStatusEntity result goes
     * straight to onSuccess.
     */
    @Override
    public Disposable showGradeStatusList(String userId, String token, final ModelCallBack<GradeStatusEntity> callBack) {
        return HttpApi.getStudentApi()
                .showGradeStatusList(userId, userId, token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<GradeStatusEntity>() {
                    @Override
                    public void accept(GradeStatusEntity gradeStatusEntity) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(gradeStatusEntity);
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
     * Issues the same getRedTotalPack request, with the same arguments, as the profile model's
     * method of that name, so a change to that API call affects both.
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
     * Paging values are forwarded unchanged, so the caller owns the numbering and size: page 2
     * with pageSize 20 is sent as exactly those two ints, and zero or negative values are not
     * checked here.
     */
    @Override
    public Disposable showRedPackDetailedList(String userId, String token, int page, int pageSize, final ModelCallBack<List<RedPackListEntity>> callBack) {
        return HttpApi.getStudentApi()
                .showRedPackDetailedList(userId, token, page, pageSize)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<RedPackListEntity>>() {
                    @Override
                    public void accept(List<RedPackListEntity> list) throws Exception {

                        if (callBack == null) return;

                        // The list is passed on as emitted, without being copied or checked for
                        // being empty.
                        callBack.onSuccess(list);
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
     * studentId, token, receiveTime, coinType and currency go to awardCash in that order with no
     * conversion, and the RespMsgEntity reply is handed to onSuccess.
     */
    @Override
    public Disposable cashAward(String studentId, String token, String receiveTime, int coinType, int currency, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi()
                .awardCash(studentId, token, receiveTime, coinType, currency)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        if (callBack == null) return;

                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The award uses the same three-way routing as the other methods, so a
                        // failed award is seen only through these callbacks and is not retried
                        // here.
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
