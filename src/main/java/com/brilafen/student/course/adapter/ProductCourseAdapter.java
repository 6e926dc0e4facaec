/*
 * Renders product course cards that combine course summary data, the offering's date range, a
 * weekly timetable line, the teacher and a status badge. convert reads the nested course data and
 * parses the time_section JSON into week entries for the timetable text. It picks the badge image
 * from can_order. Each section checks its own source object, so a missing nested object affects
 * only its own views.
 */
package com.brilafen.student.course.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.entity.SummaryDetailEntity;
import com.brilafen.student.main.entity.TeacherEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.view.weektime.WeekDataEntity;

import java.util.List;

/**
 * @Title: ProductCourseAdapter
 * @Package com.brilafen.student.course.adapter
 */

public class ProductCourseAdapter extends BaseQuickAdapter<ScheduleCourseEntity, BaseViewHolder> {

    public ProductCourseAdapter(int layoutResId, @Nullable List<ScheduleCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleCourseEntity item) {
        SummaryDetailEntity summaryDetailEntity = item.getCourse_data();
        // When course data is null, the cover, title, suggestion and cost views are not written
        // and keep whatever the reused row showed.
        if (summaryDetailEntity != null) {
            // icon
            ImageView icon = helper.getView(R.id.iv_product_bg);
            Glide.with(mContext)
                    .load(summaryDetailEntity.getCover_img())
                    .into(icon);
            helper.setText(R.id.tv_product_title, !TextUtils.isEmpty(summaryDetailEntity.getName()) ? summaryDetailEntity.getName() : "");
            helper.setText(R.id.tv_sug_time,
                    mContext.getString(R.string.unit_course_desc_simple, summaryDetailEntity.getSug_year(), summaryDetailEntity.getPlan_hours()));

            // The cost text comes from FDUtil.mul over the class-hours value and the planned
            // hours, with a last argument of 1. getFormatFloatStr then formats that string for the
            // template.
            String hours = FDUtil.mul(summaryDetailEntity.getClass_hours(), String.valueOf(summaryDetailEntity.getPlan_hours()), 1);
            helper.setText(R.id.tv_cost_hours,
                    mContext.getString(R.string.unit_course_count_simple, FDUtil.getFormatFloatStr(hours)));
        }

        // The start and end times are both formatted as year.month.day and placed into one period
        // template.
        helper.setText(R.id.tv_course_period,
                mContext.getString(R.string.unit_time_period,
                        CalendarUtil.format(item.getStart_time(), "yyyy.MM.dd"),
                        CalendarUtil.format(item.getEnd_time(), "yyyy.MM.dd")));

        StringBuilder timePlan = new StringBuilder();

        // time_section is a JSON array of week entries; an empty or unparsable array clears the
        // plan text.
        List<WeekDataEntity> weekDataList = JsonParseUtil.fromJsonArray(item.getTime_section(), WeekDataEntity.class);
        if (weekDataList != null && weekDataList.size() != 0) {
            String[] weeks = mContext.getResources().getStringArray(R.array.chinese_week_string_array);
            // Each entry adds its week-day label, its start time as HH:mm and the " | " separator.
            // week_day is used directly as an index into the week string array, so a value outside
            // that array throws.
            for (WeekDataEntity weekData : weekDataList) {
                timePlan.append(weeks[weekData.getWeek_day()]);
                // Every parsed entry needs a non-null times object, because its start time is read
                // without a check.
                timePlan.append(CalendarUtil.format(weekData.getTimes().getStart_time(), "HH:mm"));
                timePlan.append(" | ");
            }
            // Cutting two characters removes the pipe and its trailing space after the last entry.
            // For example, two entries build "A | B | ", which displays as "A | B ".
            helper.setText(R.id.tv_course_plan, timePlan.toString().substring(0, timePlan.toString().length() - 2));
        } else {
            helper.setText(R.id.tv_course_plan, "");
        }
        TeacherEntity teacherEntity = item.getTeacher_data();
        if (teacherEntity != null){
            // 老师头像
            ImageView icon = helper.getView(R.id.iv_teacher_photo);
            Glide.with(mContext)
                    .load(teacherEntity.getAvatar())
                    .transform(new CircleTransform(mContext))
                    .placeholder(R.mipmap.ic_photo)
                    .into(icon);
            // 老师名字
            helper.setText(R.id.tv_teacher_name, teacherEntity.getName());
        } else {
            ImageView icon = helper.getView(R.id.iv_teacher_photo);
            // This branch applies no circle transform; the placeholder is what shows.
            Glide.with(mContext)
                    .load((String) null)
                    .placeholder(R.mipmap.ic_photo)
                    .into(icon);
            helper.setText(R.id.tv_teacher_name, "");
        }
        ImageView statusImageView = helper.getView(R.id.iv_status);
        // 1: course already started, 2: course full, otherwise open for sign-up
        switch (item.getCan_order()){
            case 1:
                statusImageView.setImageResource(R.mipmap.ic_course_started);
                break;
            case 2:
                statusImageView.setImageResource(R.mipmap.ic_course_full);
                break;
            default:
                statusImageView.setImageResource(R.mipmap.ic_appoint);
                break;
        }
    }
}
