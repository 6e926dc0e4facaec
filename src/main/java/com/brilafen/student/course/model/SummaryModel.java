/*
 * Fetches the summary list from the student API and reports the outcome through a ModelCallBack,
 * returning the Disposable so the caller can hold or cancel the request. Failures are sorted into
 * three kinds: a connection failure becomes a fixed network-unavailable message, an ApiException
 * is passed on whole, and anything else is reduced to its message text.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.SummaryEntity;
import com.brilafen.student.course.presenter.contact.SummaryContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class SummaryModel implements SummaryContact.IModel {

    @Override
    public Disposable getSummary(final ModelCallBack<List<SummaryEntity>> callBack) {
         // The two compose steps apply in order, rxSchedulerHelper first and transformerRaw
         // second, before subscribe starts the request; the returned Disposable is the only handle
         // for stopping it.
         return HttpApi.getStudentApi()
                 .getSummary()
                 .compose(ObserverMapper.<List<SummaryEntity>>rxSchedulerHelper())
                 .compose(ObserverMapper.<List<SummaryEntity>>transformerRaw())
                 .subscribe(new Consumer<List<SummaryEntity>>() {
                     @Override
                     public void accept(List<SummaryEntity> summaryEntities) throws Exception {
                         // A null callback is allowed, and the result is then dropped without
                         // notice.
                         if (callBack != null) callBack.onSuccess(summaryEntities);
                     }
                 }, new Consumer<Throwable>() {
                     @Override
                     public void accept(Throwable throwable) throws Exception {
                         if (callBack == null) return;
                         // ConnectException is tested before ApiException, and only the remaining
                         // errors fall through to getMessage, which may itself be null.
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
