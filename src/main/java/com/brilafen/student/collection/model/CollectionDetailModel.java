/*
 * Backs the network calls of the course detail screen: adding and removing a favourite, recording
 * a WeChat share, fetching share info, video details and the sales WeChat info, and applying for a
 * free course. Each method builds one request on HttpApi's student API, applies rxSchedulerHelper
 * and then transformerRaw, and subscribes with two consumers. One forwards the result to
 * onSuccess; the other sorts failures into onError or onApiException. The class keeps no state, so
 * the calls are independent of each other, and each returned Disposable cancels only its own
 * request.
 */
package com.brilafen.student.collection.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.collection.presenter.contact.CollectionDetailContact;
import com.brilafen.student.main.entity.SaleWxEntity;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class CollectionDetailModel implements CollectionDetailContact.IModel {
    /**
     * Passes all nine request values to the API in the order received; courseId is a String here,
     * while removeFavorate takes it as an int.
     */
    @Override
    public Disposable addFavorate(String userId, String token,int courseType,
                                  String courseId,int type,String courseTitle,
                                  String thumbnailUrl, int localType, int localId,
                                  final ModelCallBack<RespMsgEntity> callBack) {
        // Composes rxSchedulerHelper before transformerRaw, the same order used in every method
        // here; swapping the two changes which stream each transformer receives.
        return HttpApi.getStudentApi().addFavorate(userId,token,courseType,courseId,type,courseTitle,
                thumbnailUrl,localType,localId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity entity) throws Exception {
                        // A null callback is allowed: the request still runs and its result is
                        // ignored, and the same check guards every consumer in the class.
                        if(callBack==null) return;
                        callBack.onSuccess(entity);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack==null) return;
                        // ConnectException is tested first and turned into a fixed Chinese message
                        // saying the network is unavailable and the settings should be checked;
                        // ApiException goes to onApiException unchanged.
                        if (e instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if(e instanceof ApiException){
                            callBack.onApiException((ApiException) e);
                        }else {
                            // Any other failure passes its message, which can be null for
                            // exceptions created without one.
                            callBack.onError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Identifies the favourite only by course type and numeric course id, without the title,
     * thumbnail or local fields that adding sends.
     */
    @Override
    public Disposable removeFavorate(String userId, String token, int courseType,
                                     int courseId, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().removeFavorate(userId,token,courseType,courseId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity entity) throws Exception {
                        if(callBack==null) return;
                        callBack.onSuccess(entity);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack==null) return;
                        if (e instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if(e instanceof ApiException){
                            callBack.onApiException((ApiException) e);
                        }else {
                            callBack.onError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Reports a share through the API's sharetoWx call; type and shareType are sent as given, and
     * the reply is a RespMsgEntity.
     */
    @Override
    public Disposable shareToWx(String userId, String token, int courseType, String courseId,
                                int type, int shareType, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi().sharetoWx(userId,token,courseType,courseId,type,shareType)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity entity) throws Exception {
                        if(callBack==null) return;
                        callBack.onSuccess(entity);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack==null) return;
                        if (e instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if(e instanceof ApiException){
                            callBack.onApiException((ApiException) e);
                        }else {
                            callBack.onError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Unlike the other calls that carry a token, this one takes no user id and puts the token
     * third, after type and course id, followed by appId.
     */
    @Override
    public Disposable getShareInfo(int type,int courseId, String token, int appId,
                                   final ModelCallBack<ShareEntity> callBack) {
        return HttpApi.getStudentApi().getShareInfo(type,courseId, token,appId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<ShareEntity>() {
                    @Override
                    public void accept(ShareEntity video) throws Exception {
                        if(callBack==null) return;
                        callBack.onSuccess(video);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack==null) return;
                        if (e instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if(e instanceof ApiException){
                            callBack.onApiException((ApiException) e);
                        }else {
                            callBack.onError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Needs only the video id and the token; the VideoEntity reply goes to onSuccess.
     */
    @Override
    public Disposable getVideoDetail(int videoId, String token,
                                     final ModelCallBack<VideoEntity> callBack) {
        return HttpApi.getStudentApi().getVideoDetail(videoId,token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<VideoEntity>() {
                    @Override
                    public void accept(VideoEntity video) throws Exception {
                        if(callBack==null) return;
                        // The reply is passed on as received; the model keeps no reference to it.
                        callBack.onSuccess(video);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack==null) return;
                        if (e instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if(e instanceof ApiException){
                            callBack.onApiException((ApiException) e);
                        }else {
                            callBack.onError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends no arguments of its own; only the callback is supplied.
     */
    @Override
    public Disposable getSaleWx(final ModelCallBack<SaleWxEntity> callBack) {
        return HttpApi.getStudentApi().getSaleWxInfo()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<SaleWxEntity>() {
                    @Override
                    public void accept(SaleWxEntity entity) throws Exception {
                        if(callBack==null) return;
                        callBack.onSuccess(entity);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack==null) return;
                        if (e instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if(e instanceof ApiException){
                            callBack.onApiException((ApiException) e);
                        }else {
                            callBack.onError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Maps to the API's applyFreeCourse, sending the user, token, course id and the phone number
     * given for the request.
     */
    @Override
    public Disposable appoinmentFreeCoures(String userId, String token, String courseId,
                                           String phoneNum, final ModelCallBack<RespMsgEntity> callBack) {
        // phoneNum is sent as given; this model does no format check on it.
        return HttpApi.getStudentApi().applyFreeCourse(userId,token,courseId,phoneNum)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity entity) throws Exception {
                        if(callBack==null) return;
                        callBack.onSuccess(entity);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(callBack==null) return;
                        if (e instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if(e instanceof ApiException){
                            callBack.onApiException((ApiException) e);
                        }else {
                            callBack.onError(e.getMessage());
                        }
                    }
                });
    }
}
