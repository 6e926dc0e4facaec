/*
 * Serves a course detail screen with seven student API requests (course detail, sign-up,
 * agreement, recommended courses, batch sign-up, bindingWx and mini share info) plus one locally
 * built sample entry. Each of the seven network methods follows the same path: build the request,
 * apply ObserverMapper's scheduler helper and then its raw transformer, subscribe one consumer
 * that forwards the result to onSuccess and one that sorts failures into onError or
 * onApiException, and return the Disposable. loadData is the exception: it makes no request, emits
 * a fixed BuyCourseAEntity on the main thread and returns nothing. The class has no fields, so no
 * call relies on another having run first.
 */
package com.brilafen.student.main.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.AgreementEntity;
import com.brilafen.student.main.entity.BatchResultParentEntity;
import com.brilafen.student.main.entity.BuyCourseAEntity;
import com.brilafen.student.main.entity.BuyCourseBEntity;
import com.brilafen.student.main.entity.FitnessDetailEntity;
import com.brilafen.student.main.entity.SharePogramEntity;
import com.brilafen.student.main.presenter.contact.FitnessInfoContract;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.util.List;

public class FitnessInfoModel implements FitnessInfoContract.IModel {
    /**
     * id and teacherId go to selectFitnessDetail unchanged; the detail entity comes back on
     * onSuccess, or the failure on one of the two error callbacks.
     */
    @Override
    public Disposable selectFitnessDetail(String id, int teacherId,
                                          ModelCallBack<FitnessDetailEntity> callBack) {
        return HttpApi.getStudentApi()
                .selectFitnessDetail(id, teacherId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<FitnessDetailEntity>() {
                    @Override
                    public void accept(FitnessDetailEntity fitnessDetailEntity) throws Exception {
                        // A null callback does not cancel the request; it only discards what
                        // arrives.
                        if (null == callBack) {
                            return;
                        }
                        callBack.onSuccess(fitnessDetailEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack){
                            return;
                        }
                        // Only a ConnectException is turned into the fixed network-unavailable
                        // message; an ApiException keeps its whole object, and any other Throwable
                        // reports its message, which can be null.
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

    /**
     * items and settlement are opaque strings forwarded as they are, together with accountId, to
     * signUpCourse; this method builds or checks none of them. The server's reply comes back as a
     * RespMsgEntity.
     */
    @Override
    public Disposable signUpCourse(String items,
                                   String settlement,
                                               int accountId,
                                               ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi()
                .signUpCourse(items,settlement,accountId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity pay) throws Exception {
                        if (null == callBack){
                            return;
                        }
                        callBack.onSuccess(pay);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack){
                            return;
                        }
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

    /**
     * Requests the agreement with no parameters and hands the single AgreementEntity to onSuccess.
     */
    @Override
    public Disposable getAgreement(ModelCallBack<AgreementEntity> callBack) {
        return HttpApi.getStudentApi()
                .getAgreement()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<AgreementEntity>() {
                    @Override
                    public void accept(AgreementEntity agreementEntity) throws Exception {
                        if (null == callBack){
                            return;
                        }
                        callBack.onSuccess(agreementEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack){
                            return;
                        }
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

    /**
     * Only id and userId are sent to getRecommendCourse; areaId is accepted to match the interface
     * but is not passed to the request. The result is a list of BuyCourseBEntity.
     */
    @Override
    public Disposable getRecommendCourse(String id, String userId, int areaId,
                                         ModelCallBack<List<BuyCourseBEntity>> callBack) {
        return HttpApi.getStudentApi()
                .getRecommendCourse(id,userId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<BuyCourseBEntity>>() {
                    @Override
                    public void accept(List<BuyCourseBEntity> returnCourse) throws Exception {
                        if (null == callBack){
                            return;
                        }
                        callBack.onSuccess(returnCourse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack){
                            return;
                        }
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

    /**
     * ids, userId and areaId are sent to batchSignUpCourse as given, so any joining of several ids
     * into one string is the caller's job. The combined result arrives as one
     * BatchResultParentEntity.
     */
    @Override
    public Disposable getBatchSignUpCourse(String ids,
                                           String userId,
                                           String areaId,
                                           ModelCallBack<BatchResultParentEntity> callBack) {
        return HttpApi.getStudentApi()
                .batchSignUpCourse(ids,userId,areaId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<BatchResultParentEntity>() {
                    @Override
                    public void accept(BatchResultParentEntity batchResultParentEntity) throws Exception {
                        if (null == callBack){
                            return;
                        }
                        callBack.onSuccess(batchResultParentEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack){
                            return;
                        }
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

    /**
     * Sends code and areaId to bindingWx and delivers the resulting RespLoginEntity; storing any
     * login data it carries is left to the callback.
     */
    @Override
    public Disposable bindWx(String code, String areaId,
                             ModelCallBack<RespLoginEntity> callBack) {
        return HttpApi.getStudentApi()
                .bindingWx(code,areaId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespLoginEntity>() {
                    @Override
                    public void accept(RespLoginEntity respLoginEntity) throws Exception {
                        if (null == callBack){
                            return;
                        }
                        callBack.onSuccess(respLoginEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack){
                            return;
                        }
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

    /**
     * orgCode, path and courserId go to getMiniShareInfo unchanged, and the SharePogramEntity it
     * yields is passed straight to onSuccess.
     */
    @Override
    public Disposable getMiniShareInfo(String orgCode, String path, int courserId,
                                       ModelCallBack<SharePogramEntity> callBack) {
        return HttpApi.getStudentApi()
                .getMiniShareInfo(orgCode,path,courserId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<SharePogramEntity>() {
                    @Override
                    public void accept(SharePogramEntity sharePogramEntity) throws Exception {
                        if (null == callBack){
                            return;
                        }
                        callBack.onSuccess(sharePogramEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == callBack){
                            return;
                        }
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

    /**
     * Produces a fixed sample entry with no network call and returns no Disposable, so the caller
     * cannot cancel it. back must not be null: the method reference back::onSuccess is evaluated
     * at subscription and throws a NullPointerException for a null receiver.
     */
    public void loadData(ModelCallBack<BuyCourseAEntity> back) {
        // The emitter body runs on the io scheduler and onSuccess is called on the Android main
        // thread, so the callback may update views directly.
        Flowable.create(new FlowableOnSubscribe<BuyCourseAEntity>() {
                    @Override
                    public void subscribe(FlowableEmitter<BuyCourseAEntity> flowableEmitter) throws Exception {
                        // Every call builds a new entity, so changes a caller makes to one result
                        // do not affect later calls.
                        BuyCourseAEntity entity = new BuyCourseAEntity();
                        entity.setHead("http://image.example/FvE6l-J7dxLoT6aW0IFsXNGP4hig");
                        entity.setCourseTitle("HIT燃脂基础课");
                        entity.setPrice(100);
                        entity.setRecommend("推荐张敏老师剩余系列课");
                        // Exactly one item is emitted, so onSuccess runs once per loadData call.
                        flowableEmitter.onNext(entity);
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back::onSuccess);
    }
}
