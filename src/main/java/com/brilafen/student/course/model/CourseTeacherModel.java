/*
 * Loads the teachers' schedule entries for a course detail and books one of them, both as
 * asynchronous student-API requests reported through a ModelCallBack. Each method applies the same
 * two ObserverMapper transformers, subscribes immediately, and maps failures into onError or
 * onApiException. The returned Disposable is the caller's handle for stopping delivery. The two
 * calls share no state, so booking does not refresh the list by itself.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.presenter.contact.CourseTeacherContact;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class CourseTeacherModel implements CourseTeacherContact.IModel{

    /**
     * cpd is sent as text, so 15 becomes "15". The two nulls and the fixed 1 are positional
     * arguments of getPlanByDetailId, while page and size pass through unchanged for paging.
     */
    @Override
    public Disposable getCourseTeacher(int cpd, int page, int size, ModelCallBack<List<ScheduleCourseEntity>> callBack) {

        return HttpApi.getStudentApi().getPlanByDetailId(String.valueOf(cpd), null, null, 1, page, size)
                    .compose(ObserverMapper.<List<ScheduleCourseEntity>>rxSchedulerHelper())
                    .compose(ObserverMapper.<List<ScheduleCourseEntity>>transformerRaw())
                    .subscribe(new Consumer<List<ScheduleCourseEntity>>() {
                        @Override
                        public void accept(List<ScheduleCourseEntity> result) throws Exception {
                            if(callBack != null) {
                                callBack.onSuccess(result);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if(callBack == null){
                                return ;
                            }else{
                                // A connection failure gets the fixed network message instead of
                                // the raw exception text. ApiException keeps its own details for
                                // the callback, and any other error forwards getMessage().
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

    /**
     * The booking target id moves from first parameter to last: appoint(9, token, uid) calls
     * appointScheduleCourse(token, uid, 9). The RespMsgEntity reply is handed straight to
     * onSuccess.
     */
    @Override
    public Disposable appoint(int id, String token, String uid,ModelCallBack<RespMsgEntity> callBack) {

        return HttpApi.getStudentApi().appointScheduleCourse(token, uid, id)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity result) throws Exception {
                        // With a null callBack the booking request has still been sent; only its
                        // reply is ignored.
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
