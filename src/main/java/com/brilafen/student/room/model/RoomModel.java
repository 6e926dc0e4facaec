/*
 * Makes the class room's backend calls and holds the shared request helper. Each interface method
 * builds a Retrofit Flowable from HttpApi and passes it to request. The helper applies
 * ObserverMapper's scheduler and raw transformers, subscribes, and turns each outcome into one
 * callback call. The other room models send their requests through the same static helper.
 */
package com.brilafen.student.room.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.room.entity.SimpleUserEntity;
import com.brilafen.student.room.presenter.contact.RoomContact;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

import java.net.ConnectException;
import java.util.List;

/**
 * Model for the class room: a classmate's card, the feedback reasons, the complaint and leaving
 * the class.
 */
public class RoomModel implements RoomContact.IModel {

    @Override
    public Disposable getStuMate(String classmateUid, ModelCallBack<SimpleUserEntity> callBack) {
        return request(HttpApi.getStudentApi().getLiveStudentMate(classmateUid), callBack);
    }

    @Override
    public Disposable getFeedbackInfo(ModelCallBack<List<String>> callBack) {
        return request(HttpApi.getStudentApi().getFeedBackInfo(), callBack);
    }

    /**
     * @param content 所选原因的 JSON 数组
     */
    @Override
    public Disposable complain(String uid, String token, int class_id, String content, ModelCallBack<RespMsgEntity> callBack) {
        // The reasons reach this method already joined into a single string; the backend receives
        // it unchanged.
        return request(HttpApi.getStudentApi().complaint(uid, token, class_id, content), callBack);
    }

    @Override
    public Disposable leave(String uid, int class_id, int class_type, String token, ModelCallBack<RespMsgEntity> callBack) {
        // leaveRoom takes class id and class type before uid and token, which differs from
        // complaint's order.
        return request(HttpApi.getStudentApi().leaveRoom(class_id, class_type, uid, token), callBack);
    }

    /**
     * 请求并分发结果: a ConnectException gives the fixed network message, an ApiException goes
     * through typed, anything else gives its message text. The room package's models all send
     * through it.
     */
    static <T> Disposable request(Flowable<Response<T>> api, final ModelCallBack<T> callBack) {
        // The scheduler transformer is applied first, then transformerRaw. The types show
        // transformerRaw turns the Response<T> stream into plain T values for the success
        // consumer.
        return api.compose(ObserverMapper.<T>rxSchedulerHelper())
                .compose(ObserverMapper.<T>transformerRaw())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T result) throws Exception {
                        // A null callback still sends the request; its result is simply dropped.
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
                        }
                        // ConnectException is tested first, so a failed connection shows the fixed
                        // message and never reaches onApiException. For example, when the device
                        // is offline the user sees that message, not the exception text.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            // getMessage may be null for some throwables, so onError must accept a
                            // null message.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
