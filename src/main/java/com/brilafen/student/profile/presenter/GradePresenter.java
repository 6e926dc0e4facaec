/*
 * Presenter for the grade and red pack screens. It drives GradeModel for status, totals, detail
 * pages, cash-out, brief status and rules, and uses ProfileModel for Wx binding. Most calls read
 * the cached uid (empty if none) and token from GlobalSetting and report any failure through
 * showError. Cash-out needs a stored unionid: without one, cashAward starts Wx auth and returns.
 * bindWx is the method here that writes the unionid returned by the server into the cached user.
 */
package com.brilafen.student.profile.presenter;

import android.text.TextUtils;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.BriefEntity;
import com.brilafen.student.profile.entity.GradeRedPackEntity;
import com.brilafen.student.profile.entity.GradeStatusEntity;
import com.brilafen.student.profile.entity.RedPackListEntity;
import com.brilafen.student.profile.entity.RedPackTotalEntity;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.RulesEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.model.GradeModel;
import com.brilafen.student.profile.model.ProfileModel;
import com.brilafen.student.profile.presenter.contact.GradeContract;
import com.brilafen.student.wxapi.WxUtils;

import java.util.ArrayList;
import java.util.List;

public class GradePresenter extends RxPresenter<GradeContract.IView, GradeModel> implements GradeContract.IPresenter {

    public GradePresenter() {
        this.mModel = new GradeModel();
    }

    /**
     * Builds ten default-constructed entries locally with no request, returning a new list on each
     * call.
     */
    public List<GradeRedPackEntity> getData(){
        List<GradeRedPackEntity> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new GradeRedPackEntity());
        }
        return list;
    }

    @Override
    public void showGradeStatusList() {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        // Despite the local name, this holds the uid, not a unionid, and stays empty when no user
        // is cached.
        String unionId = "";
        if (userInfo != null) {
            unionId = userInfo.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.showGradeStatusList(unionId, token, new ModelCallBack<GradeStatusEntity>() {
            @Override
            public void onSuccess(GradeStatusEntity gradeStatusEntity) {
                mView.showGradeStatusList(gradeStatusEntity);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    @Override
    public void getRedTotalPack() {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String userId = "";
        if (userInfo != null) {
            userId = userInfo.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.getRedTotalPack(userId, token, new ModelCallBack<RedPackTotalEntity>() {
            @Override
            public void onSuccess(RedPackTotalEntity redPackTotalEntity) {
                mView.showRedTotalPack(redPackTotalEntity);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    /**
     * pageNo and pageSize go to the model unchanged, and the returned page is handed to the view
     * as is.
     */
    @Override
    public void showRedPackDetailedList(int pageNo,int pageSize) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String userId = "";
        if (userInfo != null) {
            userId = userInfo.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.showRedPackDetailedList(userId, token,pageNo,pageSize, new ModelCallBack<List<RedPackListEntity>>() {
            @Override
            public void onSuccess(List<RedPackListEntity> redPackListEntities) {
                mView.showRedPackDetailedList(redPackListEntities);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    @Override
    public void cashAward(final int packId, final int amount) {
        // 兑奖
        // 判断是否绑定微信
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // With no cached user the call returns silently: no request is made and the view gets no
        // message.
        if (userEntity == null) return;
        // A null or empty unionid means Wx is not bound yet. Auth is started with the action key,
        // and the award is not tried on this call; nothing here retries it after binding.
        if (TextUtils.isEmpty(userEntity.getUnionid())) {
            WxUtils.getInstance().auth("fd_action_Wx_auth_grade_cash");// 获取认证
            return;
        }
        // These values are read only after both checks pass, so every cash-out request carries a
        // non-empty unionid.
        String userId = userEntity.getUid();
        String token = GlobalSetting.getFdUserToken();
        String unionId = userEntity.getUnionid();
        subscribe(mModel.cashAward(userId, token, unionId, packId, amount, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                // The response body is not passed on; only the fact of success is reported.
                mView.cashWithdrawalSuccess();
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    @Override
    public void bindWx(String code) {
        // Binding goes through a new ProfileModel, not mModel, and sends no token.
        ProfileModel profileModel = new ProfileModel();
        final UserEntity userEntity = GlobalSetting.getUserInfo();
        String userId = "";
        if (userEntity != null) {
            userId = userEntity.getUid();
        }
        subscribe(profileModel.bindWx(userId, code, new ModelCallBack<RespLoginEntity>() {
            @Override
            public void onSuccess(RespLoginEntity respLoginEntity) {
                // Writes the returned unionid onto the cached user object and saves it back, so a
                // later cashAward passes its unionid check.
                String unionid = respLoginEntity.getUnionid();
                userEntity.setUnionid(unionid);
                GlobalSetting.setUserInfo(userEntity);
                mView.bindWxSuccess();
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    /**
     * pos is not sent to the server; it is captured and returned with the BriefEntity so the view
     * can place the status on the right item. As in showGradeStatusList, the variable named
     * unionId holds the uid.
     */
    @Override
    public void showBriefStatus(final int pos,int packId) {
        // 查看提现状态
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String unionId = "";
        if (userInfo != null) {
            unionId = userInfo.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.showBriefStatus(unionId, token, packId, new ModelCallBack<BriefEntity>() {
            @Override
            public void onSuccess(BriefEntity briefEntity) {
                mView.showBriefStatus(pos,briefEntity);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    /**
     * Fetching the rules needs no user id or token.
     */
    @Override
    public void getRules() {
        subscribe(mModel.getRules(new ModelCallBack<RulesEntity>() {
            @Override
            public void onSuccess(RulesEntity rulesEntity) {
                mView.showRules(rulesEntity);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }
}
