/*
 * Wires VideoFragment's lists, refresh layout, scroll view and free sign-up banner into its
 * fields, and sends taps on the free sign-up button to onViewClicked. The only constructor takes
 * an explicit root, so views are looked up under the view passed in rather than a window. unbind
 * nulls the same fields, detaches the button listener and can run only once.
 */
package com.brilafen.student.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds VideoFragment's lists, refresh layout and free sign-up banner, and the free sign-up click;
 * unbind clears the same fields.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as finished.
   */
  private VideoFragment target;

  /**
   * Held only so unbind can detach the button's click listener.
   */
  private View btnFreeReceiveView;

  /**
   * There is no window-based constructor, so the caller must pass the root that contains these
   * ids.
   */
  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so layout changes must
    // match these lines.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.weekRecyclerView = Utils.findRequiredViewAsType(source, R.id.week_recyclerView, "field 'weekRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // svObscrollView must be the app's own ObservableScrollView, and refreshLayout must be a
    // SmartRefreshLayout.
    target.svObscrollView = Utils.findRequiredViewAsType(source, R.id.sv_obscrollView, "field 'svObscrollView'", ObservableScrollView.class);
    target.rlFreeReceiveCourse = Utils.findRequiredViewAsType(source, R.id.rl_free_receive_course, "field 'rlFreeReceiveCourse'", RelativeLayout.class);
    target.tvNewUserTips = Utils.findRequiredViewAsType(source, R.id.tv_new_user_tips, "field 'tvNewUserTips'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    // The button is the only click source bound here; its description names both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.btn_free_receive, "field 'btnFreeReceive' and method 'onViewClicked'");
    target.btnFreeReceive = Utils.castView(view, R.id.btn_free_receive, "field 'btnFreeReceive'", Button.class);
    btnFreeReceiveView = view;
    // Debounced, so a fast run of taps produces one onViewClicked call.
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
    VideoFragment target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.weekRecyclerView = null;
    target.refreshLayout = null;
    target.svObscrollView = null;
    target.rlFreeReceiveCourse = null;
    target.tvNewUserTips = null;
    target.llLevel = null;
    target.tvCourseName = null;
    target.btnFreeReceive = null;

    // Removing the listener drops its reference to the fragment before the view field is released.
    btnFreeReceiveView.setOnClickListener(null);
    btnFreeReceiveView = null;
  }
}
