/*
 * Connects WaitFragment's bound fields to views found under the given root and routes clicks on
 * the add view and the to-see button to onViewClicked. unbind reverses all of this. Each required
 * lookup throws if the id is missing or has the wrong view type, and the error message names the
 * field.
 */
package com.brilafen.student.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitFragment_ViewBinding implements Unbinder {
  private WaitFragment target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are cleared.
   */
  private View holdTvAddView;

  private View holdBtnToseeView;

  @UiThread
  public WaitFragment_ViewBinding(final WaitFragment target, View source) {
    this.target = target;

    target.holdRvNone = Utils.findRequiredViewAsType(source, R.id.hold_rv_none, "field 'holdRvNone'", RecyclerView.class);
    target.holdSrl = Utils.findRequiredViewAsType(source, R.id.hold_srl, "field 'holdSrl'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.hold_tv_add, "field 'holdTvAdd' and method 'onViewClicked'");
    target.holdTvAdd = Utils.castView(view, R.id.hold_tv_add, "field 'holdTvAdd'", TextView.class);
    holdTvAddView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive together, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.holdTvAddSuccess = Utils.findRequiredViewAsType(source, R.id.hold_tv_add_success, "field 'holdTvAddSuccess'", TextView.class);
    target.holdTvOnlineName = Utils.findRequiredViewAsType(source, R.id.hold_tv_online_name, "field 'holdTvOnlineName'", TextView.class);
    target.llOnline = Utils.findRequiredViewAsType(source, R.id.hold_ll_online, "field 'llOnline'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hold_btn_tosee, "field 'btnTosee' and method 'onViewClicked'");
    target.btnTosee = Utils.castView(view, R.id.hold_btn_tosee, "field 'btnTosee'", Button.class);
    holdBtnToseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.holdScroll = Utils.findRequiredViewAsType(source, R.id.hold_scroll, "field 'holdScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws. Clearing the fields drops the
    // fragment's references to the destroyed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holdRvNone = null;
    target.holdSrl = null;
    target.holdTvAdd = null;
    target.holdTvAddSuccess = null;
    target.holdTvOnlineName = null;
    target.llOnline = null;
    target.btnTosee = null;
    target.holdScroll = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    holdTvAddView.setOnClickListener(null);
    holdTvAddView = null;
    holdBtnToseeView.setOnClickListener(null);
    holdBtnToseeView = null;
  }
}
