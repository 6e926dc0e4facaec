/*
 * Loads one page of the student's own courses, sorted by the given field and direction, and
 * delivers the list or an error through a ModelCallBack.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.ManagerCourseEntity;
import com.brilafen.student.course.presenter.contact.CourseAllContract;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class CourseAllModel implements CourseAllContract.IModel {
    /**
     * sortField, sortOrder, pageNo and pageSize go to getMyCourseList untouched, so paging rules,
     * such as whether pages start at 0 or 1, are decided by the server. Disposing the returned
     * Disposable stops further callbacks.
     */
    @Override
    public Disposable getMyCourseList(String sortField, String sortOrder, int pageNo, int pageSize, ModelCallBack<List<ManagerCourseEntity>> callBack) {
        return HttpApi.getStudentApi().getMyCourseList(sortField, sortOrder, pageNo, pageSize).
                compose(ObserverMapper.<List<ManagerCourseEntity>>rxSchedulerHelper()) //线程调度器
                .compose(ObserverMapper.<List<ManagerCourseEntity>>transformerRaw()) //ApiResult拦截器
                .subscribe(new Consumer<List<ManagerCourseEntity>>() {
                    @Override
                    public void accept(List<ManagerCourseEntity> response) throws Exception {
                        // A null callBack does not stop the request; the result is simply dropped.
                        if (callBack == null) return;
                        callBack.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (callBack == null) return;
                        // Same three-way error mapping as the other models: a network failure, an
                        // API error, or the throwable's own message.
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
