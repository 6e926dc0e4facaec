/*
 * Binds BeanUsageActivity's back and customer-service buttons and two text views to its fields,
 * and sends clicks on either button to the activity's onViewClicked with the clicked view. The
 * two-argument constructor looks everything up under a given root view. unbind clears the fields
 * and detaches both listeners, and may run only once.
 */
package com.brilafen.student.profile.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class BeanUsageActivity_ViewBinding implements Unbinder {
  private BeanUsageActivity target;

  private View ibtnBackView;

  private View ibtnCustomerServiceView;

  @UiThread
  public BeanUsageActivity_ViewBinding(BeanUsageActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeanUsageActivity_ViewBinding(final BeanUsageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    // The view is kept here so unbind can remove its click listener after the activity's field has
    // been cleared.
    ibtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHtmlText = Utils.findRequiredViewAsType(source, R.id.tv_html_text, "field 'tvHtmlText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_customer_service, "field 'ibtnCustomerService' and method 'onViewClicked'");
    target.ibtnCustomerService = Utils.castView(view, R.id.ibtn_customer_service, "field 'ibtnCustomerService'", ImageButton.class);
    ibtnCustomerServiceView = view;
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
    BeanUsageActivity target = this.target;
    // A second call finds target already cleared by the first call and throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvHtmlText = null;
    target.ibtnCustomerService = null;

    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    ibtnCustomerServiceView.setOnClickListener(null);
    ibtnCustomerServiceView = null;
  }
}
