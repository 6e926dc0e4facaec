/*
 * Performs the network requests behind the video detail contract: loading comment pages, adding
 * and deleting comments, recording a browse, and adding or removing a collect. Every method has
 * one shape. HttpApi.getStudentApi() builds the call, and ObserverMapper's rxSchedulerHelper then
 * transformerRaw are composed in that order. The subscription forwards the value to onSuccess or
 * sorts the Throwable into onError or onApiException. The class holds no fields, so calls are
 * independent and the returned Disposable is the only handle for cancelling one.
 */
package com.brilafen.student.ugc.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.ugc.contract.UgcDetailContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class UgcDetailModel implements UgcDetailContract.IModel {

    public UgcDetailModel() {

    }

    @Override
    public Disposable selectCommentList(int videoId, int page, int pageSize, ModelCallBack<List<TalkListBean>> callBack) {

        // videoId, page and pageSize go straight to selectUgcComments unchanged; no paging math
        // happens here, so page numbering follows whatever the caller passes.
        return HttpApi.getStudentApi().selectUgcComments(videoId, page, pageSize)
                .compose(ObserverMapper.<List<TalkListBean>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<TalkListBean>>transformerRaw())
                .subscribe(new Consumer<List<TalkListBean>>() {
                    @Override
                    public void accept(List<TalkListBean> result) throws Exception {
                        // The null check is inside the consumer, so a request made with a null
                        // callBack still goes out and its result is discarded.
                        if (callBack == null) return;
                        callBack.onSuccess(result);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every method here shares this error branch. A ConnectException maps to
                        // the fixed network-unavailable message, and an ApiException is cast and
                        // handed over whole so the callback can read its fields. Any other
                        // Throwable supplies getMessage(), which can be null.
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
     * Returns as soon as the request is subscribed; the outcome arrives later through callBack on
     * one of the two consumers.
     */
    @Override
    public Disposable insertComment(String authorization, String token, int videoId, String commentText, ModelCallBack<RespMsgEntity> callBack) {

        // authorization and token are passed through in that order with the video id and the raw
        // comment text. No trimming or empty check happens here, so an empty comment is sent as
        // is.
        return HttpApi.getStudentApi().insertUgcComment(authorization, token, videoId, commentText)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity result) throws Exception {
                        if (callBack == null) return;
                        // The RespMsgEntity is forwarded without being inspected here.
                        callBack.onSuccess(result);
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

    @Override
    public Disposable deleteComment(String authorization, String token, int commentId, ModelCallBack<RespMsgEntity> callBack) {

        // Deletion is keyed by commentId alone; no video id is part of this request.
        return HttpApi.getStudentApi().deleteUgcComment(authorization, token, commentId)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity result) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(result);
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

    @Override
    public Disposable insertBrowse(int videoId, ModelCallBack<RespMsgEntity> callBack) {

        // Recording a browse needs only the video id, with no token or user id, unlike the other
        // write calls in this class.
        return HttpApi.getStudentApi().insertUgcBrowse(videoId)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity result) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(result);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed browse record still reaches the callback through the same
                        // split; nothing here retries it.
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

    @Override
    public Disposable insertCollect(String authorization, String token, int videoId, ModelCallBack<RespMsgEntity> callBack) {

        // The two strings go to insertUgcCollect in the order received, ahead of the video id.
        return HttpApi.getStudentApi().insertUgcCollect(authorization, token, videoId)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity result ) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(result);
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

    @Override
    public Disposable deleteCollect(String authorization, String token, int videoId, ModelCallBack<RespMsgEntity> callBack) {

        // Removal is sent by videoId, the same key as insertion, so both collect calls address a
        // video rather than a separate collect id.
        return HttpApi.getStudentApi().deleteUgcCollect(authorization, token, videoId)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity result ) throws Exception {
                        if (callBack == null) return;
                        // Success only forwards the response; any local collected flag is left to
                        // the callback to update.
                        callBack.onSuccess(result);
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
}
