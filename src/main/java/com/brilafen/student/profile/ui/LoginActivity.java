/*
 * Runs phone-number login with an SMS code. The intent's LOGIN_TYPE_KEY picks the mode:
 * LOGIN_TYPE_WX binds the verified phone to the passed unionid, and LOGIN_TYPE_PHONE logs in
 * directly and also sends the discount field. Send-code and login clicks are throttled and checked
 * locally before they reach the presenter. The presenter's callbacks then start the resend
 * countdown, show errors, or send the user on to nickname setup or the main screen.
 */
package com.brilafen.student.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.rx.RxOneClick;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.statusbar.AndroidBugWorkaround;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.presenter.LoginPresenter;
import com.brilafen.student.profile.presenter.contact.LoginContact;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.TimerTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 登录
 */
public class LoginActivity extends RxBaseActivity<LoginPresenter> implements LoginContact.IView {
    /**
     * Intent extra key for the mode; the code acts only on the values LOGIN_TYPE_WX and
     * LOGIN_TYPE_PHONE.
     */
    public static final String LOGIN_TYPE_KEY = "login_type_key";
    public static final String LOGIN_TYPE_WX = "login_type_wx";
    /**
     * Intent extra key for the unionid that bindingPhone receives in WX mode.
     */
    public static final String LOGIN_TYPE_WX_PARAS = "login_type_wx_paras";
    public static final String LOGIN_TYPE_PHONE = "login_type_phone";
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_send_sms)
    TimerTextView btnSendSms;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.iv_close_login)
    ImageButton ivCloseLogin;
    @BindView(R.id.tv_login_tips)
    TextView tvLoginTips;

    /**
     * For a missing or unknown mode, the login button only validates the input and the tip text
     * keeps its layout value.
     */
    private String loginType;
    private String unionid;
    /**
     * Passed on unchanged to NickNameActivity under the same extra key.
     */
    private String routerPage;
    private static final String TAG = "LoginActivity";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_student_v1;
    }

    @Override
    protected void init() {
        AndroidBugWorkaround.assistActivity(this);
        routerPage = getIntent().getStringExtra("fd_router_page");
        loginType = getIntent().getStringExtra(LOGIN_TYPE_KEY);
        unionid = getIntent().getStringExtra(LOGIN_TYPE_WX_PARAS);

        // throttleFirst passes the first click and drops any others in the next second, so a quick
        // double tap sends one SMS request.
        Observable.create(new RxOneClick(btnSendSms))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View o) throws Exception {
                        if (inputValid()) {
                            mPresenter.sendSms(etPhone.getText().toString().trim());
                        }
                    }
                });

        Observable.create(new RxOneClick(btnLogin))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Because of &&, the code is checked and its toast shown only when the
                        // phone is valid, so one click shows at most one error toast.
                        if (inputValid() && vcodeInputValid()) {
                            if (LOGIN_TYPE_WX.equals(loginType)) {
                                mPresenter.bindingPhone(etPhone.getText().toString().trim(),
                                        etVcode.getText().toString().trim(), 2, unionid);
                            } else if (LOGIN_TYPE_PHONE.equals(loginType)) {
                                mPresenter.login(etPhone.getText().toString().trim(),
                                        etVcode.getText().toString().trim(), etDiscount.getText().toString().trim());
                            }
                        }
                    }
                });

        // Picks the tip text with the same mode test as the login handler; other modes leave it
        // unchanged.
        if (LOGIN_TYPE_WX.equals(loginType)) {
            tvLoginTips.setText(getString(R.string.login_wx_tips));
        } else if (LOGIN_TYPE_PHONE.equals(loginType)) {
            tvLoginTips.setText(getString(R.string.login_phone_tips));
        }
    }

    @Override
    public void sendSmsSuccess() {
        // The countdown starts only after the presenter reports success, so a failed send leaves
        // the button ready for another try.
        btnSendSms.startTimer(30);
    }

    @Override
    public void sendSmsError(String msg) {
        // The presenter's message is ignored, and every send failure shows the phone-error text.
        ToastUtil.showToast(getString(R.string.phone_error));
    }

    @Override
    public void loginSuccess(RespLoginEntity respLoginEntity) {
        // Stops the countdown before the screen is left.
        btnSendSms.stopTime();
        // Posts the authorize-finish event on the app's event bus before navigating, so
        // subscribers hear of the login first.
        FDEventBus.postEvent("fd_action_wx_authorize_finish");
        // Only a user object with is_new equal to 1 goes to nickname setup; a null user or any
        // other value goes to the main screen.
        if (respLoginEntity.getUser() != null && respLoginEntity.getUser().getIs_new() == 1) {
            Intent intent = new Intent(LoginActivity.this, NickNameActivity.class);
            intent.putExtra("fd_router_page", routerPage);
            startActivity(intent);
        } else {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
        }
        // Finishing takes the login screen off the back stack, so Back from the next screen does
        // not return here.
        finish();
    }

    @Override
    public void loginError(String msg) {
        ToastUtil.showToast(msg);
    }


    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    private boolean inputValid() {
        // The trimmed text is checked, so spaces around the number do not fail validation; on
        // failure focus moves to the phone field.
        if (!FDUtil.isPhoneNumberValid(etPhone.getText().toString().trim())) {
            ToastUtil.showToast(getString(R.string.phone_error));
            etPhone.requestFocus();
            return false;
        }
        return true;
    }

    private boolean vcodeInputValid() {
        // Only emptiness after trimming is checked, so a code made only of spaces is rejected,
        // while any non-empty text passes.
        if (TextUtils.isEmpty(etVcode.getText().toString().trim())) {
            ToastUtil.showToast(getString(R.string.vcode_error));
            etVcode.requestFocus();
            return false;
        }
        return true;
    }

    @OnClick({R.id.iv_close_login})
    public void onViewClicked(View view) {
        // The switch has a case only for the close button, which is the only view bound to this
        // handler.
        switch (view.getId()) {
            case R.id.iv_close_login:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is started after super.onResume and ended before super.onPause, so each resume
        // and pause pair brackets one page visit named by TAG.
        Analytics.onResume(this);
        Analytics.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        Analytics.onPageEnd(TAG);
        Analytics.onPause(this);
        super.onPause();
    }
}
