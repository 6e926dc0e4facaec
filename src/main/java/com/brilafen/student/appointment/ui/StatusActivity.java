/*
 * Shows the outcome of an appointment from the Intent extras. init reads an integer status, where
 * 200 means success and any other non-zero value means failure. isSuccess then switches the icon,
 * the title text, the success panel and the modify-time button to match. On success the
 * CourseEntity extra drives showSuccess, which fills the time, description and teacher card and
 * may disable change-teacher; on failure showFail shows the time and description strings the
 * caller passed. As StatusContact.IView, the activity takes presenter callbacks that refresh the
 * teacher card or show a change-teacher error dialog.
 */
package com.brilafen.student.appointment.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.appointment.presenter.StatusPresenter;
import com.brilafen.student.appointment.presenter.contact.StatusContact;
import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.main.entity.TeacherEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.DialogUtil;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.StatusUtil;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.view.dialog.AppointErrorDialog;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.DoubleConfirmDialog;

public class StatusActivity extends RxBaseActivity<StatusPresenter> implements StatusContact.IView {
    /**
     * Extra keys the caller sets: the status as an int, time and content as strings, and the
     * course as a Parcelable CourseEntity. TIME is read only on the failure path and COURSE only
     * on success.
     */
    public static final String APPOINTMENT_STATUS = "fd_appoint_status";
    public static final String APPOINTMENT_TIME = "fd_appoint_time";
    public static final String APPOINTMENT_CONTENT = "fd_appoint_content";
    public static final String APPOINTMENT_COURSE = "fd_appoint_course";
    @BindView(R.id.iv_appointment_status)
    ImageView ivAppointmentStatus;
    @BindView(R.id.tv_appointment_status)
    TextView tvAppointmentStatus;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.tv_appoint_desc)
    TextView tvAppointDesc;
    @BindView(R.id.iv_vs)
    ImageView ivVs;
    @BindView(R.id.btn_modify_appoint_time)
    Button btnModifyAppointTime;
    @BindView(R.id.btn_change_teacher)
    Button btnChangeTeacher;
    @BindView(R.id.iv_teacher_photo)
    ImageView ivTeacherPhoto;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_university)
    TextView tvUniversity;
    @BindView(R.id.tv_seniority)
    TextView tvSeniority;
    @BindView(R.id.tv_parent_score_label)
    TextView tvParentScoreLabel;
    @BindView(R.id.tv_companion_times)
    TextView tvCompanionTimes;
    @BindView(R.id.btn_finish_appointment)
    Button btnFinishAppointment;
    @BindView(R.id.ll_appointment_success)
    LinearLayout llAppointmentSuccess;
    /**
     * Course shown on success; it is replaced after a successful teacher change, so later change
     * or finish clicks use the new one. It stays null on the failure path.
     */
    private CourseEntity courseEntity;

    @Override
    protected void init() {
        Intent intent = getIntent();
        // 0: no status passed, 200: appointment succeeded
        int state = intent.getIntExtra(APPOINTMENT_STATUS, 0);
        if (state == 0) {
            finish();
        }
        // Any other non-zero status, for example 1, takes the failure path.
        boolean isSuccess = (state == 200);
        // Runs before either branch, so the success panel and the modify-time button get their
        // visibility on both paths.
        isSuccess(isSuccess);
        if (!isSuccess) {
            showFail();
        } else {
            // Assigned before showSuccess, so the field holds the extra even when showSuccess
            // finishes because it is null.
            courseEntity = getIntent().getParcelableExtra(APPOINTMENT_COURSE);
            showSuccess(courseEntity);

        }
    }

    private void showSuccess(CourseEntity course) {
        // With no course there is nothing to show on the success layout, so the screen closes.
        if (course == null) {
            finish();
            return;
        }
        // Formats the start time with a month, day and HH:mm pattern; a null result is shown as
        // empty text.
        String appointTime = CalendarUtil.format(course.getStart_time(), "MM\u6708dd\u65e5 HH:mm");
        tvAppointTime.setText(appointTime == null ? "" : appointTime);
        String content = getIntent().getStringExtra(APPOINTMENT_CONTENT);
        tvAppointDesc.setText(content == null ? "" : content);
        // When StatusUtil reports that the booking can no longer be modified, change-teacher is
        // disabled. Nothing here re-enables it, so a refresh leaves an already disabled button
        // disabled.
        if (!StatusUtil.canModifyAfterAppointment(course)) {
            enableBtnChangeTeacher(false);
        }
        TeacherEntity teacher = course.getTeacher_data();
        // Without teacher data the time and description stay filled, but the teacher card keeps
        // its layout defaults.
        if (teacher == null) {
            return;
        }
        Glide.with(this)
                .load(teacher.getAvatar())
                .placeholder(R.mipmap.ic_photo)
                .transform(new CircleTransform(this))
                .into(ivTeacherPhoto);
        tvTeacherName.setText(teacher.getName() == null ? "" : teacher.getName());
        tvUniversity.setText(teacher.getUniversity());
        tvSeniority.setText(getString(R.string.unit_seniority, teacher.getSeniority()));
        tvParentScoreLabel.setText(FDUtil.formatFloat(String.valueOf(teacher.getScore())));
        tvCompanionTimes.setText(getString(R.string.unit_new_companion_count, String.valueOf(teacher.getTotal_teach_hours())));
    }

    private void showFail() {
        // On failure the time comes as a ready-made string extra, not from a course.
        String appointTime = getIntent().getStringExtra(APPOINTMENT_TIME);
        tvAppointTime.setText(appointTime == null ? "" : appointTime);
        String content = getIntent().getStringExtra(APPOINTMENT_CONTENT);
        tvAppointDesc.setText(content == null ? "" : content);

    }

    private void isSuccess(boolean isSuccess) {
        ivAppointmentStatus.setImageResource(isSuccess ? R.mipmap.ic_smile : R.mipmap.ic_sad);
        tvAppointmentStatus.setText(isSuccess ? R.string.appoint_success : R.string.appoint_fail);
        llAppointmentSuccess.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
        btnModifyAppointTime.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void showChangeTeacherSuccess(CourseEntity course) {
        // Responses without a course or teacher are ignored, so the current card and courseEntity
        // stay as they were.
        if (course == null || course.getTeacher_data() == null) return;
        // showSuccess reads APPOINTMENT_CONTENT from the Intent again, so the description is reset
        // to the original extra while time and teacher come from the new course.
        showSuccess(course);
        courseEntity = course;
    }

    @Override
    public void showChangeFail(String message) {
        // The button is disabled before the dialog appears, so the teacher change cannot be
        // retried from this screen.
        enableBtnChangeTeacher(false);
        AppointErrorDialog dialog = new AppointErrorDialog.SingleBtnDialogBuilder()
                .setContext(this)
                .setTitle(getString(R.string.change_teacher_error))
                .setTipDesc(message)
                .setPositive(getString(R.string.commit))
                .build();
        dialog.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appointment_result;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    private DialogUtil.OnDoubleConfirmListener onDoubleConfirmListener = new DialogUtil.OnDoubleConfirmListener() {
        @Override
        public void onConfirm(DialogInterface dialog, int which, int position) {
            mPresenter.changeTeacher(courseEntity.getStu_schedule_id());

        }

        @Override
        public void onCancel(DialogInterface dialog, int which, int position) {

        }
    };

    @OnClick({R.id.btn_modify_appoint_time, R.id.btn_change_teacher, R.id.btn_finish_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_modify_appoint_time:
                // Modify-time only closes this screen.
                finish();
                break;
            case R.id.btn_change_teacher:
                showChangeTeacherDialog(courseEntity);
                break;
            case R.id.btn_finish_appointment:
                // The presenter receives this activity and the current course before the screen
                // finishes.
                mPresenter.onAppointmentFinish(this, courseEntity);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a confirmation dialog; only its positive button calls the presenter, and cancel does
     * nothing.
     */
    private void showChangeTeacherDialog(CourseEntity course) {
        DialogBtnClickListener clickListener = new DialogBtnClickListener() {
            @Override
            public void onPositive(View v) {
                //change teacher
                mPresenter.changeTeacher(course.getStu_schedule_id());
            }

            @Override
            public void onNavigate(View v) {
            }
        };
        new DoubleConfirmDialog.DConfirmBuilder()
                .setTitle(getString(R.string.change_teacher))
                .setTipMain(getString(R.string.change_teacher_desc))
                .setTipDesc("")
                .setPositive(getString(R.string.change_teacher))
                .setNavigate(getString(R.string.cancle))
                .setmClickListener(clickListener)
                .setContext(this)
                .build().
                show();

    }

    private void enableBtnChangeTeacher(boolean isEnable) {
        btnChangeTeacher.setEnabled(isEnable);
        // Resource id 0 means no drawable, so enabling removes the tip icon and disabling puts
        // ic_disable_tips at the start edge.
        int res = isEnable ? 0 : R.mipmap.ic_disable_tips;
        btnChangeTeacher.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0);
    }


}
