/*
 * Declares the contracts for phone login: sending an SMS code, logging in with phone, password and
 * code, and binding a phone. Each model call returns a Disposable and answers by callback. The
 * view has separate success and error methods for SMS and for login.
 */
package com.brilafen.student.profile.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.RespLoginEntity;

import io.reactivex.disposables.Disposable;

public class LoginContact {

    public interface IView extends IBaseView {

        void sendSmsSuccess();
        void sendSmsError(String errorMsg);

        void loginSuccess(RespLoginEntity RespLoginEntity);
        void loginError(String errorMsg);
    }

    public interface IPresenter extends IBasePresenter<LoginContact.IView> {

        void sendSms(String telEdit);
        void login(String telEdit,String pwdEdit,String phoneCodeEdit);
        void bindingPhone(String phone, String authCode, int type, String openid);
    }

    public interface IModel extends IBaseModel {

        /**
         * The SMS request yields a String, yet the view's sendSmsSuccess takes no argument.
         */
        Disposable sendSms(String telEdit,ModelCallBack<String> callBack);
        Disposable login(String telEdit, String pwdEdit, String phoneCodeEdit,ModelCallBack<RespLoginEntity> callBack);
        /**
         * Phone binding is answered with a RespLoginEntity like login, and also takes a type and
         * openid with the phone and code.
         */
        Disposable bindingPhone(String phone, String authCode, int type, String openid, ModelCallBack<RespLoginEntity> callBack);
    }
}
