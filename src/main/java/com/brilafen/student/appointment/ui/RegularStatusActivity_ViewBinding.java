/*
 * Connects the @BindView fields and the @OnClick handler of RegularStatusActivity to the views in
 * its layout, and releases them again. The constructor looks up each id under a root view, casts
 * the result to the field's type and stores it on the target. When a view is missing or has the
 * wrong type, it fails with a message that names the field. The back and course-list views are
 * also kept here so that unbind can detach their debounced click listeners. unbind clears the
 * stored target first, so a second call throws.
 */
package com.brilafen.student.appointment.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.weektime.CommonWeekTimeLayout;

public class RegularStatusActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set back to null in unbind, where it marks the bindings as
   * cleared.
   */
  private RegularStatusActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View viewIbtnBack;

  private View viewBtnToCourseList;

  @UiThread
  public RegularStatusActivity_ViewBinding(RegularStatusActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout
    // once its content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegularStatusActivity_ViewBinding(final RegularStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found; the description string goes into that
    // message and names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    viewIbtnBack = view;
    // DebouncingOnClickListener forwards a click to doClick and ignores further clicks that arrive
    // before it re-enables itself, which stops a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; the views from here on have
    // no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRegularSuccess = Utils.findRequiredViewAsType(source, R.id.iv_regular_success, "field 'ivRegularSuccess'", ImageView.class);
    target.tvAppointmentStatus = Utils.findRequiredViewAsType(source, R.id.tv_appointment_status, "field 'tvAppointmentStatus'", TextView.class);
    target.tvRegularCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_regular_course_desc, "field 'tvRegularCourseDesc'", TextView.class);
    target.tvSuggestAge = Utils.findRequiredViewAsType(source, R.id.tv_suggest_age, "field 'tvSuggestAge'", TextView.class);
    target.tvCoursePeriod = Utils.findRequiredViewAsType(source, R.id.tv_course_period, "field 'tvCoursePeriod'", TextView.class);
    target.ivTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'ivTeacherPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.tvSeniority = Utils.findRequiredViewAsType(source, R.id.tv_seniority, "field 'tvSeniority'", TextView.class);
    target.tvParentScoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_parent_score_label, "field 'tvParentScoreLabel'", TextView.class);
    target.tvCompanionTimes = Utils.findRequiredViewAsType(source, R.id.tv_companion_times, "field 'tvCompanionTimes'", TextView.class);
    target.cwtlRegularStatus = Utils.findRequiredViewAsType(source, R.id.cwtl_regular_status, "field 'cwtlRegularStatus'", CommonWeekTimeLayout.class);
    target.btnToCourseDetail = Utils.findRequiredViewAsType(source, R.id.btn_to_course_detail, "field 'btnToCourseDetail'", Button.class);
    target.btnDropCourse = Utils.findRequiredViewAsType(source, R.id.btn_drop_course, "field 'btnDropCourse'", Button.class);
    target.flManager = Utils.findRequiredViewAsType(source, R.id.fl_manager, "field 'flManager'", FrameLayout.class);
    // The course-list button is bound like the back button: field, kept reference and debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_to_course_list, "field 'btnToCourseList' and method 'onViewClicked'");
    target.btnToCourseList = Utils.castView(view, R.id.btn_to_course_list, "field 'btnToCourseList'", Button.class);
    viewBtnToCourseList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegularStatusActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a re-entrant or repeated call also hits the check
    // above.
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.ivRegularSuccess = null;
    target.tvAppointmentStatus = null;
    target.tvRegularCourseDesc = null;
    target.tvSuggestAge = null;
    target.tvCoursePeriod = null;
    target.ivTeacherPhoto = null;
    target.tvTeacherName = null;
    target.tvUniversity = null;
    target.tvSeniority = null;
    target.tvParentScoreLabel = null;
    target.tvCompanionTimes = null;
    target.cwtlRegularStatus = null;
    target.btnToCourseDetail = null;
    target.btnDropCourse = null;
    target.flManager = null;
    target.btnToCourseList = null;

    // The anonymous listeners capture the activity, so removing them lets the released views stop
    // referring to it.
    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
    viewBtnToCourseList.setOnClickListener(null);
    viewBtnToCourseList = null;
  }
}
