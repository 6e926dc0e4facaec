/*
 * Offers WeChat or phone-number login. Tapping the WeChat layout, at most once per second, starts
 * WeChat authorization tagged with an action key. From init until onDestroy the activity listens
 * on FDEventBus for an event with that same key, takes its string value as the auth code and asks
 * the presenter to log in with it. The presenter answers through showWxLogin or showError, and
 * both close the loading dialog. A finish-action event closes the screen, and the phone option
 * opens LoginActivity directly.
 */
package com.brilafen.student.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.rx.RxOneClick;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.presenter.contact.AuthorizeContract;
import com.brilafen.student.profile.presenter.contact.AuthorizePresenter;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.LoadingDialog;
import com.brilafen.student.wxapi.WxUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorizeLoginActivity extends RxBaseActivity<AuthorizePresenter> implements AuthorizeContract.IView {
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R.id.ll_phone_login)
    LinearLayout llPhoneLogin;

    private LoadingDialog loadingDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authorize;
    }

    @Override
    protected void init() {
        FDEventBus.register(this);
        loadingDialog = new LoadingDialog(this);
        // throttleFirst passes the first click and drops any others within the following second,
        // so repeated taps don't start several authorizations.
        Observable.create(new RxOneClick(llWxLogin)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                WxUtils.getInstance().auth("fd_action_wx_authorize_login");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity event) {
        // The action string must match the one passed to auth above; events with any other action
        // are ignored, apart from the finish action.
        if (event.getAction().equals("fd_action_wx_authorize_login")) {
            String code = event.getStrValue();
            // Shown here and closed by disLoadingDialog in either showError or showWxLogin.
            loadingDialog.show();
            mPresenter.loginWechat(code);
        } else if (event.getAction().equals("fd_action_wx_authorize_finish")) {
            finish();
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean immersiveDark() {
        return false;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @OnClick(R.id.ll_phone_login)
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_phone_login:
                intent.setClass(this, LoginActivity.class);
                // The extra marks this as phone login; showWxLogin passes the WeChat value
                // together with the unionid.
                intent.putExtra("login_type_key", "login_type_phone");
                startActivity(intent);
                break;
        }
    }

    private void disLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops further events from reaching an activity that is being
        // destroyed.
        FDEventBus.unRegister(this);
        super.onDestroy();
    }

    @Override
    public void showError(String errorMsg) {
        disLoadingDialog();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void showWxLogin(RespLoginEntity loginResp) {
        disLoadingDialog();

        // A blank token or a missing user sends the user to LoginActivity with the unionid and
        // leaves this screen open. A complete response goes to MainActivity and finishes this
        // screen.
        if (TextUtils.isEmpty(loginResp.getToken()) || loginResp.getUser() == null) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("login_type_key", "login_type_wx");
            intent.putExtra("login_type_wx_paras", loginResp.getUnionid());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
