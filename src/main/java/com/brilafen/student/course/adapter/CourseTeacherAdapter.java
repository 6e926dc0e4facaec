/*
 * Lists scheduled class offerings, each with a teacher card, a weekly-time view and a sign-up
 * button. For each row, convert fills or clears the teacher fields and hands the start time, end
 * time and time_section value to CommonWeekTimeLayout. It then styles the sign-up button and the
 * headcount text from can_order. Button clicks go to the adapter's child-click listener, and the
 * planned-hours line is written only when course data exists.
 */
package com.brilafen.student.course.adapter;

import androidx.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.entity.SummaryDetailEntity;
import com.brilafen.student.main.entity.TeacherEntity;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.view.weektime.CommonWeekTimeLayout;

import java.util.List;

/**
 * @Title: CourseTeacherAdapter
 * @Package com.brilafen.student.course.adapter
 */

public class CourseTeacherAdapter extends BaseQuickAdapter<ScheduleCourseEntity, BaseViewHolder> {

    public CourseTeacherAdapter(int layoutResId, @Nullable List<ScheduleCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleCourseEntity item) {
        // Teacher fields are filled when teacher data exists and cleared otherwise, so a recycled
        // row does not keep the previous teacher's details.
        TeacherEntity teacherEntity = item.getTeacher_data();
        if (teacherEntity != null){
            ImageView icon = helper.getView(R.id.iv_teacher_photo);
            // The avatar is cropped to a circle, with the photo placeholder shown until the image
            // arrives.
            Glide.with(mContext)
                    .load(teacherEntity.getAvatar())
                    .placeholder(R.mipmap.ic_photo)
                    .transform(new CircleTransform(mContext))
                    .into(icon);

            helper.setText(R.id.tv_teacher_name, teacherEntity.getName());
            helper.setText(R.id.tv_university, teacherEntity.getUniversity());
            helper.setText(R.id.tv_seniority, mContext.getString(R.string.unit_seniority, teacherEntity.getSeniority()));

            // The score is turned into a string and passed through FDUtil.formatFloat before
            // display.
            helper.setText(R.id.tv_parent_score_label, FDUtil.formatFloat(String.valueOf(teacherEntity.getScore())));
            helper.setText(R.id.tv_companion_times,
                    mContext.getString(R.string.unit_new_companion_count, String.valueOf(teacherEntity.getTotal_teach_hours())));
        } else {
            ImageView icon = helper.getView(R.id.iv_teacher_photo);
            // Loading a null model makes Glide show the placeholder in place of the avatar from
            // the view's previous binding.
            Glide.with(mContext)
                    .load((String) null)
                    .placeholder(R.mipmap.ic_photo)
                    .transform(new CircleTransform(mContext))
                    .into(icon);

            helper.setText(R.id.tv_teacher_name, "");
            helper.setText(R.id.tv_university, "");
            helper.setText(R.id.tv_seniority, "");
            helper.setText(R.id.tv_parent_score_label, "");
            helper.setText(R.id.tv_companion_times, "");
        }
        CommonWeekTimeLayout cwtl = helper.getView(R.id.cwtl);
        // Both the period and the week-day schedule are set on every bind, so the reused layout
        // shows only this item's times.
        cwtl.setCoursePeriod(item.getStart_time(), item.getEnd_time());
        cwtl.setCourseWeekDay(item.getTime_section());

        Button btn = helper.getView(R.id.btn_to_course_detail);

        // 1: course already started, 2: course full, otherwise open for sign-up
        switch (item.getCan_order()){
            // Cases 1 and 2 share the outlined style and disable the button; only the default case
            // uses the filled style and stays enabled. Any new status must set the enabled state
            // and the label together, as these cases do.
            case 1:
                btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_stroke));
                btn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                btn.setText("开课中");
                btn.setEnabled(false);
                break;
            case 2:
                btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_stroke));
                btn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                btn.setText("已报满");
                btn.setEnabled(false);
                break;
            default:
                btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_content));
                btn.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                btn.setText("报名");
                btn.setEnabled(true);
                break;
        }
        // The headcount follows the same status: a full class (2) shows the fixed full-class
        // string instead of the count, and any other value, including 1, shows stu_num.
        helper.setText(R.id.tv_person_count,
                item.getCan_order() == 2 ?
                        mContext.getString(R.string.student_num_enough) :
                        mContext.getString(R.string.unit_stu_num, String.valueOf(item.getStu_num())));
        helper.addOnClickListener(R.id.btn_to_course_detail);
        // Without course data, tv_plan_hours is not set, so a reused row can still show the
        // previous item's planned hours.
        SummaryDetailEntity summaryDetailEntity = item.getCourse_data();
        if (summaryDetailEntity != null)
            helper.setText(R.id.tv_plan_hours,
                    mContext.getString(R.string.unit_class_hours, String.valueOf(summaryDetailEntity.getPlan_hours())));
    }
}
