/*
 * Requests the adult course list for one status and hands the whole list, or a classified failure,
 * to a ModelCallBack. The call passes through ObserverMapper.rxSchedulerHelper and transformerRaw
 * and is subscribed to immediately, with the Disposable returned for cancellation.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.AdultCourseEntity;
import com.brilafen.student.course.presenter.contact.MyCourseStatusContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class MyCourseStatusModel implements MyCourseStatusContact.IModel{

    /**
     * Only status is sent to getAdultCourseList, with no token or uid. Its value is forwarded
     * unchecked, so valid statuses are whatever the endpoint accepts.
     */
    @Override
    public Disposable getCourseList(int status, ModelCallBack<List<AdultCourseEntity>> callBack) {

        return HttpApi.getStudentApi().getAdultCourseList(status)
                .compose(ObserverMapper.<List<AdultCourseEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<AdultCourseEntity>>transformerRaw())
                .subscribe(new Consumer<List<AdultCourseEntity>>() {
                    @Override
                    public void accept(List<AdultCourseEntity> result) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (callBack == null) {
                            return;
                        } else {
                            // Connection failures map to the fixed network message and
                            // ApiException to onApiException. Anything else goes to onError with
                            // the exception's message, which may be null.
                            if (throwable instanceof ConnectException) {
                                callBack.onError("当前网络不可用,请检查你的网络设置");
                            } else if (throwable instanceof ApiException) {
                                callBack.onApiException((ApiException) throwable);
                            } else {
                                callBack.onError(throwable.getMessage());
                            }
                        }
                    }
                });

    }
}
