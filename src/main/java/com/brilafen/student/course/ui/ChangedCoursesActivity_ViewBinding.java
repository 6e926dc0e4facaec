/*
 * Connects ChangedCoursesActivity's annotated fields to views found under a root view and sends
 * back-button clicks to onViewClicked, and unbind undoes both. The one-argument constructor uses
 * the window's decor view as the root, and every lookup is a required one.
 */
package com.brilafen.student.course.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChangedCoursesActivity_ViewBinding implements Unbinder {
  private ChangedCoursesActivity target;

  /**
   * Keeps the back button so that unbind can detach its click listener.
   */
  private View view2131296472;

  @UiThread
  public ChangedCoursesActivity_ViewBinding(ChangedCoursesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangedCoursesActivity_ViewBinding(final ChangedCoursesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    view2131296472 = view;
    // The debouncing listener lets a burst of quick taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangedCoursesActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
  }
}
