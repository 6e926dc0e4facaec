/*
 * Shows the details of a regular course that the launching Intent passes in. init reads a
 * ScheduleCourseEntity stored under REQUEST_PARAMS and closes the screen when there is none.
 * Otherwise initData fills the course description, the suggested age, the class hours, the weekly
 * time layout and the teacher card from that entity. RegularStatusActivity_ViewBinding fills the
 * view fields and sends back and course-list clicks to onViewClicked. Back closes the screen; the
 * course-list button opens MainActivity, posts an event and then closes.
 */
package com.brilafen.student.appointment.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.BaseActivity;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.entity.SummaryDetailEntity;
import com.brilafen.student.main.entity.TeacherEntity;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.view.weektime.CommonWeekTimeLayout;

public class RegularStatusActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller must put a Parcelable ScheduleCourseEntity; init
     * reads it back with the same key.
     */
    public static final String REQUEST_PARAMS = "request_course_detail_params";

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_regular_success)
    ImageView ivRegularSuccess;
    @BindView(R.id.tv_appointment_status)
    TextView tvAppointmentStatus;
    @BindView(R.id.tv_regular_course_desc)
    TextView tvRegularCourseDesc;
    @BindView(R.id.tv_suggest_age)
    TextView tvSuggestAge;
    @BindView(R.id.tv_course_period)
    TextView tvCoursePeriod;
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
    @BindView(R.id.cwtl_regular_status)
    CommonWeekTimeLayout cwtlRegularStatus;
    @BindView(R.id.btn_to_course_detail)
    Button btnToCourseDetail;
    @BindView(R.id.btn_drop_course)
    Button btnDropCourse;
    @BindView(R.id.fl_manager)
    FrameLayout flManager;
    @BindView(R.id.btn_to_course_list)
    Button btnToCourseList;
    /**
     * Course read from the Intent in init; it is non-null whenever initData runs, because init
     * returns early on null.
     */
    private ScheduleCourseEntity courseEntity;

    @Override
    protected void init() {
        // A missing extra, or one of another type, yields null here.
        courseEntity = getIntent().getParcelableExtra(REQUEST_PARAMS);
        if (courseEntity == null) {
            // Finishing and returning stops initData from dereferencing a null courseEntity.
            finish();
            return;
        }
        initData();
    }

    private void initData() {
        // The course and teacher sections are null-checked separately, so either block can be
        // skipped while the week-time layout below is still filled.
        SummaryDetailEntity courseData = courseEntity.getCourse_data();
        if (courseData != null) {
            // A null description is shown as empty text instead of passing null to the TextView.
            tvRegularCourseDesc.setText(courseData.getCourse_desc() == null ? "" : courseData.getCourse_desc());
            tvSuggestAge.setText(getString(R.string.unit_course_age_simple, courseData.getSug_year()));
            // The hours are turned into a string before formatting, so 12 becomes "12" inside the
            // unit_course_hours text.
            tvCoursePeriod.setText(getString(R.string.unit_course_hours, String.valueOf(courseData.getClass_hours())));

        }
        // These calls sit outside the courseData check, so the time layout is filled from the
        // top-level entity even when course data is null.
        cwtlRegularStatus.setCoursePeriod(courseEntity.getStart_time(), courseEntity.getEnd_time());
        cwtlRegularStatus.setCourseWeekDay(courseEntity.getTime_section());
        TeacherEntity teacherData = courseEntity.getTeacher_data();
        if(teacherData != null) {
            Glide.with(this)
                    .load(teacherData.getAvatar())
                    .transform(new CircleTransform(this))
                    .placeholder(R.mipmap.ic_photo)
                    .into(ivTeacherPhoto);
            tvTeacherName.setText(teacherData.getName());
            tvUniversity.setText(teacherData.getUniversity());
            tvSeniority.setText(getString(R.string.unit_seniority, teacherData.getSeniority()));
            // The float score is turned into a string first and then passed to FDUtil.formatFloat
            // for display.
            tvParentScoreLabel.setText(FDUtil.formatFloat(String.valueOf(teacherData.getScore())));
            tvCompanionTimes.setText(getString(R.string.unit_new_companion_count, String.valueOf(teacherData.getTotal_teach_hours())));
        }
    }



    @Override
    protected int getContentViewId() {
        return R.layout.activity_regular_status;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }


    /**
     * Only these two ids are wired to this handler by the binding class, so the default branch is
     * not reached through it.
     */
    @OnClick({R.id.ibtn_back, R.id.btn_to_course_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_to_course_list:
                // MainActivity starts first; then "fd_to_course_list" is posted through FDEventBus
                // for its listeners; finish then takes this screen off the back stack.
                startActivity(new Intent(this, MainActivity.class));
                FDEventBus.postEvent("fd_to_course_list");
                finish();
                break;
                default:break;
        }
    }
}
