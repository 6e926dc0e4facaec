/*
 * Connects a RoomActivity to its ten layout views by id, using the window's decor view when no
 * source view is given. Three views get debounced click listeners. The close and feedback buttons
 * call the activity's onViewClicked and then its onClick with the same view, while the
 * split-screen button calls only onClick. Those three views are kept here so unbind can remove
 * their listeners. unbind clears every bound field and throws if it is called a second time.
 */
package com.brilafen.student.room.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class RoomActivity_ViewBinding implements Unbinder {
  private RoomActivity target;

  private View view116b;

  private View view11d7;

  private View view12c0;

  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomActivity_ViewBinding(final RoomActivity target, View source) {
    this.target = target;

    View view;
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_close, "field 'ibtnClose', method 'onViewClicked', and method 'onClick'");
    // castView throws, naming the field, if the view the layout has under this id is not a Button.
    target.ibtnClose = Utils.castView(view, R.id.ibtn_close, "field 'ibtnClose'", Button.class);
    view116b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run on a single debounced click, onViewClicked first and then onClick. Any
        // handler that depends on the other's effects relies on this order.
        target.onViewClicked(p0);
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback', method 'onViewClicked', and method 'onClick'");
    target.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", Button.class);
    view11d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onClick(p0);
      }
    });
    target.llControllContent = Utils.findRequiredViewAsType(source, R.id.ll_controll_content, "field 'llControllContent'", LinearLayout.class);
    target.rclvStudents = Utils.findRequiredViewAsType(source, R.id.rclv_students, "field 'rclvStudents'", RecyclerView.class);
    target.flTeacher = Utils.findRequiredViewAsType(source, R.id.fl_teacher, "field 'flTeacher'", FrameLayout.class);
    target.flSelf = Utils.findRequiredViewAsType(source, R.id.fl_self, "field 'flSelf'", FrameLayout.class);
    // This button is wired only to onClick, so onViewClicked never receives its id.
    view = Utils.findRequiredView(source, R.id.btn_sep_screen, "field 'btnSepScreen' and method 'onClick'");
    target.btnSepScreen = Utils.castView(view, R.id.btn_sep_screen, "field 'btnSepScreen'", Button.class);
    view12c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeat unbind fail at the check above, rather
    // than calling setOnClickListener on the view fields that the first unbind set to null.
    this.target = null;

    target.videoContainer = null;
    target.ibtnClose = null;
    target.btnFeedback = null;
    target.llControllContent = null;
    target.rclvStudents = null;
    target.flTeacher = null;
    target.flSelf = null;
    target.btnSepScreen = null;
    target.tvName = null;
    target.ivHeader = null;

    // Removing these listeners stops a late click from reaching the activity after its fields have
    // been cleared.
    view116b.setOnClickListener(null);
    view116b = null;
    view11d7.setOnClickListener(null);
    view11d7 = null;
    view12c0.setOnClickListener(null);
    view12c0 = null;
  }
}
