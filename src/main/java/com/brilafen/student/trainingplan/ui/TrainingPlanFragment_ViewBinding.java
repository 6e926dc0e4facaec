/*
 * Connects a TrainingPlanFragment to the views under a given root: the constructor finds each
 * required view by id, checks its type, stores it in the fragment's fields and attaches click
 * listeners, and unbind reverses that. Nine views share one handler, target.onViewClicked(View),
 * which receives the tapped view; seven of them are also kept as fields, while the
 * tv_new_plan_tips and ll_new_target_plan views are only wired for clicks. Each clicked view gets
 * a private reference here so unbind can remove its listener. Any missing id or wrong type throws
 * before the constructor returns.
 */
package com.brilafen.student.trainingplan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainingPlanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as released.
   */
  private TrainingPlanFragment target;

  /**
   * Each of these view references exists only so unbind can detach a click listener; two of them
   * have no matching fragment field, so they are the only handle on those views.
   */
  private View ivStartView;

  private View tvToBuyCourseView;

  private View llCheckBodyDataView;

  private View llWeekRankingView;

  private View imgTrainingPhotoView;

  private View llTrainingGradeView;

  private View ivInvestShareView;

  private View tvNewPlanTipsView;

  private View llNewTargetPlanView;

  /**
   * The caller supplies the root view, and every id below must be found inside it; no lookup is
   * optional.
   */
  @UiThread
  public TrainingPlanFragment_ViewBinding(final TrainingPlanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the named class, and
    // the quoted field name appears in that error.
    target.courseHeaderIvHead = Utils.findRequiredViewAsType(source, R.id.course_header_iv_head, "field 'courseHeaderIvHead'", ImageView.class);
    target.courseHeaderTvTeacher = Utils.findRequiredViewAsType(source, R.id.course_header_tv_teacher, "field 'courseHeaderTvTeacher'", TextView.class);
    target.courseHeaderTvTime = Utils.findRequiredViewAsType(source, R.id.course_header_tv_time, "field 'courseHeaderTvTime'", TextView.class);
    target.courseHeaderTvName = Utils.findRequiredViewAsType(source, R.id.course_header_tv_name, "field 'courseHeaderTvName'", TextView.class);
    target.courseHeaderTvLevel = Utils.findRequiredViewAsType(source, R.id.course_header_tv_level, "field 'courseHeaderTvLevel'", TextView.class);
    target.courseHeaderTvDate = Utils.findRequiredViewAsType(source, R.id.course_header_tv_date, "field 'courseHeaderTvDate'", TextView.class);
    // Clickable views take two steps, find and then castView, because the untyped view is also
    // needed for the listener and for ivStartView.
    view = Utils.findRequiredView(source, R.id.course_header_iv_start, "field 'ivStart' and method 'onViewClicked'");
    target.ivStart = Utils.castView(view, R.id.course_header_iv_start, "field 'ivStart'", ImageView.class);
    ivStartView = view;
    // The debouncing listener drops a second click that arrives before its reset runs, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every handler in this constructor forwards the clicked view itself, which is the only
        // information onViewClicked gets about which of the nine sources was tapped.
        target.onViewClicked(clickedView);
      }
    });
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_buy_course, "field 'tvToBuyCourse' and method 'onViewClicked'");
    target.tvToBuyCourse = Utils.castView(view, R.id.tv_to_buy_course, "field 'tvToBuyCourse'", TextView.class);
    tvToBuyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llNoCourse = Utils.findRequiredViewAsType(source, R.id.ll_no_course, "field 'llNoCourse'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvCourseStatusWord = Utils.findRequiredViewAsType(source, R.id.tv_course_status_word, "field 'tvCourseStatusWord'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_check_body_data, "field 'llCheckBodyData' and method 'onViewClicked'");
    target.llCheckBodyData = Utils.castView(view, R.id.ll_check_body_data, "field 'llCheckBodyData'", RelativeLayout.class);
    llCheckBodyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tvKcal'", TextView.class);
    target.tvPlanHours = Utils.findRequiredViewAsType(source, R.id.tv_plan_hours, "field 'tvPlanHours'", TextView.class);
    target.tvTrainingPlanWeekRanking = Utils.findRequiredViewAsType(source, R.id.tv_training_plan_week_ranking, "field 'tvTrainingPlanWeekRanking'", TextView.class);
    target.tvWeekRanking = Utils.findRequiredViewAsType(source, R.id.tv_week_ranking, "field 'tvWeekRanking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_week_ranking, "field 'llWeekRanking' and method 'onViewClicked'");
    target.llWeekRanking = Utils.castView(view, R.id.ll_week_ranking, "field 'llWeekRanking'", RelativeLayout.class);
    llWeekRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTargetShow = Utils.findRequiredViewAsType(source, R.id.tv_target_show, "field 'tvTargetShow'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvWeekTimes = Utils.findRequiredViewAsType(source, R.id.tv_week_times, "field 'tvWeekTimes'", TextView.class);
    target.llHasData = Utils.findRequiredViewAsType(source, R.id.ll_has_data, "field 'llHasData'", LinearLayout.class);
    target.llTargetEmpty = Utils.findRequiredViewAsType(source, R.id.ll_target_empty, "field 'llTargetEmpty'", LinearLayout.class);
    target.rvPersonalPlan = Utils.findRequiredViewAsType(source, R.id.rv_personal_plan, "field 'rvPersonalPlan'", RecyclerView.class);
    target.llHasDataPerson = Utils.findRequiredViewAsType(source, R.id.ll_has_data_person, "field 'llHasDataPerson'", LinearLayout.class);
    target.llEmptyPerson = Utils.findRequiredViewAsType(source, R.id.ll_empty_person, "field 'llEmptyPerson'", LinearLayout.class);
    // If any lookup throws, the fields and listeners set before it stay on the fragment, and no
    // binding object is returned that could unbind them.
    view = Utils.findRequiredView(source, R.id.img_training_photo, "field 'imgTrainingPhoto' and method 'onViewClicked'");
    target.imgTrainingPhoto = Utils.castView(view, R.id.img_training_photo, "field 'imgTrainingPhoto'", ImageView.class);
    imgTrainingPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_training_grade, "field 'llTrainingGrade' and method 'onViewClicked'");
    target.llTrainingGrade = Utils.castView(view, R.id.ll_training_grade, "field 'llTrainingGrade'", LinearLayout.class);
    llTrainingGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivRedPackLogo = Utils.findRequiredViewAsType(source, R.id.iv_red_pack_logo, "field 'ivRedPackLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_invest_share, "field 'ivInvestShare' and method 'onViewClicked'");
    target.ivInvestShare = Utils.castView(view, R.id.iv_invest_share, "field 'ivInvestShare'", ImageView.class);
    ivInvestShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // No fragment field exists for this view; the description names only the method, and
    // tvNewPlanTipsView is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.tv_new_plan_tips, "method 'onViewClicked'");
    tvNewPlanTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound for clicks only, like the tips view, with llNewTargetPlanView kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_new_target_plan, "method 'onViewClicked'");
    llNewTargetPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingPlanFragment target = this.target;
    // A second unbind stops here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields this binding assigned are reset; the two click-only views have no field to
    // clear.
    target.courseHeaderIvHead = null;
    target.courseHeaderTvTeacher = null;
    target.courseHeaderTvTime = null;
    target.courseHeaderTvName = null;
    target.courseHeaderTvLevel = null;
    target.courseHeaderTvDate = null;
    target.ivStart = null;
    target.clLayout = null;
    target.tvToBuyCourse = null;
    target.llNoCourse = null;
    target.rvList = null;
    target.tvCourseStatusWord = null;
    target.refreshLayout = null;
    target.llCheckBodyData = null;
    target.tvMinute = null;
    target.tvKcal = null;
    target.tvPlanHours = null;
    target.tvTrainingPlanWeekRanking = null;
    target.tvWeekRanking = null;
    target.llWeekRanking = null;
    target.tvTargetShow = null;
    target.tvDuration = null;
    target.tvWeekTimes = null;
    target.llHasData = null;
    target.llTargetEmpty = null;
    target.rvPersonalPlan = null;
    target.llHasDataPerson = null;
    target.llEmptyPerson = null;
    target.imgTrainingPhoto = null;
    target.tvGrade = null;
    target.llTrainingGrade = null;
    target.ivRedPackLogo = null;
    target.ivInvestShare = null;

    // Listeners are removed through the saved references because each anonymous listener captures
    // the fragment and would keep it reachable from any view still holding it.
    ivStartView.setOnClickListener(null);
    ivStartView = null;
    tvToBuyCourseView.setOnClickListener(null);
    tvToBuyCourseView = null;
    llCheckBodyDataView.setOnClickListener(null);
    llCheckBodyDataView = null;
    llWeekRankingView.setOnClickListener(null);
    llWeekRankingView = null;
    imgTrainingPhotoView.setOnClickListener(null);
    imgTrainingPhotoView = null;
    llTrainingGradeView.setOnClickListener(null);
    llTrainingGradeView = null;
    ivInvestShareView.setOnClickListener(null);
    ivInvestShareView = null;
    tvNewPlanTipsView.setOnClickListener(null);
    tvNewPlanTipsView = null;
    // After this every reference the binding held is null, so the binding object itself keeps
    // nothing reachable.
    llNewTargetPlanView.setOnClickListener(null);
    llNewTargetPlanView = null;
  }
}
