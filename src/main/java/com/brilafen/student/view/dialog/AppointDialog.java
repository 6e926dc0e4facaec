/*
 * A confirmation dialog shown before booking a course. It fills labeled rows from a
 * CourseNewEntity and is sized to 80% of screen width. onCreate sizes the window and then calls
 * initDialog, which binds each text view in turn using format strings from the context's
 * resources. The weekly schedule is parsed from a JSON time section and joined into one line. Both
 * buttons notify the optional listener, log an analytics event with the course, and dismiss.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.CourseNewEntity;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.view.weektime.WeekDataEntity;

import java.util.List;

/**
 * 约课前确认窗。
 */
public class AppointDialog extends Dialog {

    /**
     * Must be non-null by the time onCreate runs, because initDialog dereferences it for every
     * row.
     */
    private CourseNewEntity courseEntity;
    private DialogBtnClickListener mClickListener;

    private TextView tvCourseName;
    private TextView tvCourseCount;
    private TextView tvCourseTchName;
    private TextView tvCourseTime;
    private TextView tvCourseStatTime;
    private TextView tvCoursePrice;
    private Button btnNavigate;
    private Button btnPositive;
    private Context mContext;

    public AppointDialog(Context context, CourseNewEntity courseEntity, DialogBtnClickListener mClickListener) {
        super(context, R.style.normal_dialog);
        this.courseEntity = courseEntity;
        this.mClickListener = mClickListener;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appoint_confirm);
        Window mWindow = getWindow(); //得到dialog的窗体
        WindowManager m = mWindow.getWindowManager();
        android.view.WindowManager.LayoutParams p = mWindow.getAttributes();
        p.gravity = Gravity.CENTER;// 此处可以设置dialog显示的位置
        Display d = m.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        //获取屏幕宽、高用
        p.width = (int) (dm.widthPixels * 0.8); // 宽度
        mWindow.setAttributes(p);
        // View lookups in initDialog depend on setContentView having run above.
        initDialog();
    }

    private void initDialog() {
        tvCourseName = findViewById(R.id.tv_course_name);
        tvCourseName.setText(mContext.getString(R.string.unit_book_blank, courseEntity.getCourse_name()));

        tvCourseCount = findViewById(R.id.tv_course_count);
        // An empty or null level selects the format without a level slot, so the plan-hours tag
        // never shows a blank level.
        if (TextUtils.isEmpty(courseEntity.getLevel())) {
            tvCourseCount.setText(mContext.getString(R.string.unit_course_tag_without_level, courseEntity.getPlan_hours()));
        } else {
            tvCourseCount.setText(mContext.getString(R.string.unit_course_tag, courseEntity.getPlan_hours(), courseEntity.getLevel()));
        }

        tvCourseTchName = findViewById(R.id.tv_course_tch_name);
        tvCourseTchName.setText(courseEntity.getTch_name());

        tvCourseTime = findViewById(R.id.tv_course_time);
        List<WeekDataEntity> weekDataEntities = JsonParseUtil.fromJsonArray(courseEntity.getTime_section(), WeekDataEntity.class);
        // When parsing returns null, the time row is not set here.
        if (weekDataEntities != null) {
            String week[] = mContext.getResources().getStringArray(R.array.chinese_week_string_array);
            int count = weekDataEntities.size();
            StringBuilder sb = new StringBuilder();
            // Each entry's week_day indexes the weekday string array and is followed by that
            // entry's start time. A separator " | " is added only between entries. For example,
            // two entries with days 1 and 3 give the strings at indexes 1 and 3, each followed by
            // its start time, joined by one separator.
            for (int i = 0; i < count; i++) {
                sb.append(week[weekDataEntities.get(i).getWeek_day()]);
                sb.append(weekDataEntities.get(i).getTimes().getStart_time());
                if (i < count - 1) {
                    sb.append(" | ");
                }
            }
            tvCourseTime.setText(sb.toString());
        }

        tvCourseStatTime = findViewById(R.id.tv_course_start_date);
        // The start time is formatted by CalendarUtil with a year-month-day pattern before it is
        // inserted into the start-date string.
        tvCourseStatTime.setText(mContext.getString(R.string.unit_start_course_time, CalendarUtil.format(courseEntity.getStart_time(), "yyyy-MM-dd")));

        tvCoursePrice = findViewById(R.id.tv_course_price);
        // The price shows the plan coins through the unit_bean format string.
        tvCoursePrice.setText(mContext.getString(R.string.unit_bean, courseEntity.getPlan_coins()));

        btnNavigate = findViewById(R.id.btn_navigate);
        btnPositive = findViewById(R.id.btn_positive);

        // Order is listener first, then the confirm analytics event, then dismiss; the event is
        // logged even when no listener is set.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onPositive(v);
                }

                AnalyticsUtils.onAppointConfirmEvent(mContext, courseEntity);

                dismiss();
            }
        });
        // This button is the cancel path: it calls onNavigate and records the cancel event rather
        // than the confirm one.
        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onNavigate(v);
                }

                AnalyticsUtils.onAppointCancelEvent(mContext, courseEntity);

                dismiss();
            }
        });

    }
}
