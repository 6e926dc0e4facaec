/*
 * Fetches the current user's profile from the student API and hands the result to a ModelCallBack.
 * The request passes through ObserverMapper's scheduling transformer and then its raw-response
 * transformer before subscribing. The value goes to onSuccess, and a failure goes to one of the
 * callback's two error methods.
 */
package com.brilafen.student.appointment.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.appointment.presenter.contact.AppointCourseContact;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.UserEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class AppointCourseModel implements AppointCourseContact.IModel {

    @Override
    public Disposable getUserInfo(String uid, String token, final ModelCallBack<UserEntity> callBack) {
        // The Disposable goes back to the caller to cancel the request; the callback is captured
        // only by the two consumers.
        return HttpApi.getStudentApi()
                .getUserInfo(uid, token)
                .compose(ObserverMapper.<UserEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<UserEntity>transformerRaw())
                .subscribe(new Consumer<UserEntity>() {
                    @Override
                    public void accept(UserEntity userEntity) throws Exception {
                        // With a null callback the profile is dropped without error.
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(userEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // Connection failures get a fixed message, an ApiException keeps its type
                        // for onApiException, and any other error passes its own message, which
                        // can be null.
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


}
