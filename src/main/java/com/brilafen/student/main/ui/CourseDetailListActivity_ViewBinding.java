/*
 * Binds the CourseDetailListActivity fields to views found under a root view. Clicks on the back
 * button and on the ll_to_tiyan view both go to the same onViewClicked method. unbind clears the
 * fields and both listeners and may be called only once.
 */
package com.brilafen.student.main.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.ExpandPropertyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseDetailListActivity_ViewBinding implements Unbinder {
  private CourseDetailListActivity target;

  /**
   * Held so unbind can detach the back button's click listener.
   */
  private View ibtnBackView;

  /**
   * Held so unbind can detach the click listener of the ll_to_tiyan view.
   */
  private View llToTiyanView;

  @UiThread
  public CourseDetailListActivity_ViewBinding(CourseDetailListActivity target) {
    // The decor view root lets ids resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailListActivity_ViewBinding(final CourseDetailListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so the single handler can tell its two sources apart, for
        // example by id.
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The local view variable is reused for the second clickable view once the back button's
    // reference has been stored.
    view = Utils.findRequiredView(source, R.id.ll_to_tiyan, "field 'llToTiyan' and method 'onViewClicked'");
    target.llToTiyan = Utils.castView(view, R.id.ll_to_tiyan, "field 'llToTiyan'", LinearLayout.class);
    llToTiyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.expandView = Utils.findRequiredViewAsType(source, R.id.expandView, "field 'expandView'", ExpandPropertyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailListActivity target = this.target;
    // Throws on repeat calls; target is nulled right after so that this check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llToTiyan = null;
    target.expandView = null;

    // Both listeners are removed so neither view can call into the activity after it is released.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    llToTiyanView.setOnClickListener(null);
    llToTiyanView = null;
  }
}
