/*
 * Binds the course detail screen's views to fields of a ProductCourseDetailActivity and routes
 * clicks on five of its buttons to that activity's onViewClicked. The constructor looks up every
 * view by id in a root view, checks its type and stores it in the activity, and keeps each
 * clickable view in a field of its own. unbind must be called at most once, after binding; it
 * clears the activity's view fields and detaches the click listeners, so that nothing is left
 * pointing at the activity or its old views.
 */
package com.brilafen.student.course.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class ProductCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set while the binding is live; unbind sets it back to null, and that null is what marks the
   * binding as already cleared.
   */
  private ProductCourseDetailActivity target;

  /**
   * Kept only so that unbind can take the click listener off the back button. The other four view
   * fields below do the same job for their own buttons.
   */
  private View view2131296472;

  private View view2131296478;

  private View view2131296319;

  private View view2131296346;

  private View view2131296318;

  @UiThread
  public ProductCourseDetailActivity_ViewBinding(ProductCourseDetailActivity target) {
    // Binds against the window's decor view, so each id looked up below is searched for across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCourseDetailActivity_ViewBinding(final ProductCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description when the id is not present
    // under source. The layout must therefore contain every id bound in this constructor, or
    // binding fails here.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageButton before it is stored, so a
    // layout that uses another widget type for this id fails at bind time.
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    view2131296472 = view;
    // DebouncingOnClickListener drops a further click that comes before the previous one has been
    // released, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onViewClicked, so that method has to tell them
        // apart from the view it is passed.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need no field of their own here; a single call finds each one
    // and checks its type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_play_video, "field 'ibtnPlayVideo' and method 'onViewClicked'");
    target.ibtnPlayVideo = Utils.castView(view, R.id.ibtn_play_video, "field 'ibtnPlayVideo'", ImageButton.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_appoint_after_video, "field 'btnAppointAfterVideo' and method 'onViewClicked'");
    target.btnAppointAfterVideo = Utils.castView(view, R.id.btn_appoint_after_video, "field 'btnAppointAfterVideo'", Button.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onViewClicked'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flAttempt = Utils.findRequiredViewAsType(source, R.id.fl_attempt, "field 'flAttempt'", FrameLayout.class);
    target.tvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_video_length, "field 'tvVideoLength'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.corseDesc = Utils.findRequiredViewAsType(source, R.id.corse_desc, "field 'corseDesc'", TextView.class);
    target.tvCourseDescInner = Utils.findRequiredViewAsType(source, R.id.tv_course_desc_inner, "field 'tvCourseDescInner'", TextView.class);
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
    target.sclvMain = Utils.findRequiredViewAsType(source, R.id.sclv_main, "field 'sclvMain'", ScrollView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvCourseTimes = Utils.findRequiredViewAsType(source, R.id.tv_course_times, "field 'tvCourseTimes'", TextView.class);
    // The appoint button is wired like the other clickable views, just later in the order. Binding
    // order has no effect, because every lookup works against the same fixed source view.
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
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.my_jzvd_std, "field 'myJzvdStd'", MyJzvdStd.class);
    target.llVideoLength = Utils.findRequiredViewAsType(source, R.id.ll_video_length, "field 'llVideoLength'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCourseDetailActivity target = this.target;
    // A second call to unbind fails at this point instead of touching views that have already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding already counts as spent if any later step
    // throws.
    this.target = null;

    // Setting each field to null drops the activity's references to the old view tree, so that
    // tree can be collected while the activity lives on.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.ivBg = null;
    target.ibtnPlayVideo = null;
    target.btnAppointAfterVideo = null;
    target.btnReplay = null;
    target.flAttempt = null;
    target.tvVideoLength = null;
    target.tvCourseName = null;
    target.corseDesc = null;
    target.tvCourseDescInner = null;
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
    target.sclvMain = null;
    target.ivType = null;
    target.tvCourseTimes = null;
    target.btnAppoint = null;
    target.cardBottom = null;
    target.myJzvdStd = null;
    target.llVideoLength = null;

    // Each anonymous listener captures target. Taking the listeners off the views stops the views
    // from keeping the activity reachable, and nulling the field then releases the view itself.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
