/*
 * Connects SpecialCourseDetailActivity's view fields to the views found under a root view, and
 * routes clicks on the back, play and booking views to its onViewClicked. The constructor looks up
 * each view by id, checking that it exists and has the field's type. It keeps the three clickable
 * views in fields so unbind can later detach their listeners. unbind clears every field on the
 * activity and can run only once per binding.
 */
package com.brilafen.student.course.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.FDRatingBar;
import com.brilafen.student.view.MyJzvdStd;
import com.brilafen.student.view.weektime.CommonWeekTimeLayout;

public class SpecialCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SpecialCourseDetailActivity target;

  /**
   * Clickable view kept only so unbind can remove its click listener; this one holds the back
   * button.
   */
  private View view2131296472;

  /**
   * Holds the play-video button so unbind can remove its listener.
   */
  private View view2131296478;

  /**
   * Holds the booking button so unbind can remove its listener.
   */
  private View view2131296318;

  @UiThread
  public SpecialCourseDetailActivity_ViewBinding(SpecialCourseDetailActivity target) {
    // Binding to an activity searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialCourseDetailActivity_ViewBinding(final SpecialCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent from source, so a
    // layout missing one of these views fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageButton before it is assigned.
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    view2131296472 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_play_video, "field 'ibtnPlayVideo' and method 'onViewClicked'");
    target.ibtnPlayVideo = Utils.castView(view, R.id.ibtn_play_video, "field 'ibtnPlayVideo'", ImageButton.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_video_length, "field 'tvVideoLength'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.corseDesc = Utils.findRequiredViewAsType(source, R.id.corse_desc, "field 'corseDesc'", TextView.class);
    target.tvCourseDescInner = Utils.findRequiredViewAsType(source, R.id.tv_course_desc_inner, "field 'tvCourseDescInner'", TextView.class);
    target.sclvMain = Utils.findRequiredViewAsType(source, R.id.sclv_main, "field 'sclvMain'", ScrollView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvCourseTimes = Utils.findRequiredViewAsType(source, R.id.tv_course_times, "field 'tvCourseTimes'", TextView.class);
    // The booking button is wired the same way as the back and play buttons.
    view = Utils.findRequiredView(source, R.id.btn_appoint, "field 'btnAppoint' and method 'onViewClicked'");
    target.btnAppoint = Utils.castView(view, R.id.btn_appoint, "field 'btnAppoint'", Button.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBottom = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottom'", CardView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.my_jzvd_std, "field 'myJzvdStd'", MyJzvdStd.class);
    target.llVideoLength = Utils.findRequiredViewAsType(source, R.id.ll_video_length, "field 'llVideoLength'", LinearLayout.class);
    target.ivTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'ivTeacherPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.tvSeniority = Utils.findRequiredViewAsType(source, R.id.tv_seniority, "field 'tvSeniority'", TextView.class);
    target.tvParentScoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_parent_score_label, "field 'tvParentScoreLabel'", TextView.class);
    target.tvCompanionTimes = Utils.findRequiredViewAsType(source, R.id.tv_companion_times, "field 'tvCompanionTimes'", TextView.class);
    target.cwtlCourseDetail = Utils.findRequiredViewAsType(source, R.id.cwtl_course_detail, "field 'cwtlCourseDetail'", CommonWeekTimeLayout.class);
    target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rbPerson'", FDRatingBar.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tvPersonCount'", TextView.class);
    target.tvCourseTeacherDescInner = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher_desc_inner, "field 'tvCourseTeacherDescInner'", TextView.class);
    target.llTeacherInfo = Utils.findRequiredViewAsType(source, R.id.ll_teacher_info, "field 'llTeacherInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and nulling the field first means a second call finds null and throws
    // IllegalStateException.
    SpecialCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the activity no longer refers to its views after unbinding.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.ibtnPlayVideo = null;
    target.tvVideoLength = null;
    target.tvCourseName = null;
    target.corseDesc = null;
    target.tvCourseDescInner = null;
    target.sclvMain = null;
    target.ivType = null;
    target.tvCourseTimes = null;
    target.btnAppoint = null;
    target.cardBottom = null;
    target.ivBg = null;
    target.myJzvdStd = null;
    target.llVideoLength = null;
    target.ivTeacherPhoto = null;
    target.tvTeacherName = null;
    target.tvUniversity = null;
    target.tvSeniority = null;
    target.tvParentScoreLabel = null;
    target.tvCompanionTimes = null;
    target.cwtlCourseDetail = null;
    target.rbPerson = null;
    target.tvPersonCount = null;
    target.tvCourseTeacherDescInner = null;
    target.llTeacherInfo = null;

    // Removing the listeners drops the anonymous objects that still refer to the activity through
    // target.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
