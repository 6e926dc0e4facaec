/*
 * Fetches one page of the open-course list from the student API and hands the resulting list to a
 * ModelCallBack. It follows the same Rx chain and three-way error sorting as the detail model, and
 * it returns the Disposable so the caller can cancel the request.
 */
package com.brilafen.student.open.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.open.contract.OpenContract;
import com.brilafen.student.open.entity.OpenListEntity;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.util.List;

public class OpenModel implements OpenContract.Model {
    @Override
    public Disposable getCourseList(int page, int page_size, ModelCallBack<List<OpenListEntity>> callBack) {
        // page and page_size go to getOpenCourseList as given; this method does no range checking.
        return HttpApi.getStudentApi().getOpenCourseList(page, page_size).compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(entity -> {
                    // The request runs even with a null callback; its result is then discarded.
                    if (callBack == null) {
                        return;
                    }
                    callBack.onSuccess(entity);
                }, throwable -> {
                    if (callBack == null) {
                        return;
                    }
                    // A ConnectException becomes a fixed network-unavailable message, an
                    // ApiException goes to onApiException, and any other failure passes its own
                    // message, which may be null.
                    if (throwable instanceof ConnectException) {
                        callBack.onError("当前网络不可用,请检查你的网络设置");
                    } else if (throwable instanceof ApiException) {
                        callBack.onApiException((ApiException) throwable);
                    } else {
                        callBack.onError(throwable.getMessage());
                    }
                });
    }
}
