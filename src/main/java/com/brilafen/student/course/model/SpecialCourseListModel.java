/*
 * Fetches the SummaryDetailEntity list for one special topic id through getSpecialList and reports
 * it to a ModelCallBack. The request is composed with the two ObserverMapper transformers before
 * subscribe, and the returned Disposable ends delivery when disposed.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.SummaryDetailEntity;
import com.brilafen.student.course.presenter.contact.SpecialCourseListContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class SpecialCourseListModel implements SpecialCourseListContact.IModel {
    @Override
    public Disposable getSpecialCourseList(int specialId, final ModelCallBack<List<SummaryDetailEntity>> callBack) {
        return HttpApi.getStudentApi().getSpecialList(specialId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<List<SummaryDetailEntity>>transformerRaw())
                .subscribe(new Consumer<List<SummaryDetailEntity>>() {
                    @Override
                    public void accept(List<SummaryDetailEntity> summaryDetailEntities) throws Exception {
                        // callBack is used without a null test here, so it must be non-null when
                        // the list arrives.
                        callBack.onSuccess(summaryDetailEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // A ConnectException shows the fixed network text, an ApiException is
                        // passed on as is, and others such as SocketTimeoutException forward their
                        // own message, which can be null.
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
