/*
 * Wraps four student API requests (a course record, an image url upload for a course, a
 * getQiniuToken token, and a grade status), each as an RxJava chain that passes through two
 * ObserverMapper transformers and ends in a pair of consumers. Each method returns the
 * subscription's Disposable at once, so the caller can cancel it, and delivers the outcome later
 * through the given ModelCallBack. A parsed entity goes to onSuccess, an ApiException to
 * onApiException, and anything else to onError as a string. No state is kept between calls, so
 * user id and token are passed in on every request.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.CourseRecordEntity;
import com.brilafen.student.course.presenter.contact.RecordCourseContract;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.room.entity.UpGradeStatusEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

/**
 * 上传课程保存的数据
 */
public class RecordCourseModel implements RecordCourseContract.IModel {
    @Override
    public Disposable getCourseRecord(String uid, String fdUserToken, int courseSId, final ModelCallBack<CourseRecordEntity> callBack) {
        // Nothing is sent until subscribe at the end of this chain. The Disposable is returned
        // without waiting for the reply, and disposing it before the reply arrives means neither
        // consumer below is called.
        return HttpApi.getStudentApi().getCourseRecord(uid, fdUserToken, courseSId)
                .compose(ObserverMapper.<CourseRecordEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<CourseRecordEntity>transformerRaw())
                .subscribe(new Consumer<CourseRecordEntity>() {
                    @Override
                    public void accept(CourseRecordEntity followedTopicEntities) throws Exception {
                        // A null callback is allowed: the request still runs, but its result is
                        // dropped here.
                        if (callBack == null) return;
                        callBack.onSuccess(followedTopicEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The same null guard as on success, so with a null callback failures are
                        // swallowed too.
                        if (callBack == null) return;

                        // ConnectException is matched first and turned into a fixed message
                        // string, so the caller gets that text instead of the exception's own
                        // message.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
                        } else if (throwable instanceof ApiException) {
                            // Server-side errors keep their ApiException type, so the caller can
                            // read its code as well as its message.
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            // Any other failure passes its own getMessage(), which is null for
                            // exceptions built without a message.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public Disposable uploadImage(String userId, String fdUserToken, int courseId, String url, final ModelCallBack<RespMsgEntity> callBack) {
        // Sends the image url for courseId and receives a RespMsgEntity. The null guards and the
        // three-way error split are the same as in getCourseRecord.
        return HttpApi.getStudentApi().uploadImage(userId, fdUserToken, courseId, url)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity followedTopicEntities) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(followedTopicEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;

                        if (throwable instanceof ConnectException) {
                            callBack.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public Disposable getQiniuToken(String userId, String fdUserToken, final ModelCallBack<QNTokenEntity> callBack) {
        // Takes no course id, only user id and token.
        return HttpApi.getStudentApi().getQiniuToken(userId,fdUserToken)
                .compose(ObserverMapper.<QNTokenEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<QNTokenEntity>transformerRaw())
                .subscribe(new Consumer<QNTokenEntity>() {
                    @Override
                    public void accept(QNTokenEntity followedTopicEntities) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(followedTopicEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack == null) return;

                        // Unlike the two methods above, ApiException is tested before
                        // ConnectException here, and the connection message is a different string
                        // constant ending in '!'.
                        if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else if (throwable instanceof ConnectException) {
                            callBack.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e!");
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public Disposable getGradeStatus(String userId, String fdUserToken, int courseId, final ModelCallBack<UpGradeStatusEntity> callBack) {
        // Asks for the grade status of one course and delivers an UpGradeStatusEntity. Errors are
        // tested in the same order as in getQiniuToken.
        return HttpApi.getStudentApi().getGradeStatus(userId, fdUserToken, courseId)
                .compose(ObserverMapper.<UpGradeStatusEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<UpGradeStatusEntity>transformerRaw())
                .subscribe(new Consumer<UpGradeStatusEntity>() {
                    @Override
                    public void accept(UpGradeStatusEntity upGradeStatusEntity) throws Exception {
                        if(callBack == null) return;
                        callBack.onSuccess(upGradeStatusEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack == null) return;
                        if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else if (throwable instanceof ConnectException) {
                            // This connection-failure text is a separate constant, not the one the
                            // other three requests in this class use.
                            callBack.onError("\u7f51\u7edc\u8bf7\u6c42\u8d85\u65f6!");
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
