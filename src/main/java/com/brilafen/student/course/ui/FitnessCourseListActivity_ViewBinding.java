/*
 * Looks up the views FitnessCourseListActivity needs inside a root view and stores them in the
 * activity's back-button, title, list and refresh-layout fields. Back-button clicks are routed to
 * the activity's onViewClicked through a debouncing listener. unbind clears those fields and
 * detaches the listener. It can succeed only once per binding, because it nulls target and a
 * second call throws.
 */
package com.brilafen.student.course.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FitnessCourseListActivity_ViewBinding implements Unbinder {
  private FitnessCourseListActivity target;

  private View viewSource;

  @UiThread
  public FitnessCourseListActivity_ViewBinding(FitnessCourseListActivity target) {
    // With no root given, the window's decor view is searched, so every id must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FitnessCourseListActivity_ViewBinding(final FitnessCourseListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is absent, so a layout without the back button fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    // Kept only so that unbind can detach the click listener from this same view.
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FitnessCourseListActivity target = this.target;
    // Reading and nulling target first makes a repeated unbind fail fast instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.rvList = null;
    target.smartRefreshLayout = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
