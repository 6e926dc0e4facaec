/*
 * Loads a page of ChangedCourseEntity records for stuDate to endDate from the student API and
 * reports the outcome through a ModelCallBack. The request passes through
 * ObserverMapper.rxSchedulerHelper() and then transformerRaw() before subscribe, and the returned
 * Disposable lets the caller stop delivery. Each consumer returns early when callBack is null, so
 * a caller may pass none.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.ChangedCourseEntity;
import com.brilafen.student.course.presenter.contact.ChangedCoursesContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class ChangedCoursesModel implements ChangedCoursesContact.IModel {
    @Override
    public Disposable getChangedCourses(String stuDate, String endDate, int page,final int pageSize,final ModelCallBack<List<ChangedCourseEntity>> callBack) {
        return HttpApi.getStudentApi().getFlow(stuDate, endDate, page,pageSize)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<List<ChangedCourseEntity>>transformerRaw())
                .subscribe(new Consumer<List<ChangedCourseEntity>>() {
                    @Override
                    public void accept(List<ChangedCourseEntity> changedCourseEntities) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(changedCourseEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // Only ConnectException gets the fixed network-unavailable text; errors
                        // such as SocketTimeoutException or UnknownHostException are not
                        // ConnectException subclasses and fall to the last branch, which forwards
                        // getMessage() and may pass null when the throwable has no message.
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
