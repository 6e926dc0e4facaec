/*
 * Binds the views of the companion detail screen into CompanionDetailActivity's fields, and routes
 * clicks on the back button and the report row to its onViewClicked method. The one-argument
 * constructor searches from the activity's decor view, while the other searches from any root it
 * is given. Either way the layout must contain every id, or Utils throws during the lookup. The
 * two clickable views are also kept in this object, so unbind can detach their listeners after the
 * activity fields are cleared. Construction must follow setting the content view, and unbind may
 * run only once.
 */
package com.brilafen.student.companion.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.CommentTeacherLayout;
import com.brilafen.student.view.FDRatingBar;
import com.brilafen.student.view.NestListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private CompanionDetailActivity target;

  /**
   * Held apart from target.ibtnBack so its listener can still be removed after the activity field
   * is nulled.
   */
  private View viewIbtnBack;

  private View viewRlCheckReport;

  @UiThread
  public CompanionDetailActivity_ViewBinding(CompanionDetailActivity target) {
    // Uses the window's decor view as the search root, so this form works only once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanionDetailActivity_ViewBinding(final CompanionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same reference feeds the cast field, the stored
    // copy and the listener; the description string is used only in the exception message when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    viewIbtnBack = view;
    // DebouncingOnClickListener drops a second click that arrives before its pending reset runs,
    // so rapid taps reach onViewClicked once; the clicked view is passed on so the activity can
    // tell the back button from the report row by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each of these lookups finds and casts in one step; a missing id or a view of another type
    // throws rather than leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
    target.tvTeacherCommentTips = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment_tips, "field 'tvTeacherCommentTips'", TextView.class);
    target.nlvTeacherComment = Utils.findRequiredViewAsType(source, R.id.nlv_teacher_comment, "field 'nlvTeacherComment'", NestListView.class);
    target.commentTeacherLayout = Utils.findRequiredViewAsType(source, R.id.comment_teacher_layout, "field 'commentTeacherLayout'", CommentTeacherLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.nlvFirst = Utils.findRequiredViewAsType(source, R.id.nlv_first, "field 'nlvFirst'", NestListView.class);
    target.llCompanionFirst = Utils.findRequiredViewAsType(source, R.id.ll_companion_first, "field 'llCompanionFirst'", LinearLayout.class);
    target.nlvFinal = Utils.findRequiredViewAsType(source, R.id.nlv_final, "field 'nlvFinal'", NestListView.class);
    target.llCompanionFinal = Utils.findRequiredViewAsType(source, R.id.ll_companion_final, "field 'llCompanionFinal'", LinearLayout.class);
    target.tvCoursePerformance = Utils.findRequiredViewAsType(source, R.id.tv_course_performance, "field 'tvCoursePerformance'", TextView.class);
    target.rbCommentDiscipline = Utils.findRequiredViewAsType(source, R.id.rb_comment_discipline, "field 'rbCommentDiscipline'", FDRatingBar.class);
    target.rbCommentConcentration = Utils.findRequiredViewAsType(source, R.id.rb_comment_concentration, "field 'rbCommentConcentration'", FDRatingBar.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.rvQualityList = Utils.findRequiredViewAsType(source, R.id.rv_quality_list, "field 'rvQualityList'", RecyclerView.class);
    target.tvPracticeProblem = Utils.findRequiredViewAsType(source, R.id.tv_practice_problem, "field 'tvPracticeProblem'", TextView.class);
    target.tvPracticeNormal = Utils.findRequiredViewAsType(source, R.id.tv_practice_normal, "field 'tvPracticeNormal'", TextView.class);
    target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.tvTeacherComment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment, "field 'tvTeacherComment'", TextView.class);
    target.tvPowerWords = Utils.findRequiredViewAsType(source, R.id.tv_power_words, "field 'tvPowerWords'", TextView.class);
    target.rvPracticeList = Utils.findRequiredViewAsType(source, R.id.rv_practice_list, "field 'rvPracticeList'", RecyclerView.class);
    target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_report, "field 'rlCheckReport' and method 'onViewClicked'");
    target.rlCheckReport = Utils.castView(view, R.id.rl_check_report, "field 'rlCheckReport'", RelativeLayout.class);
    viewRlCheckReport = view;
    // Shares onViewClicked with the back button, so that method has to branch on the view id to
    // tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llStudent = Utils.findRequiredViewAsType(source, R.id.ll_student, "field 'llStudent'", LinearLayout.class);
    target.cvQualityView = Utils.findRequiredViewAsType(source, R.id.cv_quality_view, "field 'cvQualityView'", CardView.class);
    target.cvPracticeView = Utils.findRequiredViewAsType(source, R.id.cv_practice_view, "field 'cvPracticeView'", CardView.class);
    target.cvCoursePerformance = Utils.findRequiredViewAsType(source, R.id.cv_course_performance, "field 'cvCoursePerformance'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanionDetailActivity target = this.target;
    // Stops a second unbind, which would otherwise run into the stored view references already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    // Nulling every field stops the activity from holding the view tree after release; code that
    // reads these fields after unbind sees null.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvCourseDesc = null;
    target.tvTeacherCommentTips = null;
    target.nlvTeacherComment = null;
    target.commentTeacherLayout = null;
    target.nestedScrollView = null;
    target.refreshLayout = null;
    target.llContent = null;
    target.nlvFirst = null;
    target.llCompanionFirst = null;
    target.nlvFinal = null;
    target.llCompanionFinal = null;
    target.tvCoursePerformance = null;
    target.rbCommentDiscipline = null;
    target.rbCommentConcentration = null;
    target.tvQuality = null;
    target.rvQualityList = null;
    target.tvPracticeProblem = null;
    target.tvPracticeNormal = null;
    target.ivTeacherHead = null;
    target.tvTeacherName = null;
    target.tvUniversity = null;
    target.tvTeacherComment = null;
    target.tvPowerWords = null;
    target.rvPracticeList = null;
    target.tvReportContent = null;
    target.rlCheckReport = null;
    target.llStudent = null;
    target.cvQualityView = null;
    target.cvPracticeView = null;
    target.cvCoursePerformance = null;

    // Listeners are removed through the stored views, not the activity fields, since those were
    // just set to null.
    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
    viewRlCheckReport.setOnClickListener(null);
    viewRlCheckReport = null;
  }
}
