/*
 * Loads one page of the course list for a category. selectCourseList forwards current_page,
 * page_size and category_id, with oss_uid and oss_token, to the student API. It applies
 * ObserverMapper's two transformers and delivers the resulting list to onSuccess. Failures become
 * a fixed network-unavailable message for ConnectException, an onApiException call for
 * ApiException, or onError with the throwable's message otherwise.
 */
package com.brilafen.student.trainingplan.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.trainingplan.contract.CourseApplyContract;
import com.brilafen.student.trainingplan.entity.CourseApplyEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class CourseApplyModel implements CourseApplyContract.IModel {
    @Override
    public Disposable selectCourseList(String oss_uid, String oss_token, int current_page, int page_size, int category_id, final ModelCallBack<List<CourseApplyEntity>> callBack) {
        return HttpApi.getStudentApi().selectCourseList(oss_uid,oss_token,current_page,page_size,category_id)
                .compose(ObserverMapper.<List<CourseApplyEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<CourseApplyEntity>>transformerRaw())
                .subscribe(new Consumer<List<CourseApplyEntity>>() {
                    @Override
                    public void accept(List<CourseApplyEntity> courseApplyEntities) throws Exception {
                        // A null callBack skips success delivery.
                        if (callBack == null)
                            return;
                        callBack.onSuccess(courseApplyEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ConnectException is checked before ApiException, so a failed connection
                        // always reports the fixed message.
                        if(throwable instanceof ConnectException)
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        else if (throwable instanceof ApiException)
                            callBack.onApiException((ApiException)throwable);
                        else callBack.onError(throwable.getMessage());
                    }
                });
    }
}
