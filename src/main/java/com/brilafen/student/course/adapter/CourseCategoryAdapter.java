/*
 * Binds a course row with the teacher's circular avatar, the weekly time slots, teacher name,
 * planned coins and start date, and registers the appoint button for child clicks. Time slots
 * arrive as a JSON array string, which is parsed into WeekDataEntity items and joined into one
 * line.
 */
package com.brilafen.student.course.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.CourseNewEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.view.weektime.WeekDataEntity;

import java.util.List;

public class CourseCategoryAdapter extends BaseQuickAdapter<CourseNewEntity, BaseViewHolder> {

    public CourseCategoryAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNewEntity item) {
        ImageView ivTeacherPhoto = helper.getView(R.id.iv_teacher_photo);
        Glide.with(mContext)
                .load(item.getTch_img())
                .transform(new CircleTransform(mContext))
                .placeholder(R.mipmap.ic_photo)
                .into(ivTeacherPhoto);

        List<WeekDataEntity> timeSections = JsonParseUtil.fromJsonArray(item.getTime_section(),
                WeekDataEntity.class);
        // If parsing yields null the time text is not set, so a recycled row keeps its previous
        // text.
        if (timeSections != null) {
            String[] weeks = mContext.getResources().getStringArray(R.array.chinese_week_string_array);
            int len = timeSections.size();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < len; i++) {
                // week_day is used directly as an index into the week name array, so it must lie
                // within that array's bounds. Two slots give weeks[d1] + start1 + " | " +
                // weeks[d2] + start2, with the separator only between slots.
                sb.append(weeks[timeSections.get(i).getWeek_day()]);
                sb.append(timeSections.get(i).getTimes().getStart_time());
                if (i < len - 1) {
                    sb.append(" | ");
                }
            }
            helper.setText(R.id.tv_course_time, sb.toString());
        }

        helper.setText(R.id.tv_teacher_name, item.getTch_name())
                .setText(R.id.tv_course_bean, String.valueOf(item.getPlan_coins()));
        helper.setText(R.id.tv_course_tag, mContext.getString(R.string.unit_start_course_time,
                CalendarUtil.format(item.getStart_time(), "yyyy-MM-dd")));
        helper.addOnClickListener(R.id.btn_appoint);
    }
}
