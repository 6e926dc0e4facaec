/*
 * Runs the training-plan requests: fetching the current plan, deleting a scheduled entry, listing
 * all plans, and applying for a target plan. Each method calls one student API endpoint with
 * oss_uid and oss_token, applies ObserverMapper's rxSchedulerHelper then transformerRaw, and
 * subscribes two consumers. The success consumer hands the result to the ModelCallBack's
 * onSuccess. The failure consumer sends ConnectException to onError with a fixed
 * network-unavailable message, ApiException to onApiException, and anything else to onError with
 * the throwable's message. The returned Disposable lets the caller stop delivery.
 */
package com.brilafen.student.trainingplan.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.trainingplan.contract.TrainingPlanContract;
import com.brilafen.student.trainingplan.entity.AllPlanEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanParentEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class TrainingPlanModel implements TrainingPlanContract.IModel {
    @Override
    public Disposable getTrainingPlan(String oss_uid, String oss_token, final ModelCallBack<TrainingPlanParentEntity> callBack) {
        return HttpApi.getStudentApi().getTrainingPlan(oss_uid,oss_token)
                .compose(ObserverMapper.<TrainingPlanParentEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<TrainingPlanParentEntity>transformerRaw())
                .subscribe(new Consumer<TrainingPlanParentEntity>() {
                    @Override
                    public void accept(TrainingPlanParentEntity trainingPlanParentEntity) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(trainingPlanParentEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The three failure cases are tested in this order, so a ConnectException
                        // never reaches the generic branch. A throwable whose getMessage is null
                        // reaches onError as null.
                        if(throwable instanceof ConnectException)
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        else if (throwable instanceof ApiException)
                            callBack.onApiException((ApiException)throwable);
                        else callBack.onError(throwable.getMessage());
                    }
                });
    }

    @Override
    public Disposable deletePlan(String oss_uid, String oss_token, int schedule_id, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().deleteTrainingPlan(oss_uid,oss_token,schedule_id)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity entity) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null)
                            return;
                        if(throwable instanceof ConnectException)
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        else if (throwable instanceof ApiException)
                            callBack.onApiException((ApiException)throwable);
                        else callBack.onError(throwable.getMessage());
                    }
                });
    }

    @Override
    public Disposable getAllPlanList(String oss_uid, String oss_token, final ModelCallBack<List<AllPlanEntity>> callBack) {
        return HttpApi.getStudentApi().getAllPlanList(oss_uid,oss_token)
                .compose(ObserverMapper.<List<AllPlanEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<AllPlanEntity>>transformerRaw())
                .subscribe(new Consumer<List<AllPlanEntity>>() {
                    @Override
                    public void accept(List<AllPlanEntity> allPlanEntities) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(allPlanEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(throwable instanceof ConnectException)
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        else if (throwable instanceof ApiException)
                            callBack.onApiException((ApiException)throwable);
                        else callBack.onError(throwable.getMessage());
                    }
                });
    }

    @Override
    public Disposable applyTargetPlan(String oss_uid, String oss_token, String start_time, String end_time, int target, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().askKeepPlan(oss_uid,oss_token,start_time,end_time,target)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity entity) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(throwable instanceof ConnectException)
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        else if (throwable instanceof ApiException)
                            callBack.onApiException((ApiException)throwable);
                        else callBack.onError(throwable.getMessage());
                    }
                });
    }
}
