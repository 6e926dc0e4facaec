/*
 * Wires the views of a RecordCourseActivity layout into that activity's fields and sends clicks on
 * four of them to its onViewClicked method. The constructor looks up each view by id under a
 * source view, which is the window's decor view by default, and casts it to the field's type. For
 * each clickable view it also keeps the view in a field of this binder and attaches a debouncing
 * listener. unbind clears the activity's view fields and detaches those four listeners; a second
 * call throws IllegalStateException.
 */
package com.brilafen.student.course.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class RecordCourseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private RecordCourseActivity target;

  /**
   * Clickable views are kept here only so that unbind can remove the listeners set on them; the
   * other three fields below serve the same purpose.
   */
  private View view7f090184;

  private View view7f0902c1;

  private View view7f0901cf;

  private View view7f0901ce;

  @UiThread
  public RecordCourseActivity_ViewBinding(RecordCourseActivity target) {
    // The decor view is the root for every lookup, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordCourseActivity_ViewBinding(final RecordCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is missing; the description
    // string names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    // The view is found as a plain View and cast separately because the same instance also needs
    // the listener and is stored for unbind.
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    view7f090184 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap reaches onViewClicked once. p0 is the clicked view, which lets the activity switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewLine is bound as a plain View, so no cast is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.ivTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'ivTeacherPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tvCal'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.ivCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_course_image, "field 'ivCourseImage'", ImageView.class);
    target.ivPlayVideo = Utils.findRequiredViewAsType(source, R.id.iv_play_video, "field 'ivPlayVideo'", ImageView.class);
    // This view shares onViewClicked with the back button, so the activity tells them apart only
    // by id.
    view = Utils.findRequiredView(source, R.id.rl_check_video, "field 'rlCheckVideo' and method 'onViewClicked'");
    target.rlCheckVideo = Utils.castView(view, R.id.rl_check_video, "field 'rlCheckVideo'", RelativeLayout.class);
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRecordLife = Utils.findRequiredViewAsType(source, R.id.ll_record_life, "field 'llRecordLife'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.flCourseInfo = Utils.findRequiredViewAsType(source, R.id.fl_course_info, "field 'flCourseInfo'", FrameLayout.class);
    target.tvEmptyVideo = Utils.findRequiredViewAsType(source, R.id.tv_empty_video, "field 'tvEmptyVideo'", TextView.class);
    // This view also routes to onViewClicked and is kept in view7f0901cf for unbind.
    view = Utils.findRequiredView(source, R.id.iv_record_process, "field 'ivRecordProcess' and method 'onViewClicked'");
    target.ivRecordProcess = Utils.castView(view, R.id.iv_record_process, "field 'ivRecordProcess'", ImageView.class);
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view, kept in view7f0901ce for unbind.
    view = Utils.findRequiredView(source, R.id.iv_record_body_data, "field 'ivRecordBodyData' and method 'onViewClicked'");
    target.ivRecordBodyData = Utils.castView(view, R.id.iv_record_body_data, "field 'ivRecordBodyData'", ImageView.class);
    view7f0901ce = view;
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
    RecordCourseActivity target = this.target;
    // A null target means unbind already ran. Failing here stops a second call from reaching the
    // listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that this binder no longer references the activity.
    this.target = null;

    // The activity's references to its views are dropped so that the view tree is not held after
    // unbinding.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.tvRightTitle = null;
    target.tvNickName = null;
    target.ivTeacherPhoto = null;
    target.tvName = null;
    target.tvCourseName = null;
    target.tvDateTime = null;
    target.tvHours = null;
    target.tvCal = null;
    target.ivUserPhoto = null;
    target.ivCourseImage = null;
    target.ivPlayVideo = null;
    target.rlCheckVideo = null;
    target.llRecordLife = null;
    target.rvList = null;
    target.flCourseInfo = null;
    target.tvEmptyVideo = null;
    target.ivRecordProcess = null;
    target.ivRecordBodyData = null;

    // Detaching the listeners releases the anonymous listeners, each of which captured the
    // activity as target.
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
  }
}
