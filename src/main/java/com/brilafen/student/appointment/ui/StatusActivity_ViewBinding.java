/*
 * Connects the @BindView fields and the @OnClick handler of StatusActivity to the views in its
 * layout, and releases them again. The constructor finds each id under a root view, casts it to
 * the field's type and stores it on the target, failing with a message that names the field if a
 * view is absent or mistyped. The modify-time, change-teacher and finish buttons are also kept
 * here, each with a debounced listener that calls onViewClicked. unbind nulls every field and
 * detaches those three listeners, and a second call throws.
 */
package com.brilafen.student.appointment.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class StatusActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private StatusActivity target;

  /**
   * The three button references exist only so unbind can remove their click listeners.
   */
  private View viewBtnModifyAppointTime;

  private View viewBtnChangeTeacher;

  private View viewBtnFinishAppointment;

  @UiThread
  public StatusActivity_ViewBinding(StatusActivity target) {
    // The decor view root lets every lookup search the full window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusActivity_ViewBinding(final StatusActivity target, View source) {
    this.target = target;

    View view;
    target.ivAppointmentStatus = Utils.findRequiredViewAsType(source, R.id.iv_appointment_status, "field 'ivAppointmentStatus'", ImageView.class);
    target.tvAppointmentStatus = Utils.findRequiredViewAsType(source, R.id.tv_appointment_status, "field 'tvAppointmentStatus'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    target.tvAppointDesc = Utils.findRequiredViewAsType(source, R.id.tv_appoint_desc, "field 'tvAppointDesc'", TextView.class);
    target.ivVs = Utils.findRequiredViewAsType(source, R.id.iv_vs, "field 'ivVs'", ImageView.class);
    // findRequiredView throws when the id is missing; the description names the field and the
    // click method for that message.
    view = Utils.findRequiredView(source, R.id.btn_modify_appoint_time, "field 'btnModifyAppointTime' and method 'onViewClicked'");
    target.btnModifyAppointTime = Utils.castView(view, R.id.btn_modify_appoint_time, "field 'btnModifyAppointTime'", Button.class);
    viewBtnModifyAppointTime = view;
    // The debounced listener ignores repeat clicks until it re-enables itself, so one tap on
    // finish calls the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_teacher, "field 'btnChangeTeacher' and method 'onViewClicked'");
    target.btnChangeTeacher = Utils.castView(view, R.id.btn_change_teacher, "field 'btnChangeTeacher'", Button.class);
    viewBtnChangeTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Teacher card views are lookups and casts only, with no click handling.
    target.ivTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'ivTeacherPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.tvSeniority = Utils.findRequiredViewAsType(source, R.id.tv_seniority, "field 'tvSeniority'", TextView.class);
    target.tvParentScoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_parent_score_label, "field 'tvParentScoreLabel'", TextView.class);
    target.tvCompanionTimes = Utils.findRequiredViewAsType(source, R.id.tv_companion_times, "field 'tvCompanionTimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish_appointment, "field 'btnFinishAppointment' and method 'onViewClicked'");
    target.btnFinishAppointment = Utils.castView(view, R.id.btn_finish_appointment, "field 'btnFinishAppointment'", Button.class);
    viewBtnFinishAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The success panel is bound last; init toggles its visibility.
    target.llAppointmentSuccess = Utils.findRequiredViewAsType(source, R.id.ll_appointment_success, "field 'llAppointmentSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusActivity target = this.target;
    // Fails if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later or re-entrant call hit the check above.
    this.target = null;

    target.ivAppointmentStatus = null;
    target.tvAppointmentStatus = null;
    target.tvAppointTime = null;
    target.tvAppointDesc = null;
    target.ivVs = null;
    target.btnModifyAppointTime = null;
    target.btnChangeTeacher = null;
    target.ivTeacherPhoto = null;
    target.tvTeacherName = null;
    target.tvUniversity = null;
    target.tvSeniority = null;
    target.tvParentScoreLabel = null;
    target.tvCompanionTimes = null;
    target.btnFinishAppointment = null;
    target.llAppointmentSuccess = null;

    // The listeners capture the activity, so detaching them removes the views' path back to it.
    viewBtnModifyAppointTime.setOnClickListener(null);
    viewBtnModifyAppointTime = null;
    viewBtnChangeTeacher.setOnClickListener(null);
    viewBtnChangeTeacher = null;
    viewBtnFinishAppointment.setOnClickListener(null);
    viewBtnFinishAppointment = null;
  }
}
