/*
 * Binds AuthorizeLoginActivity's two layouts under the source view, which defaults to the window's
 * decor view. Only the phone layout gets a debounced click listener that forwards to
 * onViewClicked. llWxLogin is only assigned, because the activity handles its clicks through its
 * own Rx subscription.
 */
package com.brilafen.student.profile.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class AuthorizeLoginActivity_ViewBinding implements Unbinder {
  private AuthorizeLoginActivity target;

  private View llPhoneLoginView;

  @UiThread
  public AuthorizeLoginActivity_ViewBinding(AuthorizeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizeLoginActivity_ViewBinding(final AuthorizeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.llWxLogin = Utils.findRequiredViewAsType(source, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_login, "field 'llPhoneLogin' and method 'onViewClicked'");
    target.llPhoneLogin = Utils.castView(view, R.id.ll_phone_login, "field 'llPhoneLogin'", LinearLayout.class);
    llPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeLoginActivity target = this.target;
    // Unbinding twice throws. The first call nulls both fields and detaches the phone listener, so
    // that listener no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWxLogin = null;
    target.llPhoneLogin = null;

    llPhoneLoginView.setOnClickListener(null);
    llPhoneLoginView = null;
  }
}
