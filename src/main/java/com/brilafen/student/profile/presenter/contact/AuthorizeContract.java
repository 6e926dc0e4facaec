/*
 * Declares the contracts for logging in with a WeChat authorization code. The presenter passes the
 * code to the model, whose callback yields a RespLoginEntity that reaches the view through
 * showWxLogin, or a message through showError.
 */
package com.brilafen.student.profile.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.RespLoginEntity;

import io.reactivex.disposables.Disposable;

public interface AuthorizeContract {

    interface IView extends IBaseView {
        // 微信登录成功返回
        void showWxLogin(RespLoginEntity loginEntity);

        void showError(String message);
    }

    interface IPresenter extends IBasePresenter<IView> {
        // 调用微信登录
        void loginWechat(String code);
    }

    interface IModel extends IBaseModel {
        Disposable loginWechat(String code, ModelCallBack<RespLoginEntity> callBack);
    }
}
