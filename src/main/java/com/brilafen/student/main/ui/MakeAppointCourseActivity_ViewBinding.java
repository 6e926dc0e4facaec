/*
 * Connects the activity's layout views to its fields and sends clicks on the back button and the
 * booking button to onViewClicked, then undoes all of it in unbind. Each required lookup fails
 * with the given description if its id is missing from the layout. The two clickable views are
 * also kept in fields so unbind can remove their listeners.
 */
package com.brilafen.student.main.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class MakeAppointCourseActivity_ViewBinding implements Unbinder {
  private MakeAppointCourseActivity target;

  private View ibtnBackView;

  private View btnAppointCourseView;

  @UiThread
  public MakeAppointCourseActivity_ViewBinding(MakeAppointCourseActivity target) {
    // With no root given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeAppointCourseActivity_ViewBinding(final MakeAppointCourseActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view produces a readable
    // error.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShowChoose = Utils.findRequiredViewAsType(source, R.id.tv_show_choose, "field 'tvShowChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_appoint_course, "field 'btnAppointCourse' and method 'onViewClicked'");
    target.btnAppointCourse = Utils.castView(view, R.id.btn_appoint_course, "field 'btnAppointCourse'", TextView.class);
    btnAppointCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBottomView'", RelativeLayout.class);
    target.tvTopTips = Utils.findRequiredViewAsType(source, R.id.tv_top_tips, "field 'tvTopTips'", TextView.class);
    target.rvDanceType = Utils.findRequiredViewAsType(source, R.id.rv_dance_type, "field 'rvDanceType'", RecyclerView.class);
    target.rvListDate = Utils.findRequiredViewAsType(source, R.id.rv_list_date, "field 'rvListDate'", RecyclerView.class);
    target.rvListTime = Utils.findRequiredViewAsType(source, R.id.rv_list_time, "field 'rvListTime'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeAppointCourseActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvShowChoose = null;
    target.btnAppointCourse = null;
    target.rlBottomView = null;
    target.tvTopTips = null;
    target.rvDanceType = null;
    target.rvListDate = null;
    target.rvListTime = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    btnAppointCourseView.setOnClickListener(null);
    btnAppointCourseView = null;
  }
}
