/*
 * Looks up LoginActivity's inputs, send and login buttons, close button and tip text under a root
 * view and assigns them to the activity's fields. Only the close button gets a click listener
 * here. unbind clears every field and that listener, and it may run only once.
 */
package com.brilafen.student.profile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.TimerTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View ivCloseLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form binds against the window's decor view, so it works only after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // layout mismatch fails at bind time, not on first use.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // btn_send_sms must be a TimerTextView, since the activity calls its countdown methods.
    target.btnSendSms = Utils.findRequiredViewAsType(source, R.id.btn_send_sms, "field 'btnSendSms'", TimerTextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    // The close button is looked up as a plain View first and then cast, so the same reference can
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_close_login, "field 'ivCloseLogin' and method 'onViewClicked'");
    target.ivCloseLogin = Utils.castView(view, R.id.iv_close_login, "field 'ivCloseLogin'", ImageButton.class);
    ivCloseLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_login_tips, "field 'tvLoginTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than clearing already-cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnSendSms = null;
    target.btnLogin = null;
    target.etVcode = null;
    target.etDiscount = null;
    target.ivCloseLogin = null;
    target.tvLoginTips = null;

    // Only the close button's listener needs removing, because the send and login buttons get
    // their click handling from the activity's Rx subscriptions, not from here.
    ivCloseLoginView.setOnClickListener(null);
    ivCloseLoginView = null;
  }
}
