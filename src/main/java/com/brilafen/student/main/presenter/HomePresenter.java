/*
 * Serves the home screen: it loads tabs, reads and toggles sign-in state, and pages through a
 * clothes list, each through the HomeModel created in the constructor, with each result sent to a
 * method of the view in mView. The sign-in calls send both uid and token from GlobalSetting, the
 * tab request sends neither, and the clothes request sends only the uid. Each request's return
 * value is passed to the inherited subscribe.
 */
package com.brilafen.student.main.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.main.entity.TabEntity;
import com.brilafen.student.main.model.HomeModel;
import com.brilafen.student.main.presenter.contact.HomeContact;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.shop.bean.SignAdClothesBean;
import com.brilafen.student.shop.bean.SignInfoBean;

import java.util.List;

/**
 * mModel is typed by the HomeContact.IModel interface, so calls below depend only on that
 * contract; the constructor supplies HomeModel.
 */
public class HomePresenter extends RxPresenter<HomeContact.IView, HomeContact.IModel> implements HomeContact.IPresenter {

    public HomePresenter() {
        super();
        mModel = new HomeModel();
    }

    @Override
    public void getTabs() {
        subscribe(mModel.getTabs(new ModelCallBack<List<TabEntity>>() {
            @Override
            public void onSuccess(List<TabEntity> result) {
                mView.showTabs(result);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));

    }

    @Override
    public void querySignInfo() {
        String token = GlobalSetting.getFdUserToken();
        UserEntity userInfo = GlobalSetting.getUserInfo();
        // A signed-out user is sent as an empty uid; the request is not skipped.
        String uid = userInfo == null ? "" : userInfo.getUid();
        subscribe(mModel.selectSignInfo(uid, token, new ModelCallBack<SignInfoBean>() {
            @Override
            public void onSuccess(SignInfoBean result) {
                mView.rpSignInfoSuccess(result);
            }

            // Sign-info failures use signErrorMsg instead of showError, so the view can handle
            // them apart from other home errors.
            @Override
            public void onError(String msg) {
                mView.signErrorMsg(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.signErrorMsg(e.getMessage());
            }
        }));
    }

    @Override
    public void changeSign() {
        String token = GlobalSetting.getFdUserToken();
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = userInfo == null ? "" : userInfo.getUid();
        // The RespMsgEntity is not passed on, since rpChangeSignSuccess takes no arguments.
        subscribe(mModel.updateSign(uid, token, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity result) {
                mView.rpChangeSignSuccess();
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void querySignClothes(int limit, int page) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = userInfo == null ? "" : userInfo.getUid();
        // limit and page pass straight through, and only the uid is sent, with no token.
        subscribe(mModel.selectSignClothes(uid, limit, page, new ModelCallBack<SignAdClothesBean>() {
            @Override
            public void onSuccess(SignAdClothesBean result) {
                mView.rpClothesListSuccess(result);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }
}
