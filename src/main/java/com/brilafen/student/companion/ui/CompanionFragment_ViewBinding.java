/*
 * Finds the refresh layout and the RecyclerView in the given root view and stores them in the
 * fragment's fields. unbind nulls those fields and drops the fragment reference, so each binding
 * can be cleared only once.
 */
package com.brilafen.student.companion.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and the refresh layout of CompanionFragment; it has no click bindings to clear.
 */
public class CompanionFragment_ViewBinding implements Unbinder {
  private CompanionFragment target;

  @UiThread
  public CompanionFragment_ViewBinding(CompanionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout has no view with this id or the view is of
    // another type, so a layout change shows up here at bind time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanionFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment itself lives on.
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
