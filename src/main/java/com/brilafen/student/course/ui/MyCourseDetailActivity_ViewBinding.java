/*
 * Wires MyCourseDetailActivity's view fields to the inflated layout and sends clicks on the back,
 * video and customer service views to its onViewClicked. Each lookup throws if the id is missing
 * or the view has another type, so the layout and the fields must agree. unbind reverses all of
 * this and may run only once.
 */
package com.brilafen.student.course.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.google.android.material.tabs.TabLayout;

public class MyCourseDetailActivity_ViewBinding implements Unbinder {
  private MyCourseDetailActivity target;

  private View ibtnBackView;

  private View tvViewVideoView;

  private View ibtnCustomerServiceView;

  @UiThread
  public MyCourseDetailActivity_ViewBinding(MyCourseDetailActivity target) {
    // With no source view given, the search covers the activity's decor view, which holds its
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseDetailActivity_ViewBinding(final MyCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    // The three clickable views are kept so unbind can detach their listeners after the target
    // fields are nulled.
    ibtnBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after a click. That flag is shared by every such listener, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_video, "field 'tvViewVideo' and method 'onViewClicked'");
    target.tvViewVideo = Utils.castView(view, R.id.tv_view_video, "field 'tvViewVideo'", TextView.class);
    tvViewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tblCourseDetail = Utils.findRequiredViewAsType(source, R.id.tbl_course_detail, "field 'tblCourseDetail'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ibtn_customer_service, "field 'ibtnCustomerService' and method 'onViewClicked'");
    target.ibtnCustomerService = Utils.castView(view, R.id.ibtn_customer_service, "field 'ibtnCustomerService'", ImageButton.class);
    ibtnCustomerServiceView = view;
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
    MyCourseDetailActivity target = this.target;
    // A second unbind throws because target was already set to null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvCourseName = null;
    target.tvViewVideo = null;
    target.tblCourseDetail = null;
    target.viewPager = null;
    target.ibtnCustomerService = null;

    // Removing the listeners stops the views from holding references back to the activity.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    tvViewVideoView.setOnClickListener(null);
    tvViewVideoView = null;
    ibtnCustomerServiceView.setOnClickListener(null);
    ibtnCustomerServiceView = null;
  }
}
