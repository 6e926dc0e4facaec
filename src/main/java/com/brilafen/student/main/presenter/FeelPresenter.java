/*
 * Loads feel info for the view and lets the user change their nickname. queryFeelInfo forwards the
 * model's reply directly. patchUserInfo edits the user held by GlobalSetting, sends it through a
 * UserInfoModel, and on success stores it back before telling the view. Errors from either request
 * reach the view through rpFailure as a message.
 */
package com.brilafen.student.main.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.main.entity.FeelInfoBean;
import com.brilafen.student.main.model.FeelModel;
import com.brilafen.student.main.presenter.contact.FeelContact;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.model.UserInfoModel;

public class FeelPresenter extends RxPresenter<FeelContact.IView,FeelModel>
        implements FeelContact.IPresenter{

    public FeelPresenter() {
        mModel= new FeelModel();
    }

    @Override
    public void queryFeelInfo() {

        subscribe(mModel.selectFeelInfo(new ModelCallBack<FeelInfoBean>() {
            @Override
            public void onSuccess(FeelInfoBean data) {
                mView.rpFeelInfoSuccess(data);
            }

            @Override
            public void onError(String e) {
                mView.rpFailure(e);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(e.getMessage());
            }
        }));
    }

    @Override
    public void patchUserInfo(final String nickName) {
        // The user object is read once and reused in the callback, so the same instance is
        // patched, saved and stored.
        final UserEntity userEntity=GlobalSetting.getUserInfo();
        // With no logged-in user the method returns without a request or any view callback.
        if(userEntity == null){
         return;
        }
        UserInfoModel model=new UserInfoModel();
        // The name is changed on the entity before the request so that patchStudentInfo sends the
        // new nickname. The entity's avatar is passed alongside it unchanged.
        userEntity.setName(nickName); //修改昵称

        subscribe(model.patchStudentInfo(userEntity, userEntity.getAvatar(), new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                userEntity.setName(nickName); //修改昵称
                // The updated user is saved through setUserInfo before onPatchNickNameSuccess is
                // called. As a result, the view reads the new name if it queries GlobalSetting in
                // that callback.
                GlobalSetting.setUserInfo(userEntity);
                mView.onPatchNickNameSuccess();
            }

            @Override
            public void onError(String e) {
                mView.rpFailure(e);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(e.getMessage());
            }
        }));

    }
}
