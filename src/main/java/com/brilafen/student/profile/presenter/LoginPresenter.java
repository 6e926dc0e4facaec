/*
 * Connects the login screen to LoginModel for three requests: sending an SMS code, logging in with
 * that code, and binding a phone. Each method passes the request and an anonymous ModelCallBack to
 * the model, then hands the model's return value to the inherited subscribe. Each callback routes
 * its outcome to a matching view method. Successful login and phone binding both store the
 * returned token and user in GlobalSetting before the view is told, so later screens read the new
 * session from there.
 */
package com.brilafen.student.profile.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.http.error.ExceptionEntity;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.model.LoginModel;
import com.brilafen.student.profile.presenter.contact.LoginContact;

public class LoginPresenter extends RxPresenter<LoginContact.IView, LoginModel>
                  implements LoginContact.IPresenter {

    public LoginPresenter(){
        // mModel is inherited from RxPresenter, and every request method calls through it, so it
        // must be assigned here before any of them run.
        mModel = new LoginModel();
    }

    @Override
    public void sendSms(String phone) {
        subscribe(mModel.sendSms(phone, new ModelCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                mView.sendSmsSuccess();
            }

            @Override
            public void onError(String msg) {
                mView.sendSmsError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // The exception message may hold a JSON error body; it is parsed into
                // ExceptionEntity, and when parsing yields null the raw message is shown instead.
                ExceptionEntity exceptionEntity = JsonParseUtil.fromJsonObject(e.getMessage(), ExceptionEntity.class);
                String message = exceptionEntity == null ? e.getMessage() : exceptionEntity.getMessage();
                mView.sendSmsError(message);
            }
        }));
    }

    @Override
    public void login(String phone, String sms, String inviteCode) {
        subscribe(mModel.login(phone, sms, inviteCode, new ModelCallBack<RespLoginEntity>() {
            @Override
            public void onSuccess(RespLoginEntity data) {
                // The token and the user are stored independently and only when present, so a
                // response missing one leaves the previously stored value in place instead of
                // overwriting it with null.
                if (data.getToken() != null){
                    GlobalSetting.saveToken(data.getToken());
                }
                if (data.getUser() != null){
                    GlobalSetting.setUserInfo(data.getUser());
                }
                mView.loginSuccess(data);
            }

            @Override
            public void onError(String msg) {
                mView.loginError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // Unlike sendSms, the error text here is extracted by JsonParseUtil.getErrorMsg
                // rather than by parsing into ExceptionEntity.
                mView.loginError(JsonParseUtil.getErrorMsg(e.getMessage()));
            }
        }));
    }

    @Override
    public void bindingPhone(String phone, String code, int type, String inviteCode) {
        // Phone binding reuses login's success handling and reports through the same loginSuccess
        // and loginError view methods, so the view cannot tell which of the two requests produced
        // the result.
        subscribe(mModel.bindingPhone(phone, code, type, inviteCode, new ModelCallBack<RespLoginEntity>() {
            @Override
            public void onSuccess(RespLoginEntity data) {
                if (data.getToken() != null){
                    GlobalSetting.saveToken(data.getToken());
                }
                if (data.getUser() != null){
                    GlobalSetting.setUserInfo(data.getUser());
                }
                mView.loginSuccess(data);
            }

            @Override
            public void onError(String msg) {
                mView.loginError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.loginError(JsonParseUtil.getErrorMsg(e.getMessage()));
            }
        }));

    }

}
