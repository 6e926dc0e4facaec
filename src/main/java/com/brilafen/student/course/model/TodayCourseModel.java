/*
 * Issues three course requests for a given user id and token: today's course, cancelling a course,
 * and changing the teacher of a course. Each is a one-shot RxJava chain through the two
 * ObserverMapper transformers that returns its Disposable immediately and keeps no state, so calls
 * may be made in any order. A success result reaches the listener only when the listener is
 * non-null. Failures are split into a ConnectException (a fixed message), an ApiException (passed
 * through unchanged) and everything else (the exception's message).
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.CancelCourseEntity;
import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.course.presenter.contact.TodayCourseContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class TodayCourseModel implements TodayCourseContact.IModel {
    @Override
    public Disposable getTodayCourse(String uid, String fdUserToken, final ModelCallBack<CourseEntity> listener) {
        // Both consumers run after this method has returned. The caller keeps the returned
        // Disposable to stop them.
        return HttpApi.getStudentApi().getTodayCourse(uid, fdUserToken)
                .compose(ObserverMapper.<CourseEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<CourseEntity>transformerRaw())
                .subscribe(new Consumer<CourseEntity>() {
                    @Override
                    public void accept(CourseEntity courseEntity) throws Exception {
                        // A null listener only skips the success delivery.
                        if (listener == null) return;
                        listener.onSuccess(courseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ConnectException is matched before ApiException, so a connection failure
                        // always produces the fixed message.
                        if (throwable instanceof ConnectException) {
                            listener.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
                        } else if (throwable instanceof ApiException) {
                            listener.onApiException((ApiException) throwable);
                        } else {
                            listener.onError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public Disposable cancelCourse(int courseId, String uid, String fdUserToken, final ModelCallBack<CancelCourseEntity> listener) {
        // courseId comes first here, followed by uid and token, which is the order the API method
        // takes.
        return HttpApi.getStudentApi().cancelCourse(courseId, uid, fdUserToken)
                .compose(ObserverMapper.<CancelCourseEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<CancelCourseEntity>transformerRaw())
                .subscribe(new Consumer<CancelCourseEntity>() {
                    @Override
                    public void accept(CancelCourseEntity cancelCourseEntity) throws Exception {
                        if (listener == null) return;
                        // The reply is parsed as a CancelCourseEntity rather than a generic
                        // message entity.
                        listener.onSuccess(cancelCourseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ConnectException) {
                            listener.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
                        } else if (throwable instanceof ApiException) {
                            listener.onApiException((ApiException) throwable);
                        } else {
                            listener.onError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public Disposable changeTeacher(int courseId, String uid, String fdUserToken, final ModelCallBack<CourseEntity> listener) {
        // The reply is parsed as a CourseEntity, the same type that getTodayCourse delivers.
        return HttpApi.getStudentApi().changeTeacher(courseId, uid, fdUserToken)
                .compose(ObserverMapper.<CourseEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<CourseEntity>transformerRaw())
                .subscribe(new Consumer<CourseEntity>() {
                    @Override
                    public void accept(CourseEntity courseEntity) throws Exception {
                        if (listener == null) return;
                        listener.onSuccess(courseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ConnectException) {
                            listener.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
                        } else if (throwable instanceof ApiException) {
                            listener.onApiException((ApiException) throwable);
                        } else {
                            listener.onError(throwable.getMessage());
                        }
                    }
                });
    }

}
