/*
 * Connects CourseApplyActivity's bound fields and its back-button handler to views in the inflated
 * layout. The constructor assigns the title, list and refresh views, and sends back-button taps to
 * onClick. unbind clears them and may run only once.
 */
package com.brilafen.student.trainingplan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseApplyActivity_ViewBinding implements Unbinder {
  private CourseApplyActivity target;

  private View ibtnBackView;

  @UiThread
  public CourseApplyActivity_ViewBinding(CourseApplyActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseApplyActivity_ViewBinding(final CourseApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.courseApply_rv_course, "field 'rvCourse'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.courseApply_srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // The back button has no field in the activity, only a click method, so the view is kept here
    // just so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    ibtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseApplyActivity target = this.target;
    // Rejects a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvCourse = null;
    target.srlRefresh = null;

    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
