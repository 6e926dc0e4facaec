/*
 * Binds CustomPlanFragment's four annotated view fields to views under a given root, and unbind
 * nulls them again.
 */
package com.brilafen.student.trainingplan.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class CustomPlanFragment_ViewBinding implements Unbinder {
  private CustomPlanFragment target;

  @UiThread
  public CustomPlanFragment_ViewBinding(CustomPlanFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTargetShow = Utils.findRequiredViewAsType(source, R.id.tv_target_show, "field 'tvTargetShow'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvWeekTimes = Utils.findRequiredViewAsType(source, R.id.tv_week_times, "field 'tvWeekTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTargetShow = null;
    target.tvDuration = null;
    target.tvWeekTimes = null;
  }
}
