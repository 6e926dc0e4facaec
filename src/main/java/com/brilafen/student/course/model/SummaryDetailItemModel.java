/*
 * Serves a summary detail item screen with two independent loads: a page of ScheduleCourseEntity
 * plans for one detail id, and the BasicTypeItemEntity list for one tab layout id. Each method
 * builds its own request, runs it through ObserverMapper.rxSchedulerHelper() and then
 * transformerRaw(), and returns the Disposable so the caller can stop it. Success and error
 * consumers both return quietly when callBack is null, and errors map the same way in both
 * methods.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.BasicTypeItemEntity;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.presenter.contact.SummaryDetailItemContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class SummaryDetailItemModel implements SummaryDetailItemContact.IModel {

    @Override
    public Disposable getPlanByDetailId(int detailId, int page, int pageSize, final ModelCallBack<List<ScheduleCourseEntity>> callBack) {
        // Uses the same endpoint as ProductCourseListModel but keys it by detail id: detailId 12,
        // page 1, pageSize 20 sends getPlanByDetailId("12", null, null, 1, 1, 20), leaving the tab
        // and course-type slots null.
        return HttpApi.getStudentApi().getPlanByDetailId(String.valueOf(detailId), null, null, 1, page, pageSize)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<List<ScheduleCourseEntity>>transformerRaw())
                .subscribe(new Consumer<List<ScheduleCourseEntity>>() {
                    @Override
                    public void accept(List<ScheduleCourseEntity> scheduleCourseEntities) throws Exception {
                        if (callBack != null) {
                            callBack.onSuccess(scheduleCourseEntities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // ConnectException gets the fixed network message, ApiException is handed
                        // over unchanged, and anything else forwards getMessage(), which can be
                        // null.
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
    public Disposable getBasicIModel(int tabLayoutId, final ModelCallBack<List<BasicTypeItemEntity>> callBack) {

        // tabLayoutId goes straight to getBasicTypeList, and no page arguments are sent.
        return HttpApi.getStudentApi().getBasicTypeList(tabLayoutId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<List<BasicTypeItemEntity>>transformerRaw())
                .subscribe(new Consumer<List<BasicTypeItemEntity>>() {
                    @Override
                    public void accept(List<BasicTypeItemEntity> basicIModels) throws Exception {
                        // An empty list is still passed to onSuccess; only a null callBack stops
                        // delivery.
                        if (callBack != null) {
                            callBack.onSuccess(basicIModels);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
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
