/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by ID under the root view, failing
 * if either is missing or of another class, and stores them on the fragment. unbind clears both
 * fields and may run once; a second call throws IllegalStateException.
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

public class CourseHoldFragment_ViewBinding implements Unbinder {
  private CourseHoldFragment target;

  @UiThread
  public CourseHoldFragment_ViewBinding(CourseHoldFragment target, View source) {
    this.target = target;

    target.courseAllRv = Utils.findRequiredViewAsType(source, R.id.course_all_rv, "field 'courseAllRv'", RecyclerView.class);
    target.courseAllSrl = Utils.findRequiredViewAsType(source, R.id.course_all_srl, "field 'courseAllSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHoldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseAllRv = null;
    target.courseAllSrl = null;
  }
}
