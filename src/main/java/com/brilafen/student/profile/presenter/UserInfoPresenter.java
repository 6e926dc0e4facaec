/*
 * Edits the current user's profile and fetches an upload token. The UserEntity is read from
 * GlobalSetting once in the constructor and shared by every method. updateStudentInfo changes it
 * in place and sends it with the avatar to UserInfoModel. showUserInfo displays it, and
 * getQinuToken uses its uid for the token request, whose token is returned to the view through
 * retQiniuToken.
 */
package com.brilafen.student.profile.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.model.UserInfoModel;
import com.brilafen.student.profile.presenter.contact.UserInfoContact;

public class UserInfoPresenter extends RxPresenter<UserInfoContact.IView, UserInfoModel>
    implements UserInfoContact.IPresenter {

    private UserEntity userEntity;
    public UserInfoPresenter(){
        mModel = new UserInfoModel();
        userEntity = GlobalSetting.getUserInfo();
    }

    @Override
    public void updateStudentInfo(String nickName, String avatar, int sex, int birthday) {
        // With no cached user this returns silently, so the view receives neither onSuccess nor
        // onError.
        if (userEntity == null){
            return;
        }
        // The fields are written onto the shared entity before the request, so they stay changed
        // even if the server rejects the update.
        userEntity.setSex(sex);
        userEntity.setName(nickName);
        userEntity.setBirthday(birthday);
        // The avatar is passed to the model separately and is not written onto the entity.
        subscribe(mModel.patchStudentInfo(userEntity, avatar, new ModelCallBack<RespMsgEntity>() {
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

    public void showUserInfo(){
        if(userEntity != null) {
            // Nothing is shown when no user was cached at construction.
            mView.showDefaultInfo(userEntity);
        }
    }

    @Override
    public void getQinuToken() {
        String token = GlobalSetting.getFdUserToken();
        // The uid falls back to an empty string when no user is cached; the token comes from
        // GlobalSetting on each call.
        subscribe(mModel.getQiniuToken(userEntity != null ? userEntity.getUid() : "", token,
                new ModelCallBack<QNTokenEntity>() {
                    @Override
                    public void onSuccess(QNTokenEntity data) {
                        // A null response body results in no view call at all.
                        if (data != null) {
                            mView.retQiniuToken(data.getToken());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.onError(msg);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        mView.onError(e.getMessage());
                    }
                }
        ));
    }
}
