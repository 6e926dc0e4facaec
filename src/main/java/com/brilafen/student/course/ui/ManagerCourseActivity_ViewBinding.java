/*
 * Looks up ManagerCourseActivity's back button, title, tab layout and pager inside a root view and
 * assigns them to the activity's fields. Back-button clicks are routed to onViewClicked through a
 * debouncing listener. unbind clears the fields and detaches the listener, and throws if called a
 * second time.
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

public class ManagerCourseActivity_ViewBinding implements Unbinder {
  private ManagerCourseActivity target;

  private View viewSource;

  @UiThread
  public ManagerCourseActivity_ViewBinding(ManagerCourseActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerCourseActivity_ViewBinding(final ManagerCourseActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    // Remembered so that unbind can remove the click listener.
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.courseTabLayout = Utils.findRequiredViewAsType(source, R.id.course_tab_layout, "field 'courseTabLayout'", TabLayout.class);
    target.courseViewPage = Utils.findRequiredViewAsType(source, R.id.course_view_page, "field 'courseViewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.courseTabLayout = null;
    target.courseViewPage = null;

    // Detaching the listener stops the view from calling into an unbound activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
