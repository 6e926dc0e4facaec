/*
 * Loads data for a summary detail screen through two separate requests: getPlanBySummaryId fetches
 * the SummaryDetailEntity list for one summary id, and getTabLayoutIModel fetches the
 * BasicLevelEntity list from getCourseBaseList() with no arguments. Both chains apply
 * ObserverMapper.rxSchedulerHelper() and then transformerRaw() and return a Disposable the caller
 * keeps to cancel delivery. The methods share no state, and each tolerates a null callBack on both
 * paths.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.BasicLevelEntity;
import com.brilafen.student.course.entity.SummaryDetailEntity;
import com.brilafen.student.course.presenter.contact.SummaryDetailContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class SummaryDetailModel implements SummaryDetailContact.IModel {
    @Override
    public Disposable getPlanBySummaryId(int summaryId, final ModelCallBack<List<SummaryDetailEntity>> callBack) {
        return HttpApi.getStudentApi().getSummaryDetailById(summaryId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<List<SummaryDetailEntity>>transformerRaw())
                .subscribe(new Consumer<List<SummaryDetailEntity>>() {
                    @Override
                    public void accept(List<SummaryDetailEntity> summaryDetailEntities) throws Exception {
                        // Any list that reaches here, empty included, goes to onSuccess unchanged.
                        if (callBack != null) {
                            callBack.onSuccess(summaryDetailEntities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // Checks run in this order: ConnectException first for the fixed network
                        // message, then ApiException for onApiException, then a fallback that
                        // forwards getMessage(), which is null for a throwable built without a
                        // message.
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
    public Disposable getTabLayoutIModel(final ModelCallBack<List<BasicLevelEntity>> callBack) {
        // Takes no id, so repeated calls send the same request; each call still makes its own
        // subscription and Disposable.
        return HttpApi.getStudentApi().getCourseBaseList()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<List<BasicLevelEntity>>transformerRaw())
                .subscribe(new Consumer<List<BasicLevelEntity>>() {
                    @Override
                    public void accept(List<BasicLevelEntity> tabLayoutIModels) throws Exception {
                        if (callBack != null) {
                            callBack.onSuccess(tabLayoutIModels);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        // Same mapping as above: a SocketTimeoutException is not a
                        // ConnectException, so it lands in the last branch with its own message
                        // rather than the fixed network text.
                        if (throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if (throwable instanceof ApiException){
                            callBack.onApiException((ApiException) throwable);
                        }else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
