/*
 * Connects LearningReportActivity to its layout. The constructor finds each required view by id
 * under a root view, casts it and stores it in the activity's field, and sends back-button clicks
 * to onViewClicked through a debouncing listener. unbind undoes this by nulling every field and
 * removing the listener, and it can be called only once.
 */
package com.brilafen.student.companion.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class LearningReportActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private LearningReportActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the activity's field is already
   * null.
   */
  private View ibtnBackView;

  @UiThread
  public LearningReportActivity_ViewBinding(LearningReportActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningReportActivity_ViewBinding(final LearningReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivStudentPhoto = Utils.findRequiredViewAsType(source, R.id.iv_student_photo, "field 'ivStudentPhoto'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvDetailSuggestAge = Utils.findRequiredViewAsType(source, R.id.tv_detail_suggest_age, "field 'tvDetailSuggestAge'", TextView.class);
    target.tvCoursePerformance = Utils.findRequiredViewAsType(source, R.id.tv_course_performance, "field 'tvCoursePerformance'", TextView.class);
    target.tvDisciplineScore = Utils.findRequiredViewAsType(source, R.id.tv_discipline_score, "field 'tvDisciplineScore'", TextView.class);
    target.tvConcentrationScore = Utils.findRequiredViewAsType(source, R.id.tv_concentration_score, "field 'tvConcentrationScore'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvFirstTest = Utils.findRequiredViewAsType(source, R.id.tv_first_test, "field 'tvFirstTest'", TextView.class);
    target.rvQualityList = Utils.findRequiredViewAsType(source, R.id.rv_quality_list, "field 'rvQualityList'", RecyclerView.class);
    target.tvPracticeProblem = Utils.findRequiredViewAsType(source, R.id.tv_practice_problem, "field 'tvPracticeProblem'", TextView.class);
    target.tvPracticeNormal = Utils.findRequiredViewAsType(source, R.id.tv_practice_normal, "field 'tvPracticeNormal'", TextView.class);
    target.rvPracticeList = Utils.findRequiredViewAsType(source, R.id.rv_practice_list, "field 'rvPracticeList'", RecyclerView.class);
    target.cvPracticeView = Utils.findRequiredViewAsType(source, R.id.cv_practice_view, "field 'cvPracticeView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningReportActivity target = this.target;
    // Clearing target before the fields are reset makes a second unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.ivStudentPhoto = null;
    target.tvStudentName = null;
    target.tvDetailSuggestAge = null;
    target.tvCoursePerformance = null;
    target.tvDisciplineScore = null;
    target.tvConcentrationScore = null;
    target.tvQuality = null;
    target.tvFirstTest = null;
    target.rvQualityList = null;
    target.tvPracticeProblem = null;
    target.tvPracticeNormal = null;
    target.rvPracticeList = null;
    target.cvPracticeView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
