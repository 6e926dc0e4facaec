/*
 * Sends the student's profile to the student API as one patch request, using the stored user
 * token, and routes the outcome to a ModelCallBack. Responses pass through a scheduler transformer
 * and a raw-response transformer before the success consumer. Errors are split three ways: API
 * errors, connection failures with a fixed network message, and anything else with the throwable's
 * own message. The returned Disposable lets the caller cancel the request.
 */
package com.brilafen.student.profile.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.presenter.contact.BabyInfoContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class BabyInfoModel implements BabyInfoContact.IModel{


    @Override
    public Disposable patchStudentInfo(UserEntity userEntity, ModelCallBack<RespMsgEntity> callBack) {
        String auth = GlobalSetting.getFdUserToken();
        // The uid is passed twice and an empty string sits between the name and the sex, following
        // the API's parameter order; the token goes last.
        return HttpApi.getStudentApi()
                .patchStudentInfo(userEntity.getUid(),userEntity.getUid(),
                        userEntity.getName(),"",
                        userEntity.getSex(),
                        userEntity.getBirthday(),
                        userEntity.getDance_age(),
                        userEntity.getDance_grades(),
                        userEntity.getDance_base_skill(),auth)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        // A null callback is allowed; the result is then dropped.
                        if(callBack ==null)return;
                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack ==null)return;
                        if(throwable instanceof ApiException){
                            callBack.onApiException((ApiException) throwable);
                        }else if(throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置!");
                        }else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
