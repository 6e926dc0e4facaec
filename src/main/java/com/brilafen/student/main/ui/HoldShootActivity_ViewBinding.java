/*
 * Wires HoldShootActivity's views. The constructor fills its tab layout and pager fields and
 * routes clicks on the back and search views to onViewClicked. unbind clears those fields and
 * listeners.
 */
package com.brilafen.student.main.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.google.android.material.tabs.TabLayout;

public class HoldShootActivity_ViewBinding implements Unbinder {
  private HoldShootActivity target;

  private View ibtnBackView;
  private View holdIvSearchView;

  @UiThread
  public HoldShootActivity_ViewBinding(HoldShootActivity target) {
    // Uses the activity window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HoldShootActivity_ViewBinding(final HoldShootActivity target, View source) {
    this.target = target;

    View view;
    target.holdTabLayout = Utils.findRequiredViewAsType(source, R.id.hold_tab_layout, "field 'holdTabLayout'", TabLayout.class);
    target.holdViewPage = Utils.findRequiredViewAsType(source, R.id.hold_view_page, "field 'holdViewPage'", ViewPager.class);
    // The view is kept so that unbind can detach its listener. The same applies to the search
    // view.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onViewClicked'");
    ibtnBackView = view;
    // Butterknife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hold_iv_search, "method 'onViewClicked'");
    holdIvSearchView = view;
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
    HoldShootActivity target = this.target;
    // A binding can be cleared only once. A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holdTabLayout = null;
    target.holdViewPage = null;

    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    holdIvSearchView.setOnClickListener(null);
    holdIvSearchView = null;
  }
}
