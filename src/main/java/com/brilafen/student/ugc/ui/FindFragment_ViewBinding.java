/*
 * Binds FindFragment's tab layout, view pager and add button from the root view by id, and clears
 * them again in unbind.
 */
package com.brilafen.student.ugc.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.google.android.material.tabs.TabLayout;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or of another type, so the layout ids
    // and types must match these fields.
    target.findTabLayout = Utils.findRequiredViewAsType(source, R.id.find_tab_layout, "field 'findTabLayout'", TabLayout.class);
    target.findViewPage = Utils.findRequiredViewAsType(source, R.id.find_view_page, "field 'findViewPage'", ViewPager.class);
    target.findIvAdd = Utils.findRequiredViewAsType(source, R.id.find_iv_add, "field 'findIvAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findTabLayout = null;
    target.findViewPage = null;
    target.findIvAdd = null;
  }
}
