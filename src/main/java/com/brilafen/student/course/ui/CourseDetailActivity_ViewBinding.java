/*
 * Connects CourseDetailActivity's view fields to the views under a root view and sends clicks on
 * the back button, the appoint button and the check-report row to the activity's onClick(View);
 * unbind() reverses this. Every lookup is required, so a layout missing any of these ids fails
 * while the binding is built rather than leaving a null field. The three clickable views are also
 * kept in fields of this class, because unbind() has to detach their listeners after it has
 * cleared the activity's references. Construction must come before unbind(), and unbind() may run
 * only once per instance.
 */
package com.brilafen.student.course.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.FDRatingBar;
import com.brilafen.student.view.weektime.CommonWeekTimeLayout;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null and uses that null to detect a
   * second call.
   */
  private CourseDetailActivity target;

  /**
   * Back button kept here so unbind() can remove its click listener; the next two fields hold the
   * appoint button and the check-report row for the same reason.
   */
  private View view2131296472;

  private View view2131296318;

  private View view2131296667;

  /**
   * Binds against the activity's window decor view, so it works only once the content view is set
   * and every bound id is somewhere in that window.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; every id below must exist under source.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent, and castView
    // throws the same way when the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClick'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    view2131296472 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so onClick is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views share this one handler, so onClick must tell them apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    // Plain display fields use a single find-and-cast call because they need no listener and no
    // extra reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseTimes = Utils.findRequiredViewAsType(source, R.id.tv_course_times, "field 'tvCourseTimes'", TextView.class);
    // The appoint button is bound like the back button: field, kept reference and debounced click
    // routed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_appoint, "field 'btnAppoint' and method 'onClick'");
    target.btnAppoint = Utils.castView(view, R.id.btn_appoint, "field 'btnAppoint'", Button.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each of the remaining lookups throws if its id is missing or its view has a different type
    // than the field.
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailSuggestAge = Utils.findRequiredViewAsType(source, R.id.tv_detail_suggest_age, "field 'tvDetailSuggestAge'", TextView.class);
    target.ivTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'ivTeacherPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.tvSeniority = Utils.findRequiredViewAsType(source, R.id.tv_seniority, "field 'tvSeniority'", TextView.class);
    target.tvParentScoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_parent_score_label, "field 'tvParentScoreLabel'", TextView.class);
    target.tvCompanionTimes = Utils.findRequiredViewAsType(source, R.id.tv_companion_times, "field 'tvCompanionTimes'", TextView.class);
    target.cwtlCourseDetail = Utils.findRequiredViewAsType(source, R.id.cwtl_course_detail, "field 'cwtlCourseDetail'", CommonWeekTimeLayout.class);
    target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rbPerson'", FDRatingBar.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tvPersonCount'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvTeacherBrief = Utils.findRequiredViewAsType(source, R.id.tv_teacher_brief, "field 'tvTeacherBrief'", TextView.class);
    target.tvCourseContent = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'tvCourseContent'", TextView.class);
    target.tvCourseTarget = Utils.findRequiredViewAsType(source, R.id.tv_course_target, "field 'tvCourseTarget'", TextView.class);
    target.tvCourseBrief = Utils.findRequiredViewAsType(source, R.id.tv_course_brief, "field 'tvCourseBrief'", TextView.class);
    target.tvCourseCheck = Utils.findRequiredViewAsType(source, R.id.tv_course_check, "field 'tvCourseCheck'", TextView.class);
    target.tvSkillCheck = Utils.findRequiredViewAsType(source, R.id.tv_skill_check, "field 'tvSkillCheck'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.cardBottom = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottom'", CardView.class);
    target.ivCourseTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_course_title_bg, "field 'ivCourseTitleBg'", ImageView.class);
    target.llTeacherInfo = Utils.findRequiredViewAsType(source, R.id.ll_teacher_info, "field 'llTeacherInfo'", LinearLayout.class);
    target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
    // The check-report row is a RelativeLayout, yet it is clickable and routes to the same onClick
    // as the buttons.
    view = Utils.findRequiredView(source, R.id.rl_check_report, "field 'rlCheckReport' and method 'onClick'");
    target.rlCheckReport = Utils.castView(view, R.id.rl_check_report, "field 'rlCheckReport'", RelativeLayout.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Callers that extend this method must call it from their override, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind() throws instead of failing on the already cleared fields and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the instance is already marked unbound while the
    // rest of the method runs.
    this.target = null;

    // Nulling every bound field lets the views be freed even while the activity object is still
    // referenced.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvCourseTimes = null;
    target.btnAppoint = null;
    target.tvDetailTitle = null;
    target.tvDetailSuggestAge = null;
    target.ivTeacherPhoto = null;
    target.tvTeacherName = null;
    target.tvUniversity = null;
    target.tvSeniority = null;
    target.tvParentScoreLabel = null;
    target.tvCompanionTimes = null;
    target.cwtlCourseDetail = null;
    target.rbPerson = null;
    target.tvPersonCount = null;
    target.tvContentTitle = null;
    target.tvTeacherBrief = null;
    target.tvCourseContent = null;
    target.tvCourseTarget = null;
    target.tvCourseBrief = null;
    target.tvCourseCheck = null;
    target.tvSkillCheck = null;
    target.tvLevel = null;
    target.nsv = null;
    target.ivType = null;
    target.cardBottom = null;
    target.ivCourseTitleBg = null;
    target.llTeacherInfo = null;
    target.tvReportContent = null;
    target.rlCheckReport = null;

    // Detaching the listeners removes the anonymous listeners that still capture the activity, and
    // then the kept view references are dropped.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
