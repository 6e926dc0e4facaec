/*
 * Sends an annual summary request to the student API and turns its outcome into ModelCallBack
 * calls. The Observable from annualSummary passes through ObserverMapper's rxSchedulerHelper and
 * then transformerRaw, then goes to one success Consumer and one error Consumer. The returned
 * Disposable is the caller's handle for cancelling the request; once it is disposed, neither
 * Consumer runs.
 */
package com.brilafen.student.profile.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.presenter.contact.AnnualReportContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

/**
 * @Description 学生课程年度总结
 */

public class AnnualReportModel implements AnnualReportContact.IModel {

    @Override
    public Disposable submitSummary(String year, String m, String score, String tag, final ModelCallBack<RespMsgEntity> callBack) {

        // All four strings go to annualSummary unchanged and in the same order; a null callBack
        // still lets the request run, and its result is simply dropped.
        return HttpApi.getStudentApi().annualSummary(year, m, score, tag)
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
                                   if (callBack == null)
                                       return;
                                   // ConnectException is checked first and mapped to a fixed
                                   // no-network message; ApiException goes to onApiException;
                                   // anything else forwards getMessage, which may be null.
                                   if (throwable instanceof ConnectException) {
                                       callBack.onError("当前网络不可用,请检查你的网络设置");
                                   } else if (throwable instanceof ApiException) {
                                       callBack.onApiException((ApiException) throwable);
                                   } else {
                                       callBack.onError(throwable.getMessage());
                                   }
                               }
                           }
                );
    }
}
