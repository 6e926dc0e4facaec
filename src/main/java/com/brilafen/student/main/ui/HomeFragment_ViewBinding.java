/*
 * Wires HomeFragment's views from the given source view. The constructor fills five view fields
 * and sends refresh-button clicks to onViewClicked. unbind clears those fields and the listener.
 */
package com.brilafen.student.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.google.android.material.tabs.TabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View btnRefreshClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.topTabLayout = Utils.findRequiredViewAsType(source, R.id.top_tab_layout, "field 'topTabLayout'", TabLayout.class);
    target.categoryPager = Utils.findRequiredViewAsType(source, R.id.category_pager, "field 'categoryPager'", ViewPager.class);
    target.llTabBar = Utils.findRequiredViewAsType(source, R.id.ll_tab_bar, "field 'llTabBar'", RelativeLayout.class);
    target.flNetError = Utils.findRequiredViewAsType(source, R.id.fl_net_error, "field 'flNetError'", FrameLayout.class);
    // btn_refresh is both a bound field and a click target. It is looked up once, then cast to
    // Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    // The view is kept so that unbind can remove the click listener.
    btnRefreshClickView = view;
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
    HomeFragment target = this.target;
    // A binding can be cleared only once. A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTabLayout = null;
    target.categoryPager = null;
    target.llTabBar = null;
    target.flNetError = null;
    target.btnRefresh = null;

    // Detaches the listener so that later clicks no longer reach the fragment.
    btnRefreshClickView.setOnClickListener(null);
    btnRefreshClickView = null;
  }
}
