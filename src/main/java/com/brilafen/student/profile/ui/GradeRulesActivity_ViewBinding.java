/*
 * Looks up GradeRulesActivity's views under a root view, stores them in the activity's fields and
 * routes back-button clicks to onViewClicked. unbind undoes all of this, and it may run only once
 * per binding.
 */
package com.brilafen.student.profile.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class GradeRulesActivity_ViewBinding implements Unbinder {
  private GradeRulesActivity target;

  private View ibtnBackView;

  @UiThread
  public GradeRulesActivity_ViewBinding(GradeRulesActivity target) {
    // The root is the window's decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeRulesActivity_ViewBinding(final GradeRulesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // DebouncingOnClickListener drops clicks that repeat before the previous one is handled, so a
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivRules = Utils.findRequiredViewAsType(source, R.id.iv_rules, "field 'ivRules'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeRulesActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivRules = null;

    // Removing the listener stops the view holding the anonymous class, which captures target, so
    // the activity is no longer reachable from it.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
