/*
 * Groups four independent student-API requests: a paged, sorted course list for a series; booking
 * a course with a teacher at a date and time; the customer service phone; and the agreement. Each
 * method builds its request, applies the shared scheduling and result-unwrapping transformers,
 * subscribes, and returns the Disposable so the caller can cancel. No state is shared between
 * calls, and every method maps errors the same way before calling the ModelCallBack.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.CourseNewEntity;
import com.brilafen.student.course.presenter.contact.CourseCategoryContact;
import com.brilafen.student.main.entity.AgreementEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class CourseCategoryModel implements CourseCategoryContact.IModel {


    /**
     * Passes sortField, sortOrder, seriesId, pageNo and pageSize to getCourseList in that order.
     * The list reaches onSuccess exactly as decoded, with no filtering or paging logic here.
     */
    @Override
    public Disposable getCourseList(String sortField, String sortOrder, int seriesId, int pageNo, int pageSize, ModelCallBack<List<CourseNewEntity>> callBack) {
        return HttpApi.getStudentApi().getCourseList(sortField, sortOrder, seriesId, pageNo, pageSize).
                compose(ObserverMapper.<List<CourseNewEntity>>rxSchedulerHelper()) //线程调度器
                .compose(ObserverMapper.<List<CourseNewEntity>>transformerRaw()) //ApiResult拦截器
                .subscribe(new Consumer<List<CourseNewEntity>>() {
                    @Override
                    public void accept(List<CourseNewEntity> response) throws Exception {
                        // The null guard lets a caller that does not need the result still fire
                        // the request.
                        if (callBack == null) return;
                        callBack.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (callBack == null) return;
                        // ConnectException is checked first and yields the fixed no-network
                        // message. An ApiException keeps its type for onApiException, and any
                        // other throwable surfaces e.getMessage(), which can be null.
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

    /**
     * The API method takes its arguments in a different order from this one: order_date and
     * order_time first, then course_id and teacher_id. Keep that mapping when editing either
     * signature, because swapping the two ints or the two strings would still compile.
     */
    @Override
    public Disposable appointCourse(int course_id, int teacher_id, String order_date, String order_time, ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().appointCourse(order_date, order_time, course_id, teacher_id).
                compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper()) //线程调度器
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw()) //ApiResult拦截器
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity response) throws Exception {
                        // onSuccess receives the RespMsgEntity as decoded; this method does no
                        // check on its content.
                        if (callBack == null) return;
                        callBack.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (callBack == null) return;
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

    /**
     * Takes no arguments and forwards the result of getCustomerPhone to the callback, with the
     * same error handling as the other requests.
     */
    @Override
    public Disposable getCustomerService(ModelCallBack<CustomerPhoneEntity> callBack) {
        return HttpApi.getStudentApi().getCustomerPhone().
                compose(ObserverMapper.<CustomerPhoneEntity>rxSchedulerHelper()) //线程调度器
                .compose(ObserverMapper.<CustomerPhoneEntity>transformerRaw()) //ApiResult拦截器
                .subscribe(new Consumer<CustomerPhoneEntity>() {
                    @Override
                    public void accept(CustomerPhoneEntity response) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (callBack == null) return;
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

    /**
     * Fetches the agreement through getAgreement; like the phone lookup, it has no parameters and
     * differs only in the entity type.
     */
    @Override
    public Disposable getAgreement(ModelCallBack<AgreementEntity> callBack) {
        return HttpApi.getStudentApi().getAgreement().
                compose(ObserverMapper.<AgreementEntity>rxSchedulerHelper()) //线程调度器
                .compose(ObserverMapper.<AgreementEntity>transformerRaw()) //ApiResult拦截器
                .subscribe(new Consumer<AgreementEntity>() {
                    @Override
                    public void accept(AgreementEntity response) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (callBack == null) return;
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
