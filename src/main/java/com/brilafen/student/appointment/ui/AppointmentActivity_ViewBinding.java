/*
 * Connects the activity to its layout. The constructor looks up each required view by id, stores
 * it in the matching activity field, and gives four views a debouncing listener that forwards
 * clicks to onViewClicked. The clickable views are also held here so unbind can detach their
 * listeners. unbind nulls every activity field and may run only once per binding.
 */
package com.brilafen.student.appointment.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  private AppointmentActivity target;

  /**
   * Kept only so unbind can remove the click listeners; ibtn_back has no activity field and is
   * held only here.
   */
  private View view2131296318;
  private View view2131296472;
  private View view2131296323;
  private View view2131296555;

  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    // Searches from the window's decor view, so it must run after the activity has set its content
    // view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_my_course, "field 'llMyCourse' and method 'onViewClicked'");
    target.llMyCourse = Utils.castView(view, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
    view2131296555 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap does not reach onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_hours, "field 'btnBuyHours' and method 'onViewClicked'");
    target.btnBuyHours = Utils.castView(view, R.id.btn_buy_hours, "field 'btnBuyHours'", Button.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are looked up and cast in one step.
    target.llNoCourseHour = Utils.findRequiredViewAsType(source, R.id.ll_no_course_hour, "field 'llNoCourseHour'", LinearLayout.class);
    target.tvLeftHours = Utils.findRequiredViewAsType(source, R.id.tv_left_hours, "field 'tvLeftHours'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_appoint, "field 'btnAppoint' and method 'onViewClicked'");
    target.btnAppoint = Utils.castView(view, R.id.btn_appoint, "field 'btnAppoint'", Button.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCourseHour = Utils.findRequiredViewAsType(source, R.id.ll_course_hour, "field 'llCourseHour'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onViewClicked'");
    view2131296472 = view;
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
    AppointmentActivity target = this.target;
    // A second unbind fails here instead of dereferencing views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyCourse = null;
    target.btnBuyHours = null;
    target.llNoCourseHour = null;
    target.tvLeftHours = null;
    target.btnAppoint = null;
    target.llCourseHour = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity.
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
  }
}
