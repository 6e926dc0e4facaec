/*
 * Fetches the teacher-selection data for one course from the student API and hands the decoded
 * result, or a mapped error, to a ModelCallBack. The returned Disposable is the caller's handle
 * for cancelling the request.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.ChooseTeacherEntity;
import com.brilafen.student.course.presenter.contact.ChooseTeacherContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class ChooseTeacherModel implements ChooseTeacherContact.IModel {


    /**
     * courseId is passed unchanged to getCourseCategoryEntity. The two compose steps apply the
     * shared scheduling and result unwrapping, and subscribe starts the request.
     */
    @Override
    public Disposable getCourseCategory(int courseId, ModelCallBack<ChooseTeacherEntity> callBack) {

        return HttpApi.getStudentApi().getCourseCategoryEntity(courseId).
                compose(ObserverMapper.<ChooseTeacherEntity>rxSchedulerHelper()) //线程调度器
                .compose(ObserverMapper.<ChooseTeacherEntity>transformerRaw()) //ApiResult拦截器
                .subscribe(new Consumer<ChooseTeacherEntity>() {
                    @Override
                    public void accept(ChooseTeacherEntity response) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (callBack == null) return;
                        // A connection failure gets a fixed message telling the user the network
                        // is unavailable, an ApiException goes to onApiException, and any other
                        // error passes its own message, which may be null.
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
