/*
 * Binds BasicFragment's pager, tab layout and tab bar container to views in its layout by id, and
 * clears those fields again on unbind.
 */
package com.brilafen.student.basic.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.google.android.material.tabs.TabLayout;

public class BasicFragment_ViewBinding implements Unbinder {
  private BasicFragment target;

  @UiThread
  public BasicFragment_ViewBinding(BasicFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or of the wrong
    // type.
    target.categoryPager = Utils.findRequiredViewAsType(source, R.id.category_pager, "field 'categoryPager'", ViewPager.class);
    target.topTabLayout = Utils.findRequiredViewAsType(source, R.id.top_tab_layout, "field 'topTabLayout'", TabLayout.class);
    target.llTabBar = Utils.findRequiredViewAsType(source, R.id.ll_tab_bar, "field 'llTabBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryPager = null;
    target.topTabLayout = null;
    target.llTabBar = null;
  }
}
