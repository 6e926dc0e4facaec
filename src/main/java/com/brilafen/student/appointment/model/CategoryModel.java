/*
 * Loads dance categories, and the series within one category, from the student API. Both methods
 * build the same pipeline: ObserverMapper's scheduling transformer followed by its raw-response
 * transformer. Each then subscribes with one consumer for the value and one for errors, and both
 * forward to the given ModelCallBack. The methods keep no state between calls, and each returns
 * its own Disposable.
 */
package com.brilafen.student.appointment.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.appointment.entity.CategoryEntity;
import com.brilafen.student.appointment.entity.SeriesEntity;
import com.brilafen.student.appointment.presenter.contact.CategoryContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class CategoryModel implements CategoryContact.IModel {


    /**
     * Requests the full category list with no parameters; the caller keeps the returned Disposable
     * to cancel a request still in flight.
     */
    @Override
    public Disposable geCategorList(final ModelCallBack<List<CategoryEntity>> callBack) {

        return HttpApi.getStudentApi()
                .getDanceCategory()
                .compose(ObserverMapper.<List<CategoryEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<CategoryEntity>>transformerRaw())
                .subscribe(new Consumer<List<CategoryEntity>>() {
                    @Override
                    public void accept(List<CategoryEntity> categoryEntities) throws Exception {
                        // A null callback drops the list; otherwise the list is forwarded
                        // unchanged, empty or not.
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(categoryEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // Three-way split: a ConnectException yields a fixed network message, an
                        // ApiException reaches onApiException with its code intact, and other
                        // errors pass getMessage(), which may be null.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends categoryId as given, with no range or existence check on the client side.
     */
    @Override
    public Disposable getSeriesById(int categoryId,final ModelCallBack<List<SeriesEntity>> callBack) {

        // Same transformers as the category request, so this result reaches the callback the same
        // way.
        return HttpApi.getStudentApi()
                .getDanceSeries(categoryId)
                .compose(ObserverMapper.<List<SeriesEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<SeriesEntity>>transformerRaw())
                .subscribe(new Consumer<List<SeriesEntity>>() {
                    @Override
                    public void accept(List<SeriesEntity> seriesEntities) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(seriesEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // Error routing matches geCategorList exactly, so a caller handles both
                        // requests with the same callback logic.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
