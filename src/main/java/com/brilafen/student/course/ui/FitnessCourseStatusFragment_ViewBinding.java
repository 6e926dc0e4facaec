/*
 * Finds the four views FitnessCourseStatusFragment needs inside a root view supplied by the caller
 * and assigns them to its fields. No listeners are attached, so unbind only nulls the fields. A
 * second unbind throws because target is already null.
 */
package com.brilafen.student.course.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class FitnessCourseStatusFragment_ViewBinding implements Unbinder {
  private FitnessCourseStatusFragment target;

  @UiThread
  public FitnessCourseStatusFragment_ViewBinding(FitnessCourseStatusFragment target, View source) {
    this.target = target;

  // Throws if the id is missing or the view has another type, naming the field in the message.
  target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  target.fitnessTvSugName = Utils.findRequiredViewAsType(source, R.id.fitness_tv_sug_name, "field 'fitnessTvSugName'", TextView.class);
  target.fitnessRvSugList = Utils.findRequiredViewAsType(source, R.id.fitness_rv_sug_list, "field 'fitnessRvSugList'", RecyclerView.class);
  target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
}

  @Override
  @CallSuper
  public void unbind() {
  FitnessCourseStatusFragment target = this.target;
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;

  target.recyclerView = null;
  target.fitnessTvSugName = null;
  target.fitnessRvSugList = null;
  target.llBottomView = null;
}
}
