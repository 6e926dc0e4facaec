/*
 * Wraps each student-API request used here in one fixed chain. The HttpApi call builds the request
 * stream, then the two shared ObserverMapper transformers are applied, then two consumers either
 * hand the result to the ModelCallBack or sort the failure into one of its error paths. The class
 * has no fields, so instances keep no state between calls, and calls can overlap without affecting
 * each other. Each method returns the subscription's Disposable; the caller keeps it and disposes
 * it so a pending request no longer reaches the callback.
 */
package com.brilafen.student.main.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.main.entity.FitnessListEntity;
import com.brilafen.student.main.entity.SaleWxEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.entity.WeekFilterEntity;
import com.brilafen.student.main.entity.levelEntity;
import com.brilafen.student.main.presenter.contact.VideoContact;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

/**
 * Every method passes its request parameters to the matching HttpApi method in the same order and
 * without checking or converting them. A zero page or a null course_id is therefore sent exactly
 * as given.
 */
public class VideoModel implements VideoContact.IModel {

    /**
     * Requests one page of VideoEntity items. Page and limit go straight through, so paging is up
     * to the caller: after a full page of limit items, the caller asks for page + 1.
     */
    @Override
    public Disposable getIndexList(String course_id, int level_id, int star, int page, int limit, int duration, String credits, final ModelCallBack<List<VideoEntity>> callBack) {
        // The two compose steps run in order, rxSchedulerHelper first and then transformerRaw,
        // both before subscribe. Whatever either of them emits or throws is what the consumers
        // below receive.
        return HttpApi.getStudentApi().getIndexList(course_id, level_id, star, page, limit, duration, credits)
                .compose(ObserverMapper.<List<VideoEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<VideoEntity>>transformerRaw())
                .subscribe(new Consumer<List<VideoEntity>>() {
                    // Runs for each value the stream emits. With RxJava 2's consumer-based
                    // subscribe, an exception thrown from callBack.onSuccess is caught, the
                    // subscription is disposed and the throwable goes to the error consumer below.
                    // A failing success handler is therefore reported to the same callback through
                    // its error path.
                    @Override
                    public void accept(List<VideoEntity> videoEntities) throws Exception {
                        // A null callBack does not stop the request: the call is still made and
                        // its result is silently dropped.
                        if (callBack == null) return;
                        callBack.onSuccess(videoEntities);
                    }
                }, new Consumer<Throwable>() {
                    // Receives at most one failure, from the request or from either transformer.
                    // After it runs, the stream has ended and nothing more reaches callBack.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        // The checks run in order and the first match wins. A ConnectException,
                        // thrown when a connection to the server cannot be opened, becomes the
                        // fixed Chinese no-network message. A java.net.SocketTimeoutException is
                        // not a ConnectException, so it falls through to the last branch with its
                        // own message.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            // The ApiException is passed whole, so the callback can read its own
                            // fields rather than a flattened message string.
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            // Every other throwable is reduced to its message text.
                            // Throwable.getMessage may return null, so onError can receive a null
                            // string here.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Takes no request parameters and hands the emitted CustomerPhoneEntity on as it arrives.
     * Nothing is cached, so fresh data needs a new call.
     */
    @Override
    public Disposable getCustomerService(final ModelCallBack<CustomerPhoneEntity> callBack) {
        return HttpApi.getStudentApi().getCustomerPhone()
                .compose(ObserverMapper.<CustomerPhoneEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<CustomerPhoneEntity>transformerRaw())
                .subscribe(new Consumer<CustomerPhoneEntity>() {
                    @Override
                    public void accept(CustomerPhoneEntity customerPhoneEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(customerPhoneEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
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

    /**
     * Forwards user_id, video_id, rows and page in that order. Each emission is a whole List of
     * TalkListBean, so the callback receives the page at once, not item by item.
     */
    @Override
    public Disposable selectCommentList(int user_id, int video_id, int rows, int page, final ModelCallBack<List<TalkListBean>> callBack) {
        return HttpApi.getStudentApi().selectCommentList(user_id, video_id, rows, page)
                .compose(ObserverMapper.<List<TalkListBean>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<TalkListBean>>transformerRaw())
                .subscribe(new Consumer<List<TalkListBean>>() {
                    @Override
                    public void accept(List<TalkListBean> talkBeans) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(talkBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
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

    /**
     * Forwards all six values, including the reply target's id and name, with no check that they
     * fit together. The RespMsgEntity that arrives is passed on without being read here, so any
     * status it carries is left for the callback to check.
     */
    @Override
    public Disposable insertComment(String user_id, String video_id, int reply_user_id, String reply_user_name, int type, String msg, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().insertComment(user_id, video_id, reply_user_id, reply_user_name, type, msg)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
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

    /**
     * Mixes a String comment_id with an int reply_comment_id. Both are forwarded as typed, so
     * changing either type also means changing the HttpApi signature.
     */
    @Override
    public Disposable deleteComment(String user_id, String comment_id, int reply_comment_id, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().deleteComment(user_id, comment_id, reply_comment_id)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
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

    /**
     * This method's name differs from the request it makes: it calls getMyCelebrityTeacher with
     * teacher_id, and hands the single CelebrityEntity on.
     */
    @Override
    public Disposable getCelebrityTeacherInfo(int teacher_id, final ModelCallBack<CelebrityEntity> callBack) {
        return HttpApi.getStudentApi().getMyCelebrityTeacher(teacher_id)
                .compose(ObserverMapper.<CelebrityEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<CelebrityEntity>transformerRaw())
                .subscribe(new Consumer<CelebrityEntity>() {
                    @Override
                    public void accept(CelebrityEntity celebrityEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(celebrityEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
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

    /**
     * Nothing here treats an empty list specially; whatever List of String the stream emits goes
     * to onSuccess.
     */
    @Override
    public Disposable getLevelCourse(final ModelCallBack<List<String>> callBack) {
        return HttpApi.getStudentApi().getLevelCourse()
                .compose(ObserverMapper.<List<String>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<String>>transformerRaw())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(strings);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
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

    /**
     * Takes the same query values as getIndexList except duration, which this HttpApi method does
     * not accept. Keep each parameter list in step with its own HttpApi method, not with each
     * other.
     */
    @Override
    public Disposable getFitnessList(String course_id, int level_id, int star, int page, int limit, String credits, final ModelCallBack<List<FitnessListEntity>> callBack) {
        return HttpApi.getStudentApi().getFitnessList(course_id, level_id, star, page, limit, credits)
                .compose(ObserverMapper.<List<FitnessListEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<FitnessListEntity>>transformerRaw())
                .subscribe(new Consumer<List<FitnessListEntity>>() {
                    @Override
                    public void accept(List<FitnessListEntity> fitnessListEntities) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(fitnessListEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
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

    /**
     * Calls getSaleWxInfo, which takes no parameters, and hands the SaleWxEntity to the callback
     * unchanged.
     */
    @Override
    public Disposable getSaleWx(final ModelCallBack<SaleWxEntity> callBack) {
        return HttpApi.getStudentApi().getSaleWxInfo()
                .compose(ObserverMapper.<SaleWxEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<SaleWxEntity>transformerRaw())
                .subscribe(new Consumer<SaleWxEntity>() {
                    @Override
                    public void accept(SaleWxEntity saleWxEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(saleWxEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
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

    /**
     * Calls getFitnessWeek, which takes no parameters. The whole List of WeekFilterEntity arrives
     * in a single emission.
     */
    @Override
    public Disposable getWeekData(final ModelCallBack<List<WeekFilterEntity>> callBack) {
        return HttpApi.getStudentApi().getFitnessWeek()
                .compose(ObserverMapper.<List<WeekFilterEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<WeekFilterEntity>>transformerRaw())
                .subscribe(new Consumer<List<WeekFilterEntity>>() {
                    @Override
                    public void accept(List<WeekFilterEntity> weekFilterEntities) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(weekFilterEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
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

    /**
     * Calls getFitnessLevel, which takes no parameters, and hands on the List of levelEntity, with
     * the type name used exactly as declared.
     */
    @Override
    public Disposable getLevelData(final ModelCallBack<List<levelEntity>> callBack) {
        return HttpApi.getStudentApi().getFitnessLevel()
                .compose(ObserverMapper.<List<levelEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<levelEntity>>transformerRaw())
                .subscribe(new Consumer<List<levelEntity>>() {
                    @Override
                    public void accept(List<levelEntity> levelEntities) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(levelEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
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

    /**
     * The method name is spelled as declared in VideoContact.IModel and cannot be renamed here
     * alone. It calls applyFreeCourse with the four Strings in order. All four are Strings, so
     * swapping course_name and user_name still compiles.
     */
    @Override
    public Disposable appoinmentFreeCoures(String user_id, String course_id, String course_name, String user_name, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().applyFreeCourse(user_id, course_id, course_name, user_name)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        // Same error sorting as every method in this class: a change to the
                        // message or to the branch order has to be copied into each of them to
                        // keep their behaviour alike.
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
