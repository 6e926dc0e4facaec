/*
 * Binds the activity's back button, title and plan text views by ID, and clears them again on
 * unbind, which throws if called a second time.
 */
package com.brilafen.student.course.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class CoursePlanActivity_ViewBinding implements Unbinder {
  private CoursePlanActivity target;

  @UiThread
  public CoursePlanActivity_ViewBinding(CoursePlanActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set when it runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePlanActivity_ViewBinding(CoursePlanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the ID is absent or the view
    // has another class.
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCoursePlan = Utils.findRequiredViewAsType(source, R.id.tv_course_plan, "field 'tvCoursePlan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvCoursePlan = null;
  }
}
