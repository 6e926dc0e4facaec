/*
 * Issues the two food-screen network requests, suggestions and food list, through the student API
 * and reports each outcome to a ModelCallBack. Both methods share one pattern: apply the scheduler
 * and raw-response transformers, subscribe, then route a success to onSuccess or sort a failure
 * into one of three error paths. Each returns the Disposable so the caller can cancel the request.
 */
package com.brilafen.student.food.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.food.entity.FoodRespEntity;
import com.brilafen.student.food.entity.SugRespEntity;
import com.brilafen.student.food.presenter.contact.FoodContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class FoodModel implements FoodContact.IModel {
    @Override
    public Disposable getSug(String query, int size, final ModelCallBack<SugRespEntity> callBack) {

        return HttpApi.getStudentApi().getSug(query,size)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw()).subscribe(new Consumer<SugRespEntity>() {
                    @Override
                    public void accept(SugRespEntity res) throws Exception {

                        // A null callback only drops the result; the request itself still runs.
                        if(callBack == null){
                            return;
                        }
                        callBack.onSuccess(res);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {

                        if(callBack == null){
                            return;
                        }

                        // Failures are sorted in order: a ConnectException reports a fixed message
                        // through onError, an ApiException goes to onApiException, and anything
                        // else passes the throwable's own message, which may be null.
                        if(t instanceof ConnectException){
                            callBack.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
                        }else if(t instanceof ApiException){
                            callBack.onApiException((ApiException) t);
                        }else{
                            callBack.onError(t.getMessage());
                        }
                    }
                });
    }

    @Override
    public Disposable getFoodList(String uid, String name, int isrecommended, int recommended_only, final ModelCallBack<FoodRespEntity> callBack) {
        // Same flow as getSug: the uid, name and both recommendation flags go straight to the API,
        // and errors are sorted the same three ways.
        return HttpApi.getStudentApi().getFoodList(uid,name,isrecommended,recommended_only)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw()).subscribe(new Consumer<FoodRespEntity>() {
                    @Override
                    public void accept(FoodRespEntity res) throws Exception {

                        if(callBack == null){
                            return;
                        }
                        callBack.onSuccess(res);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {

                        // As in getSug, a null callback ignores the outcome without cancelling the
                        // request.
                        if(callBack == null){
                            return;
                        }

                        if(t instanceof ConnectException){
                            callBack.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
                        }else if(t instanceof ApiException){
                            callBack.onApiException((ApiException) t);
                        }else{
                            callBack.onError(t.getMessage());
                        }
                    }
                });
    }
}
