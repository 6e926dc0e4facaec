/*
 * Lists class offerings on a course summary detail screen. Each row shows teacher details, a
 * weekly schedule, an enrolment rating bar and a sign-up button. convert fills or clears the
 * teacher views and passes the start time, end time and time_section to CommonWeekTimeLayout. It
 * gives the student count to FDRatingBar and styles the button and headcount text from can_order.
 * Button clicks go to the adapter's child-click listener.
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
import com.brilafen.student.main.entity.TeacherEntity;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.view.FDRatingBar;
import com.brilafen.student.view.weektime.CommonWeekTimeLayout;

import java.util.List;

/**
 * @Title: SummaryDetailItemAdapter
 * @Package com.brilafen.student.course.adapter
 */

public class SummaryDetailItemAdapter extends BaseQuickAdapter<ScheduleCourseEntity, BaseViewHolder> {

    public SummaryDetailItemAdapter(int layoutResId, @Nullable List<ScheduleCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleCourseEntity item) {

        TeacherEntity teacherEntity = item.getTeacher_data();
        // Teacher views are filled when teacher data exists and cleared otherwise.
        if (teacherEntity != null){
            ImageView icon = helper.getView(R.id.iv_teacher_photo);
            // The avatar request uses the photo placeholder and a circle crop.
            Glide.with(mContext)
                    .load(teacherEntity.getAvatar())
                    .placeholder(R.mipmap.ic_photo)
                    .transform(new CircleTransform(mContext))
                    .into(icon);

            // 老师介绍
            helper.setText(R.id.tv_teacher_name, teacherEntity.getName());
            helper.setText(R.id.tv_university, teacherEntity.getUniversity());
            helper.setText(R.id.tv_seniority, mContext.getString(R.string.unit_seniority, teacherEntity.getSeniority()));

            // The score is turned into a string and then passed through FDUtil.formatFloat for
            // display.
            helper.setText(R.id.tv_parent_score_label, FDUtil.formatFloat(String.valueOf(teacherEntity.getScore())));
            helper.setText(R.id.tv_companion_times,
                    mContext.getString(R.string.unit_new_companion_count, String.valueOf(teacherEntity.getTotal_teach_hours())));
        } else {
            ImageView icon = helper.getView(R.id.iv_teacher_photo);
            // A null model shows the placeholder; unlike the filled branch, no circle transform is
            // applied here.
            Glide.with(mContext)
                    .load((String) null)
                    .placeholder(R.mipmap.ic_photo)
                    .into(icon);
            helper.setText(R.id.tv_teacher_name, "");
            helper.setText(R.id.tv_university, "");
            helper.setText(R.id.tv_seniority, "");
            helper.setText(R.id.tv_parent_score_label, "");
            helper.setText(R.id.tv_companion_times, "");
        }
        // 周课程视图
        CommonWeekTimeLayout cwtl = helper.getView(R.id.cwtl);
        cwtl.setCoursePeriod(item.getStart_time(), item.getEnd_time());
        cwtl.setCourseWeekDay(item.getTime_section());

        // 评比和报名按钮
        FDRatingBar ratingBar = helper.getView(R.id.rb_person);
        // The student count is passed directly as the rating value.
        ratingBar.setmRating(item.getStu_num());

        Button btn = helper.getView(R.id.btn_to_course_detail);

        // 1: course already started, 2: course full, otherwise open for sign-up
        switch (item.getCan_order()){
            // Each case sets only the background, text colour and label. This method never changes
            // the button's enabled state, so the button keeps whatever state it already had.
            case 1:
                btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_stroke));
                btn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                btn.setText("开课中");
                break;
            case 2:
                btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_stroke));
                btn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                btn.setText("已报满");
                break;
            default:
                btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_content));
                btn.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                btn.setText("去报名");
                break;
        }
        // Status 2 replaces the count with the fixed full-class text; every other status shows
        // stu_num, the same value given to the rating bar.
        helper.setText(R.id.tv_person_count,
                item.getCan_order() == 2 ?
                        mContext.getString(R.string.student_num_enough) :
                        mContext.getString(R.string.unit_stu_num, String.valueOf(item.getStu_num())));
        // The listener is registered on every bind regardless of status, so the click handler also
        // receives started and full offerings.
        helper.addOnClickListener(R.id.btn_to_course_detail);
    }
}
