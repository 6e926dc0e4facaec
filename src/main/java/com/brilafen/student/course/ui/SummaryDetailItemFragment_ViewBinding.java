/*
 * Finds the fragment's four bound views by id in the given root view and assigns them to its
 * fields; unbind sets them back to null. unbind works once per binding and throws
 * IllegalStateException on a repeat call, because target is cleared first.
 */
package com.brilafen.student.course.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SummaryDetailItemFragment_ViewBinding implements Unbinder {
  private SummaryDetailItemFragment target;

  @UiThread
  public SummaryDetailItemFragment_ViewBinding(SummaryDetailItemFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or the view has another
    // type.
    target.tvSuggestAge = Utils.findRequiredViewAsType(source, R.id.tv_suggest_age, "field 'tvSuggestAge'", TextView.class);
    target.tvCourseTimes = Utils.findRequiredViewAsType(source, R.id.tv_course_times, "field 'tvCourseTimes'", TextView.class);
    target.rcvDetail = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'rcvDetail'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryDetailItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggestAge = null;
    target.tvCourseTimes = null;
    target.rcvDetail = null;
    target.refreshLayout = null;
  }
}
