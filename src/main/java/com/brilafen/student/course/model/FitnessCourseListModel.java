/*
 * Lists a student's already-booked courses page by page and cancels a booking, delivering each
 * outcome to a ModelCallBack named resultCall. Both requests come from the student API, run
 * through ObserverMapper.rxSchedulerHelper and transformerRaw in that order, and are subscribed to
 * at once, returning the Disposable to the caller. Success and failure are routed to separate
 * consumers, and failures are sorted by exception type before reaching the callback.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.AlreadyCourseList;
import com.brilafen.student.course.entity.CancelCourseEntity;
import com.brilafen.student.course.presenter.contact.FitnessCourseListContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class FitnessCourseListModel implements FitnessCourseListContact.IModel{

    /**
     * id, page and pageSize are passed straight through after token and uid, so page numbering and
     * size limits are whatever getAlreadyCourseList accepts. A null resultCall discards both
     * outcomes.
     */
    @Override
    public Disposable getClassCourseInfo(String token, String uid, int id, int page, int pageSize, ModelCallBack<List<AlreadyCourseList>> resultCall) {

        return HttpApi.getStudentApi().getAlreadyCourseList(token, uid, id ,page, pageSize) .compose(ObserverMapper.<List<AlreadyCourseList>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<AlreadyCourseList>>transformerRaw())
                .subscribe(new Consumer<List<AlreadyCourseList>>() {
                    @Override
                    public void accept(List<AlreadyCourseList> list) throws Exception {
                        if (resultCall == null) {
                            return;
                        }
                        resultCall.onSuccess(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (resultCall == null) {
                            return;
                        } else {
                            // Same three-way error mapping as the other models: ConnectException
                            // to a fixed message, ApiException intact, otherwise the throwable's
                            // message, possibly null.
                            if (throwable instanceof ConnectException) {
                                resultCall.onError("当前网络不可用,请检查你的网络设置");
                            } else if (throwable instanceof ApiException) {
                                resultCall.onApiException((ApiException) throwable);
                            } else {
                                resultCall.onError(throwable.getMessage());
                            }
                        }
                    }
                });

    }

    /**
     * The id leads both here and in cancelCourse, so the arguments keep their order. On success
     * the CancelCourseEntity reply goes straight to onSuccess.
     */
    @Override
    public Disposable getCancelCourse(int id, String token, String uid, ModelCallBack<CancelCourseEntity> resultCall) {

        return HttpApi.getStudentApi().cancelCourse(id, token, uid)
                .compose(ObserverMapper.<CancelCourseEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<CancelCourseEntity>transformerRaw())
                .subscribe(new Consumer<CancelCourseEntity>() {
                    @Override
                    public void accept(CancelCourseEntity result) throws Exception {
                        // The success path tolerates a null resultCall by returning without a
                        // call.
                        if (resultCall == null) {
                            return;
                        } else  {
                            resultCall.onSuccess(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ConnectException) {
                            resultCall.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            resultCall.onApiException((ApiException) throwable);
                        } else {
                            resultCall.onError(throwable.getMessage());
                        }

                    }
                });

    }
}
