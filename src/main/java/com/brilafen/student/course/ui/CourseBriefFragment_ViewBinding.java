/*
 * Binds the course brief screen's views to a CourseBriefFragment and later clears them. The
 * constructor looks up each view by resource id in the given root view, checks its type and stores
 * it in the matching field of the fragment; Butter Knife's Utils.findRequiredViewAsType fails if a
 * view is missing or has another type. unbind() sets every one of those fields back to null. It
 * can run only once per binding, so the order is constructor first, then a single unbind().
 */
package com.brilafen.student.course.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class CourseBriefFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. unbind() sets it to null, and that null is how a
   * second unbind() is detected.
   */
  private CourseBriefFragment target;

  /**
   * Runs on the UI thread because it reads the view hierarchy. It fills all sixteen fields at
   * once, so the fragment can use any of them as soon as this returns.
   */
  @UiThread
  public CourseBriefFragment_ViewBinding(CourseBriefFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the failure message when the id is absent or
    // the view has the wrong type.
    target.ivTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'ivTeacherPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvCoureType = Utils.findRequiredViewAsType(source, R.id.tv_coure_type, "field 'tvCoureType'", TextView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.tvCourseLevel = Utils.findRequiredViewAsType(source, R.id.tv_course_level, "field 'tvCourseLevel'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvCourseStartDate = Utils.findRequiredViewAsType(source, R.id.tv_course_start_date, "field 'tvCourseStartDate'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvCoureIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_coure_introduce, "field 'tvCoureIntroduce'", TextView.class);
    target.flCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.fl_course_introduce, "field 'flCourseIntroduce'", FrameLayout.class);
    target.tvStartCourseTips = Utils.findRequiredViewAsType(source, R.id.tv_start_course_tips, "field 'tvStartCourseTips'", TextView.class);
    target.tvTargetCourseType = Utils.findRequiredViewAsType(source, R.id.tv_target_course_type, "field 'tvTargetCourseType'", TextView.class);
    target.tvTargetPlanHours = Utils.findRequiredViewAsType(source, R.id.tv_target_plan_hours, "field 'tvTargetPlanHours'", TextView.class);
    target.llTargetTime = Utils.findRequiredViewAsType(source, R.id.ll_target_time, "field 'llTargetTime'", LinearLayout.class);
    target.llTargetDate = Utils.findRequiredViewAsType(source, R.id.ll_target_date, "field 'llTargetDate'", LinearLayout.class);
    target.tvTargetCoins = Utils.findRequiredViewAsType(source, R.id.tv_target_coins, "field 'tvTargetCoins'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, or the fields here stay set. Clearing the fields
   * drops the fragment's references to views that may have been destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseBriefFragment target = this.target;
    // A second call finds target already null and throws, so the caller must call unbind() exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are reset, so the local copy is what the
    // lines below work on.
    this.target = null;

    target.ivTeacherPhoto = null;
    target.tvTeacherName = null;
    target.tvCoureType = null;
    target.tvCourseCount = null;
    target.tvCourseLevel = null;
    target.tvCourseTime = null;
    target.tvCourseStartDate = null;
    target.tvCoursePrice = null;
    target.tvCoureIntroduce = null;
    target.flCourseIntroduce = null;
    target.tvStartCourseTips = null;
    target.tvTargetCourseType = null;
    target.tvTargetPlanHours = null;
    target.llTargetTime = null;
    target.llTargetDate = null;
    target.tvTargetCoins = null;
  }
}
