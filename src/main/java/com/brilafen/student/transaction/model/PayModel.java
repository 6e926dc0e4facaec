/*
 * Model side of the pay screen: it runs the Alipay SDK on a prepared order string, and sends three
 * student-API requests for Wx pay info, Zfb pay info and pay status. Each method builds an RxJava
 * chain, subscribes it at once and returns the Disposable. Results come back through a
 * ModelCallBack's onSuccess, onError or onApiException. The Alipay chain pays on a new thread and
 * reports on the main thread. The API chains take their threading from
 * ObserverMapper.rxSchedulerHelper. The class has no fields, so calls share no state.
 */
package com.brilafen.student.transaction.model;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.transaction.entity.PayEntity;
import com.brilafen.student.transaction.entity.PayResult;
import com.brilafen.student.transaction.entity.PayResultEntity;
import com.brilafen.student.transaction.entity.PayStatusEntity;
import com.brilafen.student.transaction.entity.ZfbPayResultEntity;
import com.brilafen.student.transaction.presenter.contact.PayContact;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.util.Map;

import retrofit2.Response;

public class PayModel implements PayContact.IModel {
    @Override
    public Flowable<Response<PayResultEntity>> getPayResult(boolean isAli) {
        return null;
    }

    @Override
    public Flowable<Response<PayEntity>> requestPay(int courseId, int getType, String uId, String token, String tuitionId, Activity activity, ModelCallBack<String> back) {
        return null;
    }

    @Override
    public Flowable<String> requestPayForWx(String appId, String partnerId, String prepayId, String packageName, String nonceStr, String timeStamp, String sign, Activity activity) {

        return (Flowable) Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(final FlowableEmitter<String> emitter) throws Exception {
                new PayEntity();
                emitter.onNext( "");
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String entity) throws Exception {
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
    }

    /**
     * Pays an order string through the Alipay SDK and reports the parsed result to callBack. The
     * returned Disposable is the live subscription, so disposing it stops delivery to callBack.
     */
    @Override
    public Disposable requestAliPayIModel(final String order, final Activity activity, final ModelCallBack<PayResult> callBack) {
        return Flowable.create(new FlowableOnSubscribe<PayResult>() {
            @Override
            public void subscribe(final FlowableEmitter<PayResult> emitter) throws Exception {
                // PayTask is built from the caller's Activity, and payV2 returns its map only when
                // the payment flow ends, so this source has to stay off the main thread. The
                // subscribeOn(Schedulers.newThread()) below gives it a fresh thread on each call.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(order, true);
                // The raw result map is wrapped in PayResult before it crosses to the main thread.
                // At most one value is emitted.
                emitter.onNext(new PayResult(result));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayResult>() {
                    @Override
                    public void accept(PayResult payResult) throws Exception {
                        callBack.onSuccess(payResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, such as an exception from payV2 or from the PayResult
                        // constructor, arrives here as a plain message, which may be null. This
                        // method never calls onApiException.
                        callBack.onError(throwable.getMessage());
                    }
                });
    }

    /**
     * Requests the Wx pay info for one course and tuition and delivers it to callBack.
     * transformerRaw is fed a Response stream, and the consumer below receives the PayResultEntity
     * body type.
     */
    @Override
    public Disposable getWXPayInfoIModel(int courserId, int tuitionId, String userId, String token, final ModelCallBack<PayResultEntity> callBack) {
        // The API takes userId and token before courserId and tuitionId, the reverse of this
        // method's parameter order, so keep the positions straight when editing.
        return HttpApi.getStudentApi().getWxPayInFo(userId,token,courserId,tuitionId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<PayResultEntity>() {
                    @Override
                    public void accept(PayResultEntity payResultEntity) throws Exception {
                        // A null callBack is allowed: the request still runs and its result is
                        // simply dropped.
                        if (callBack == null){
                            return;
                        }else {
                            callBack.onSuccess(payResultEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        // Errors are sorted in order: a ConnectException gets a fixed message
                        // string, an ApiException is handed over whole to onApiException, and any
                        // other throwable is reduced to getMessage(), which can be null. So an
                        // ApiException never reaches onError.
                        if (throwable instanceof ConnectException){
                            callBack.onError("网络请求超时");
                        }else if (throwable instanceof ApiException){
                            callBack.onApiException(((ApiException)throwable));
                        }else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Same request shape, null check and error sorting as getWXPayInfoIModel, but against the Zfb
     * endpoint and with ZfbPayResultEntity as the result. Keep the two in step when changing
     * either.
     */
    @Override
    public Disposable getZFBPayInfoIModel(int courserId, int tuitionId, String userId, String token, final ModelCallBack<ZfbPayResultEntity> callBack) {
        return HttpApi.getStudentApi().getZfbPayInFo(userId,token,courserId,tuitionId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<ZfbPayResultEntity>() {
                    @Override
                    public void accept(ZfbPayResultEntity payResultEntity) throws Exception {
                        if (callBack == null){
                            return;
                        }else {
                            callBack.onSuccess(payResultEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        if (throwable instanceof ConnectException){
                            callBack.onError("网络请求超时");
                        }else if (throwable instanceof ApiException){
                            callBack.onApiException(((ApiException)throwable));
                        }else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the pay status and passes it to callBack with the same null check and error sorting
     * as the two pay-info requests. Unlike them, courserId and tuitionId are Strings, userId is an
     * int, and no token is sent.
     */
    @Override
    public Disposable getPayInfoStatusIModel(String courserId, String tuitionId, int userId, final ModelCallBack<PayStatusEntity> callBack) {
        return HttpApi.getStudentApi().getPayInFoStatus(courserId,tuitionId,userId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<PayStatusEntity>() {
                    @Override
                    public void accept(PayStatusEntity payStatusEntity) throws Exception {
                        if (callBack == null){
                            return;
                        }else {
                            callBack.onSuccess(payStatusEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        if (throwable instanceof ConnectException){
                            callBack.onError("网络请求超时");
                        }else if (throwable instanceof ApiException){
                            callBack.onApiException(((ApiException)throwable));
                        }else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
