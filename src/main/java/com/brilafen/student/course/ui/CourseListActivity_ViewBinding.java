/*
 * Connects CourseListActivity's ten view fields to the views under a root view and routes the back
 * and Today button clicks to the activity. A Today click runs onViewClicked(View) and then the
 * no-argument onViewClicked(), matching the two methods bound to that id. The previous and next
 * month buttons are looked up but get no listener here. unbind() clears the fields and the two
 * listeners and may run only once.
 */
package com.brilafen.student.course.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  /**
   * Back button kept so unbind() can detach its listener; the next field holds the Today button
   * for the same reason.
   */
  private View view2131296472;

  private View view2131296359;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // Uses the window decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ibtn_back is missing; a wrong view type fails in castView.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    // One required lookup serves the field and both handler methods that are bound to btn_today.
    view = Utils.findRequiredView(source, R.id.btn_today, "field 'btnToday', method 'onViewClicked', and method 'onViewClicked'");
    target.btnToday = Utils.castView(view, R.id.btn_today, "field 'btnToday'", Button.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Runs in this order: the id-switching handler scrolls to today, then the no-argument
        // handler is called.
        target.onViewClicked(clicked);
        target.onViewClicked();
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // The month arrow buttons are only stored here, and no click handling is attached to them.
    target.ibtnPreMonth = Utils.findRequiredViewAsType(source, R.id.ibtn_pre_month, "field 'ibtnPreMonth'", ImageButton.class);
    target.ibtnNextMonth = Utils.findRequiredViewAsType(source, R.id.ibtn_next_month, "field 'ibtnNextMonth'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.calendarView = null;
    target.recyclerView = null;
    target.calendarLayout = null;
    target.btnToday = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.ibtnPreMonth = null;
    target.ibtnNextMonth = null;

    // Detaching the listeners drops the anonymous listeners that capture the activity before the
    // view references are released.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
