/*
 * Wires FitnessDetailActivity's layout views into its fields and sends clicks on back, the
 * collapsed-bar back icon, share, apply and invite-share to the activity's single onClick. The
 * constructor finds each required view by id under the source root and type-checks it before
 * storing it on the target. Each clickable view is also kept in a private field. unbind nulls
 * every target field, removes those listeners and clears the references, so the constructor and
 * unbind must list the same fields.
 */
package com.brilafen.student.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.CheckMoreTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binds FitnessDetailActivity's views; back, share, apply and invite-share all go to onClick.
 * unbind must run at most once.
 */
public class FitnessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to tell whether it has already run.
   */
  private FitnessDetailActivity target;
  /**
   * These five views are held only so unbind can remove the listeners attached to them.
   */
  private View ibtnBackView;
  private View ivBackView;
  private View ivShareView;
  private View btnApplyView;
  private View ivInvestShareView;

  @UiThread
  public FitnessDetailActivity_ViewBinding(FitnessDetailActivity target) {
    // The decor view is the search root, so ids from every included layout in the window are
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FitnessDetailActivity_ViewBinding(final FitnessDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, and the description string gives the field and method
    // names for that error.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClick'");
    // castView throws if the layout gives this id a view that is not an ImageButton.
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // All five clickable views forward to the same onClick, so that method has to tell them apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // includeOpen, bgContentOpen, includeToolBarOpen and includeToolbarClose are stored as plain
    // View, so their layout type can change without a cast failing here.
    target.includeOpen = Utils.findRequiredView(source, R.id.include_open, "field 'includeOpen'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bgContentOpen = Utils.findRequiredView(source, R.id.bg_content_open, "field 'bgContentOpen'");
    target.includeToolBarOpen = Utils.findRequiredView(source, R.id.include_toolbar_open, "field 'includeToolBarOpen'");
    target.includeToolbarClose = Utils.findRequiredView(source, R.id.include_toolbar_close, "field 'includeToolbarClose'");
    // Several ids carry a fitness_ prefix that the field names lack; renaming an id in the layout
    // needs the matching change on this line.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.fitness_iv_bg, "field 'ivBg'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.fitness_tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.fitness_tv_duration, "field 'tvDuration'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.fitness_tv_level, "field 'tvLevel'", TextView.class);
    // appBar and toolbarLayout are Material components and are type-checked like the other views.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    // A second back control (fitness_iv_back) also calls onClick, alongside ibtn_back above.
    view = Utils.findRequiredView(source, R.id.fitness_iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.fitness_iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fitness_iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.fitness_iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTchImg = Utils.findRequiredViewAsType(source, R.id.fitness_iv_tch_img, "field 'ivTchImg'", ImageView.class);
    target.tvTchName = Utils.findRequiredViewAsType(source, R.id.fitness_tv_tch_name, "field 'tvTchName'", TextView.class);
    target.tvCourseStart = Utils.findRequiredViewAsType(source, R.id.fitness_tv_course_start, "field 'tvCourseStart'", TextView.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.fitness_tv_course_desc, "field 'tvCourseDesc'", TextView.class);
    target.tvSugName = Utils.findRequiredViewAsType(source, R.id.fitness_tv_sug_name, "field 'tvSugName'", TextView.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.fitness_tv_coins, "field 'tvCoins'", TextView.class);
    // The field name tv_check_more is used as it stands, and the view must be the app's own
    // CheckMoreTextView.
    target.tv_check_more = Utils.findRequiredViewAsType(source, R.id.tv_check_more, "field 'tv_check_more'", CheckMoreTextView.class);
    target.rvNoticeCourse = Utils.findRequiredViewAsType(source, R.id.rv_notice_course, "field 'rvNoticeCourse'", RecyclerView.class);
    target.llNoticeCourse = Utils.findRequiredViewAsType(source, R.id.ll_notice_course, "field 'llNoticeCourse'", LinearLayout.class);
    target.rvListCourseDesc = Utils.findRequiredViewAsType(source, R.id.rv_list_course_desc, "field 'rvListCourseDesc'", RecyclerView.class);
    target.fitnessTvCalorie = Utils.findRequiredViewAsType(source, R.id.fitness_tv_calorie, "field 'fitnessTvCalorie'", TextView.class);
    // The apply button is bound both as a field and as a click source, like the other four
    // clickable views.
    view = Utils.findRequiredView(source, R.id.fitness_btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.fitness_btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field ivInvestShare comes from the id iv_invest_share; both names must change together.
    view = Utils.findRequiredView(source, R.id.iv_invest_share, "field 'ivInvestShare' and method 'onClick'");
    target.ivInvestShare = Utils.castView(view, R.id.iv_invest_share, "field 'ivInvestShare'", ImageView.class);
    ivInvestShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FitnessDetailActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, so a binding added above needs a
    // matching line below.
    target.ibtnBack = null;
    target.includeOpen = null;
    target.tvTitle = null;
    target.bgContentOpen = null;
    target.includeToolBarOpen = null;
    target.includeToolbarClose = null;
    target.ivBg = null;
    target.tvCourseName = null;
    target.tvDuration = null;
    target.tvLevel = null;
    target.appBar = null;
    target.toolbarLayout = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivTchImg = null;
    target.tvTchName = null;
    target.tvCourseStart = null;
    target.tvCourseDesc = null;
    target.tvSugName = null;
    target.tvCoins = null;
    target.tv_check_more = null;
    target.rvNoticeCourse = null;
    target.llNoticeCourse = null;
    target.rvListCourseDesc = null;
    target.fitnessTvCalorie = null;
    target.btnApply = null;
    target.ivInvestShare = null;

    // Clearing each listener drops the anonymous class's reference to the activity before the
    // stored view is released.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    ivInvestShareView.setOnClickListener(null);
    ivInvestShareView = null;
  }
}
