/*
 * Connects the three views of a DayAdapter.DayViewHolder to its fields, and clears them again on
 * unbind.
 */
package com.brilafen.student.appointment.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class DayAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private DayAdapter.DayViewHolder target;

  @UiThread
  public DayAdapter$DayViewHolder_ViewBinding(DayAdapter.DayViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is of another type. The
    // quoted text names the field in that error.
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    target.tvWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'tvWeekDay'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayAdapter.DayViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDay = null;
    target.tvWeekDay = null;
    target.tvDay = null;
  }
}
