/*
 * Finds the RecyclerView and the refresh layout in the given root view and stores them in the
 * fragment's fields. unbind nulls both fields and forgets the fragment, and a second unbind
 * throws.
 */
package com.brilafen.student.course.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseCategoryFragment_ViewBinding implements Unbinder {
  private CourseCategoryFragment target;

  @UiThread
  public CourseCategoryFragment_ViewBinding(CourseCategoryFragment target, View source) {
    this.target = target;

    // The ids here are recycler_view and refreshLayout, not the ids other fragments use. A layout
    // that renames either view fails at this lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCategoryFragment target = this.target;
    // The first unbind nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
