/*
 * Runs the profile model's network calls. Each method builds a request through HttpApi's student
 * API, applies ObserverMapper's scheduler helper and then its raw transformer, and subscribes at
 * once. It returns the Disposable so the caller can cancel the request. Results and failures come
 * back through a ModelCallBack, and failures are sorted into three kinds: API errors, connection
 * failures with a fixed message, and everything else with the throwable's own message. A null
 * callback is allowed: the request still runs, but its outcome is dropped.
 */
package com.brilafen.student.profile.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.presenter.contact.UserInfoContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class UserInfoModel implements UserInfoContact.IModel{

    /**
     * Reads the stored user token itself and sends the entity's uid for both of the first two
     * request parameters, then name, openid, sex, birthday and token. The entity must be non-null,
     * since its getters are called before any request is made.
     */
    @Override
    public Disposable patchStudentInfo(UserEntity entity, String openid, ModelCallBack<RespMsgEntity> callBack) {
        String token = GlobalSetting.getFdUserToken();
        return HttpApi.getStudentApi()
                    .patchStudentInfo(entity.getUid(),
                            entity.getUid(),
                            entity.getName(),
                            openid,
                            entity.getSex(),
                            entity.getBirthday(),
                            token)
                    .compose(ObserverMapper.rxSchedulerHelper())
                    .compose(ObserverMapper.transformerRaw())
                    .subscribe(new Consumer<RespMsgEntity>() {
                        @Override
                        public void accept(RespMsgEntity respMsgEntity) throws Exception {
                            // The null check runs on each delivery, so a caller may pass no
                            // callback and just fire the update.
                            if (callBack == null) return;
                            callBack.onSuccess(respMsgEntity);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (callBack == null) return;
                            // Order matters here: ApiException is tested first so server errors
                            // reach onApiException with their code intact, and a ConnectException
                            // gets a fixed message instead of its own text.
                            if (throwable instanceof ApiException) {
                                callBack.onApiException((ApiException) throwable);
                            } else if (throwable instanceof ConnectException) {
                                callBack.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e!");
                            } else {
                                // Any other failure forwards getMessage(), which can be null for
                                // exceptions built without a message.
                                callBack.onError(throwable.getMessage());
                            }
                        }
                    });
    }

    /**
     * Unlike patchStudentInfo, this sends no user token; only fileType and userId reach the
     * request. Errors are routed the same way as above.
     */
    @Override
    public Disposable getQiniuToken(String fileType, String userId, ModelCallBack<QNTokenEntity> callBack) {
        return HttpApi.getStudentApi()
                .getQiniuToken(fileType,userId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<QNTokenEntity>() {
                    @Override
                    public void accept(QNTokenEntity qnTokenEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(qnTokenEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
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
}
