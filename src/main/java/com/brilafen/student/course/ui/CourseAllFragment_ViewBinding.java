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

/**
 * Binds the list and the refresh layout of CourseAllFragment; it has no click bindings to clear.
 */
public class CourseAllFragment_ViewBinding implements Unbinder {
  private CourseAllFragment target;

  @UiThread
  public CourseAllFragment_ViewBinding(CourseAllFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks a view with this id or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAllFragment target = this.target;
    // target is nulled on the first unbind, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views while the fragment object may still be alive.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
