/*
 * Presenter for the bean account screen. Each call reads the cached user's uid (empty if none) and
 * token from GlobalSetting, starts a request through BeansModel or a new ProfileModel, and hands
 * the Disposable to RxPresenter's subscribe. Results go to matching view methods, and every
 * failure ends in showError. Only the bean list and user info calls also post the logout event
 * when the server answers with code 605; the rollback and re-share calls do not.
 */
package com.brilafen.student.profile.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.AccountEntity;
import com.brilafen.student.profile.entity.BeanEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.ShareEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.model.BeansModel;
import com.brilafen.student.profile.model.ProfileModel;
import com.brilafen.student.profile.presenter.contact.BeansContact;
import com.brilafen.student.util.eventbus.FDEventBus;

import java.util.List;

public class BeansPresenter extends RxPresenter<BeansContact.IView,BeansModel> implements BeansContact.IPresenter {

    public BeansPresenter() {
        this.mModel = new BeansModel();
    }

    @Override
    public void getBeanList(int pageNo, int pageSize) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String userId = "";
        if (userInfo != null) {
            userId = userInfo.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        // pageNo and pageSize are forwarded unchanged; the model and server apply the paging.
        subscribe(mModel.getBeanFlow(userId, token,pageNo,pageSize,new ModelCallBack<List<BeanEntity>>() {
            @Override
            public void onSuccess(List<BeanEntity> beans) {
                mView.showBeans(beans);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException apiException) {
                // The 605 check comes before showError, so the view still gets the error text
                // after the logout event is posted.
                if (apiException.getCode() == 605) FDEventBus.postEvent("fd_logout_success");// 外界监听登出事件
                mView.showError(apiException.getMessage());
            }
        }));
    }

    @Override
    public void getUserInfo() {
        // User info comes from ProfileModel rather than mModel, and a new instance is made on each
        // call.
        ProfileModel profileModel = new ProfileModel();
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(profileModel.getUserInfo(uid, token, new ModelCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                // When the user or its account info is missing, nothing is shown and no error is
                // reported.
                if (userEntity != null && userEntity.getAccount_info() != null) {
                    AccountEntity bean = userEntity.getAccount_info();// 泡泡豆信息
                    // Example: total 100, frozen 10, expired 5 and cost 20 give 65; the result is
                    // passed on without clamping.
                    int leftBean = bean.getTotal() - bean.getFrozen() - bean.getExpired() - bean.getCost();// 剩余泡泡豆
                    mView.showLeftBean(leftBean);
                }
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException apiException) {
                if (apiException.getCode() == 605) FDEventBus.postEvent("fd_logout_success");// 外界监听登出事件
                mView.showError(apiException.getMessage());
            }
        }));
    }

    /**
     * index is not sent to the server. It is captured by the callback and handed back with the
     * result, which lets the view match the reply to the row that asked.
     */
    @Override
    public void rollbackGiven(int flowId, final int index) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String userId = "";
        if (userInfo != null) {
            userId = userInfo.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.rollbackGiven(userId, token,flowId,new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity entity) {
                mView.rollBackResult(entity,index);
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
     * Asks again for the share data of an existing flow id and gives the ShareEntity to the view;
     * there is no logout check on errors here.
     */
    @Override
    public void repeatShare(int flowId) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String userId = "";
        if (userInfo != null) {
            userId = userInfo.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.repeatShare(userId, token, flowId, new ModelCallBack<ShareEntity>() {
            @Override
            public void onSuccess(ShareEntity shareEntity) {
                mView.repeatShare(shareEntity);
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
