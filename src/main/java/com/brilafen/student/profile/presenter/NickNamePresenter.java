/*
 * Saves a new nickname for the current user. The cached UserEntity is read from GlobalSetting once
 * in the constructor. The update changes its name in place and sends it to
 * NickNameModel.patchStudentInfo. The view then receives the server's message or the error text.
 */
package com.brilafen.student.profile.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.model.NickNameModel;
import com.brilafen.student.profile.presenter.contact.NickNameContact;

public class NickNamePresenter extends RxPresenter<NickNameContact.IView, NickNameModel>
        implements NickNameContact.IPresenter {

    /**
     * Obtained once at construction; if GlobalSetting later holds a different user, this field
     * still refers to the one read here.
     */
    private UserEntity userEntity;
    public NickNamePresenter(){
        mModel = new NickNameModel();
        userEntity = GlobalSetting.getUserInfo();
    }

    @Override
    public void updateStudentInfo(String nickName) {
        // With no cached user the name change is skipped, but the patch request is still made with
        // a null entity.
        if (userEntity != null) {
            userEntity.setName(nickName);
        }
        subscribe(mModel.patchStudentInfo(userEntity, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                mView.onSuccess(data.getMessage());
            }

            @Override
            public void onError(String msg) {
                mView.onError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.onError(e.getMessage());
            }
        }));
    }
}
