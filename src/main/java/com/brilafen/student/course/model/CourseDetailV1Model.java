/*
 * Loads the information for one course by its id from the student API and passes the decoded
 * CourseInfoEntity, or a mapped error, to a ModelCallBack.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.CourseInfoEntity;
import com.brilafen.student.course.presenter.contact.CourseDetailV1Contact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class CourseDetailV1Model implements CourseDetailV1Contact.IModel {

    /**
     * course_id goes to getCourseInfo as given. The caller must keep the returned Disposable if
     * the request may need cancelling.
     */
    @Override
    public Disposable getCourseInfo(int course_id, ModelCallBack<CourseInfoEntity> callBack) {
        return HttpApi.getStudentApi().getCourseInfo(course_id).
                compose(ObserverMapper.<CourseInfoEntity>rxSchedulerHelper()) //线程调度器
                .compose(ObserverMapper.<CourseInfoEntity>transformerRaw()) //ApiResult拦截器
                .subscribe(new Consumer<CourseInfoEntity>() {
                    @Override
                    public void accept(CourseInfoEntity response) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (callBack == null) return;
                        // Errors split three ways: no connection gives a fixed network message, an
                        // ApiException goes to onApiException, and anything else passes
                        // e.getMessage(), which may be null.
                        if (e instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (e instanceof ApiException) {
                            callBack.onApiException((ApiException) e);
                        } else {
                            callBack.onError(e.getMessage());
                        }
                    }
                });

    }
}
