/*
 * Connects an OrderSuccessActivity to its layout. The two-argument constructor finds the title and
 * order-number text views and stores them in the activity's fields. It then gives the back, cancel
 * and commit views debounced click listeners that all forward to the activity's onViewClicked,
 * which tells them apart by view id. unbind undoes this once, clearing the activity's fields and
 * detaching each listener; a second call throws.
 */
package com.brilafen.student.shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; setting it to null also marks the bindings as cleared, which is what
   * the guard in unbind checks.
   */
  private OrderSuccessActivity target;

  /**
   * These click-only views have no field on the activity, so a reference is kept here for unbind
   * to remove their listeners.
   */
  private View ibtnBackView;

  private View addrBtnCancalView;

  private View addrBtnCommitView;

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    // Searches the window's decor view, so every bound id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.orderTvNumber = Utils.findRequiredViewAsType(source, R.id.order_tv_number, "field 'orderTvNumber'", TextView.class);
    View view;
    // findRequiredView throws, with the description string in its message, if the id is absent
    // from source, so the layout must contain each of these ids.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onViewClicked'");
    ibtnBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addr_btn_cancal, "method 'onViewClicked'");
    addrBtnCancalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addr_btn_commit, "method 'onViewClicked'");
    addrBtnCommitView = view;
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
    // Copied to a local before the field is nulled so the following lines can still clear the
    // activity's views.
    OrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.orderTvNumber = null;

    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    addrBtnCancalView.setOnClickListener(null);
    addrBtnCancalView = null;
    addrBtnCommitView.setOnClickListener(null);
    addrBtnCommitView = null;
  }
}
