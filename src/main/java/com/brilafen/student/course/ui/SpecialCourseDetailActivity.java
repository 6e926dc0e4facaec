/*
 * Shows a special course's detail screen from a SummaryDetailEntity passed in the launching
 * Intent, with an optional ScheduleCourseEntity that switches it into a booked-course mode. init
 * reads both extras and closes the screen when the course is missing. It then runs initPage before
 * showTeacherData, because initPage hides the time label and type icon and labels the button for
 * booking, and showTeacherData undoes that only when schedule data exists. A background task
 * measures the demo video and posts its length back to the main thread. Clicks go through
 * onViewClicked, and the shared Jzvd player is released on pause and gets first chance at the back
 * key.
 */
package com.brilafen.student.course.ui;

import android.content.Context;
import android.content.Intent;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.entity.SummaryDetailEntity;
import com.brilafen.student.course.presenter.SpecialDetailPresenter;
import com.brilafen.student.course.presenter.contact.SpecialDetailContact;
import com.brilafen.student.main.entity.TeacherEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.util.videoutils.ExtractVideoInfoUtil;
import com.brilafen.student.view.FDRatingBar;
import com.brilafen.student.view.JZMediaIjkplayer;
import com.brilafen.student.view.MyJzvdStd;
import com.brilafen.student.view.weektime.CommonWeekTimeLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 专项课程的详情
 */
public class SpecialCourseDetailActivity extends RxBaseActivity<SpecialDetailPresenter>
        implements SpecialDetailContact.IView {
    /**
     * Intent extra key for the required course entity; without it init finishes the activity
     * straight away.
     */
    public static final String REQUEST_PARAMS = "request_special_course_detail_params";
    /**
     * Intent extra key for the optional schedule entity; when present, the teacher card, the
     * schedule and a disabled already-booked button are shown.
     */
    public static final String REQUEST_PARAMS_TEACHERDATA = "teacher_data";

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_play_video)
    ImageButton ibtnPlayVideo;
    @BindView(R.id.tv_video_length)
    TextView tvVideoLength;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.corse_desc)
    TextView corseDesc;
    @BindView(R.id.tv_course_desc_inner)
    TextView tvCourseDescInner;
    @BindView(R.id.sclv_main)
    ScrollView sclvMain;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_course_times)
    TextView tvCourseTimes;
    @BindView(R.id.btn_appoint)
    Button btnAppoint;
    @BindView(R.id.card_bottom)
    CardView cardBottom;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.my_jzvd_std)
    MyJzvdStd myJzvdStd;
    @BindView(R.id.ll_video_length)
    LinearLayout llVideoLength;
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
    @BindView(R.id.cwtl_course_detail)
    CommonWeekTimeLayout cwtlCourseDetail;
    @BindView(R.id.rb_person)
    FDRatingBar rbPerson;
    @BindView(R.id.tv_person_count)
    TextView tvPersonCount;
    @BindView(R.id.tv_course_teacher_desc_inner)
    TextView tvCourseTeacherDescInner;
    @BindView(R.id.ll_teacher_info)
    LinearLayout llTeacherInfo;

    /**
     * 专业课程详情实体
     */
    private SummaryDetailEntity specialCourseEntity;
    /**
     * Null unless the launcher supplied schedule data; showTeacherData uses it to choose between
     * browse mode and booked mode.
     */
    private ScheduleCourseEntity scheduleCourseEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_course_detail;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void init() {
        specialCourseEntity = getIntent().getParcelableExtra(REQUEST_PARAMS);
        scheduleCourseEntity = getIntent().getParcelableExtra(REQUEST_PARAMS_TEACHERDATA);
        // Only the course is required; a missing schedule entity just leaves the page in browse
        // mode.
        if (specialCourseEntity == null) {
            finish();
            return;
        }
        // The order matters: showTeacherData overrides visibility and button text set in initPage,
        // so swapping the calls would hide the booked-mode details again.
        initPage();
        showTeacherData();
    }

    private void initPage() {
        // 初始化视频播放器
        Jzvd.SAVE_PROGRESS = false;
        // Like the line above, this is a static Jzvd setting, so the ijkplayer backend applies to
        // every Jzvd player in the process, not only this one.
        Jzvd.setMediaInterface(new JZMediaIjkplayer());
        // The demo URL is given with an empty title. The same detail cover image is loaded both as
        // the player's thumbnail and as the background shown until play is tapped.
        myJzvdStd.setUp(specialCourseEntity.getDemo(), "", 0);
        Glide.with(this).load(specialCourseEntity.getCover_detail_img()).into(myJzvdStd.thumbImageView);
        Glide.with(this).load(specialCourseEntity.getCover_detail_img()).into(ivBg);

        // 配置课程名
        String courseName = specialCourseEntity.getName();
        // A null or empty name is shown as an empty string.
        tvCourseName.setText(TextUtils.isEmpty(courseName) ? "" : courseName);
        corseDesc.setText(getString(R.string.unit_course_desc_simple, specialCourseEntity.getSug_year(),
                specialCourseEntity.getPlan_hours()));
        tvCourseDescInner.setText(specialCourseEntity.getDesc());

        // Defaults for browse mode: the times label keeps its space but is hidden, the type icon
        // takes no space, and the button offers booking.
        tvCourseTimes.setVisibility(View.INVISIBLE);
        ivType.setVisibility(View.GONE);
        btnAppoint.setText(R.string.to_appoint);

        // 配置视频长度
        if (!TextUtils.isEmpty(specialCourseEntity.getDemo())) {
            // The length is extracted on Schedulers.io() and only the label update runs on the
            // main thread, which keeps the UI thread free while the value is obtained; with no
            // demo URL the label keeps its layout text.
            Flowable.just(specialCourseEntity.getDemo())
                    .map(new Function<String, String>() {
                        @Override
                        public String apply(String s) throws Exception {
                            ExtractVideoInfoUtil infoUtil = new ExtractVideoInfoUtil(s);
                            return infoUtil.getVideoLength();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // The length string is parsed as a number and divided by 1000 before
                            // formateHMS, so "95000" becomes 95; integer division drops the
                            // remainder, so "95999" also gives 95.
                            tvVideoLength.setText(CalendarUtil.formateHMS(Long.valueOf(s) / 1000));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // An error thrown while extracting the length ends here and is shown
                            // as a toast with its message; the length label keeps its previous
                            // text.
                            ToastUtil.showToast(throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * 准备老师的数据
     */
    private void showTeacherData() {
        // Booked mode: reveals the teacher card, type icon and course times that initPage hid.
        if (scheduleCourseEntity != null) {
            llTeacherInfo.setVisibility(View.VISIBLE);
            ivType.setVisibility(View.VISIBLE);
            tvCourseTimes.setVisibility(View.VISIBLE);

            TeacherEntity teacherEntity = scheduleCourseEntity.getTeacher_data();
            // Teacher fields are filled only when teacher data is attached; the schedule, student
            // count and hours below are set either way.
            if (teacherEntity != null) {
                Glide.with(this).load(teacherEntity.getAvatar()).transform(new CircleTransform(this))
                        .placeholder(R.mipmap.ic_photo).into(ivTeacherPhoto);
                tvTeacherName.setText(!TextUtils.isEmpty(teacherEntity.getName()) ? teacherEntity.getName() : "");
                tvUniversity.setText(!TextUtils.isEmpty(teacherEntity.getUniversity()) ? teacherEntity.getUniversity() : "");
                tvSeniority.setText(getString(R.string.unit_seniority, teacherEntity.getSeniority()));
                // The score is turned into a string and passed through FDUtil.formatFloat before
                // display.
                tvParentScoreLabel.setText(FDUtil.formatFloat(String.valueOf(teacherEntity.getScore())));
                tvCompanionTimes.setText(getString(R.string.unit_new_companion_count, String.valueOf(teacherEntity.getTotal_teach_hours())));
                tvCourseTeacherDescInner.setText(!TextUtils.isEmpty(teacherEntity.getSelf_introduction()) ?
                        teacherEntity.getSelf_introduction() : "");
            }

            // 配置上课时间
            cwtlCourseDetail.setCoursePeriod(scheduleCourseEntity.getStart_time(), scheduleCourseEntity.getEnd_time());
            cwtlCourseDetail.setCourseWeekDay(scheduleCourseEntity.getTime_section());
            // 配置同行数
            rbPerson.setmRating(scheduleCourseEntity.getStu_num());

            // A can_order equal to 2 shows the fixed student_num_enough text; any other value
            // shows stu_num through unit_stu_num, e.g. a stu_num of 3 is inserted as "3".
            tvPersonCount.setText(scheduleCourseEntity.getCan_order() == 2 ? getString(R.string.student_num_enough) :
                    getString(R.string.unit_stu_num, String.valueOf(scheduleCourseEntity.getStu_num())));

            // 配置长课程时长
            String classHour = FDUtil.mul(scheduleCourseEntity.getCourse_data().getClass_hours(),
                    String.valueOf(scheduleCourseEntity.getCourse_data().getPlan_hours()),1);
            // classHour comes from FDUtil.mul over the course's class_hours and plan_hours with 1
            // as its last argument, and getFormatFloatStr reformats it before it is put into
            // unit_course_count_simple.
            tvCourseTimes.setText(getString(R.string.unit_course_count_simple, FDUtil.getFormatFloatStr(classHour)));

            // A booked course cannot be booked again, so the button shows already_appoint and is
            // disabled, which also stops its clicks from reaching onViewClicked.
            btnAppoint.setText(getString(R.string.already_appoint));
            btnAppoint.setEnabled(false);
        } else {
            // Browse mode hides the whole teacher section.
            llTeacherInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @OnClick({R.id.ibtn_back, R.id.btn_appoint, R.id.ibtn_play_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            // Opens CourseTeacherActivity with this course's id under the literal key
            // request_course_teacher_params.
            case R.id.btn_appoint:
                Intent intent = new Intent(this, CourseTeacherActivity.class);
                intent.putExtra("request_course_teacher_params", specialCourseEntity.getId());
                startActivity(intent);
                break;
            case R.id.ibtn_play_video:
                // Once playback starts, the play button, background image and length label are
                // hidden; nothing in this class shows them again.
                myJzvdStd.startVideo();
                ibtnPlayVideo.setVisibility(View.GONE);
                ivBg.setVisibility(View.GONE);
                llVideoLength.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every Jzvd player stops playback when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd gets the back key first, for example to leave full-screen playback; the activity
        // handles it only when the player does not.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean isFullScreen() {
        // This screen answers false to the base activity's full-screen query.
        return false;
    }
}
