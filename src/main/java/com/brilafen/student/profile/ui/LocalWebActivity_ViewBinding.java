/*
 * Looks up LocalWebActivity's back button, title and WebView under a root view and stores them in
 * the activity. The back button's clicks go to onViewClicked, and unbind clears the fields and the
 * listener.
 */
package com.brilafen.student.profile.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class LocalWebActivity_ViewBinding implements Unbinder {
  private LocalWebActivity target;

  private View ibtnBackView;

  @UiThread
  public LocalWebActivity_ViewBinding(LocalWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalWebActivity_ViewBinding(final LocalWebActivity target, View source) {
    // target is kept so unbind can later null the same activity's fields.
    this.target = target;

    View view;
    // The back button's lookup also carries the method name, so a missing id reports both the
    // field and the click handler.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType throws if wv_guide is missing or is not a WebView, rather than
    // leaving wvGuide null.
    target.wvGuide = Utils.findRequiredViewAsType(source, R.id.wv_guide, "field 'wvGuide'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalWebActivity target = this.target;
    // Nulling this.target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.wvGuide = null;

    // ibtnBackView is the only view given a listener, so it is the only one whose listener is
    // cleared.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
