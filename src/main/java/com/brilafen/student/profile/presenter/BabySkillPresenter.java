/*
 * Shows and updates the dance base skill on the user cached in GlobalSetting. getBabySkill passes
 * that user to the view. patchSkill sets the skill and sends the whole profile through
 * BabyInfoModel's patch request, saving the user back on success.
 */
package com.brilafen.student.profile.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.model.BabyInfoModel;
import com.brilafen.student.profile.model.BabySkillModel;
import com.brilafen.student.profile.presenter.contact.BabySkillContact;

public class BabySkillPresenter extends RxPresenter<BabySkillContact.IView,BabySkillModel> implements BabySkillContact.IPresenter{
    UserEntity userEntity;
    public BabySkillPresenter(){
        mModel = new BabySkillModel();
        userEntity = GlobalSetting.getUserInfo();
    }

    @Override
    public void getBabySkill() {
        mView.showBabySkill(userEntity);
    }

    @Override
    public void patchSkill(String skill) {
        // The skill is changed in memory before the request and stays changed if the request
        // fails.
        userEntity.setDance_base_skill(skill);
        BabyInfoModel babyInfoModel = new BabyInfoModel();
        // Every profile field of the cached user is sent, not only the skill, because the info
        // screen's patch is reused.
        babyInfoModel.patchStudentInfo(userEntity, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                GlobalSetting.setUserInfo(userEntity);
                mView.showPatchSuccess(data.getMessage());
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        });
    }
}
