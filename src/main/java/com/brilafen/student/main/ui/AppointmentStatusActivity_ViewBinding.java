/*
 * Connects AppointmentStatusActivity's @BindView fields to the views found under a root view. It
 * also routes clicks on the back and navigate views to onViewClicked through debouncing listeners.
 * Binding must happen after the layout is set, because Utils.findRequiredView throws when an id is
 * missing. unbind undoes the work: it nulls the fields, detaches both listeners and allows only
 * one call.
 */
package com.brilafen.student.main.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class AppointmentStatusActivity_ViewBinding implements Unbinder {
  /**
   * The activity is held only until unbind, which also uses this field to detect a second call.
   */
  private AppointmentStatusActivity target;

  /**
   * Kept so unbind can still detach the listener after the target's own fields are nulled.
   */
  private View ibtnBackView;

  private View btnNavigateView;

  @UiThread
  public AppointmentStatusActivity_ViewBinding(AppointmentStatusActivity target) {
    // Searches the whole window, using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentStatusActivity_ViewBinding(final AppointmentStatusActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, cast into the field's type and stored for unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one fast double
    // tap does not finish or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.tvShowStatus = Utils.findRequiredViewAsType(source, R.id.tv_show_status, "field 'tvShowStatus'", TextView.class);
    target.tvShowContent = Utils.findRequiredViewAsType(source, R.id.tv_show_content, "field 'tvShowContent'", TextView.class);
    target.tvShowTips = Utils.findRequiredViewAsType(source, R.id.tv_show_tips, "field 'tvShowTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_navigate, "field 'btnNavigate' and method 'onViewClicked'");
    target.btnNavigate = Utils.castView(view, R.id.btn_navigate, "field 'btnNavigate'", TextView.class);
    btnNavigateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.appointTime = Utils.findRequiredViewAsType(source, R.id.appoint_time, "field 'appointTime'", TextView.class);
    target.appointDanceType = Utils.findRequiredViewAsType(source, R.id.appoint_dance_type, "field 'appointDanceType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentStatusActivity target = this.target;
    // A second unbind fails here instead of dereferencing the listener views, which were set to
    // null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvShowStatus = null;
    target.tvShowContent = null;
    target.tvShowTips = null;
    target.btnNavigate = null;
    target.tvReceive = null;
    target.appointTime = null;
    target.appointDanceType = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    btnNavigateView.setOnClickListener(null);
    btnNavigateView = null;
  }
}
