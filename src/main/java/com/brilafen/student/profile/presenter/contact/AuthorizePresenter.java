/*
 * Implements the WeChat login presenter on top of RxPresenter. loginWechat hands the code to an
 * AuthorizeModel and registers the returned Disposable through subscribe; the callback stores the
 * session and forwards the outcome or error text to the view.
 */
package com.brilafen.student.profile.presenter.contact;

import android.text.TextUtils;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.model.AuthorizeModel;

public class AuthorizePresenter extends RxPresenter<AuthorizeContract.IView, AuthorizeModel> implements
        AuthorizeContract.IPresenter {
    /**
     * The model is built in the constructor, so loginWechat can be called at once. Every callback
     * calls mView with no null check.
     */
    public AuthorizePresenter() {
        mModel = new AuthorizeModel();
    }

    @Override
    public void loginWechat(String code) {
        subscribe(mModel.loginWechat(code, new ModelCallBack<RespLoginEntity>() {
            @Override
            public void onSuccess(RespLoginEntity data) {
                // Token and user are saved only when the token is non-empty and the user is
                // present. Otherwise nothing is saved, yet showWxLogin still runs, so the view
                // receives an incomplete login and must handle it.
                if (!TextUtils.isEmpty(data.getToken()) && data.getUser() != null) {
                    GlobalSetting.saveToken(data.getToken());
                    GlobalSetting.setUserInfo(data.getUser());
                }
                mView.showWxLogin(data);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }

            @Override
            public void onApiException(ApiException e) {
                // API exception messages go through JsonParseUtil.getErrorMsg before display,
                // whereas onError shows its string as given.
                mView.showError(JsonParseUtil.getErrorMsg(e.getMessage()));
            }
        }));
    }
}
