/*
 * Binds scheduled courses as a timeline. Each row compares its start date with the previous row's:
 * it shows a year header only when the year changes, and a date-and-weekday header when the year,
 * month or day changes. It also fills the title, level, teacher, time and avatar, and picks the
 * action label from the entry, server and end times.
 */
package com.brilafen.student.course.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.glide.CircleWithBoarder;

import java.util.List;

public class CourseHoldAdapter extends BaseQuickAdapter<PrepareCourseEntity, BaseViewHolder> {

    public CourseHoldAdapter(@Nullable List<PrepareCourseEntity> data) {
        super(R.layout.item_course_hold, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrepareCourseEntity item) {
        // The adapter position doubles as the index into mData to find the previous item.
        int index = helper.getAdapterPosition();
        int[] previousDate;
        if (index > 0) {
            previousDate = CalendarUtil.format(mData.get(index - 1).getStart_time());
        } else {
            // The first row compares against {0, 0, 0}, so any real date shows both headers.
            previousDate = new int[3];
        }
        int[] date = CalendarUtil.format(item.getStart_time());
        boolean showYear;
        try {
            showYear = previousDate[0] != date[0];
        } catch (Exception e) {
            e.printStackTrace();
            showYear = true;
        }
        boolean showContent;
        try {
            showContent = showYear || previousDate[1] != date[1] || previousDate[2] != date[2];
        } catch (Exception e) {
            e.printStackTrace();
            showContent = true;
        }

        helper.setGone(R.id.tv_year, showYear)
                .setText(R.id.tv_year, String.valueOf(date[0]))
                .setGone(R.id.tv_date_week, showContent).setText(R.id.tv_date_week,
                mContext.getString(R.string.date_week_with_enter, date[1], date[2], CalendarUtil.dateToWeek(item.getStart_time())));
        helper.setText(R.id.tv_course_title, item.getCourse_name() != null ? item.getCourse_name() : "")
                .setText(R.id.tv_course_level, item.getLevel())
                .setText(R.id.tv_teacher_name, item.getTch_name())
                .setText(R.id.tv_course_time, CalendarUtil.format(item.getStart_time(), "HH:mm"));
        ImageView tearcher_img = helper.getView(R.id.iv_teacher_photo);
        Glide.with(mContext)
                .load(item.getTch_img())
                .transform(new CircleWithBoarder(mContext))
                .placeholder(R.mipmap.ic_photo_dark_defult)
                .into(tearcher_img);

        // The class is open when entry_time <= server_time <= pub_end_time. With entry 100, server
        // 150 and end 200 the row shows 上课; with server 250 it shows 详情, which is visible only for
        // schedule_type 4.
        if (item.getEntry_time() <= item.getServer_time() && item.getPub_end_time() >= item.getServer_time()) {
            helper.setText(R.id.tv_detail, "上课").setGone(R.id.tv_detail, true);
        } else {
            helper.setText(R.id.tv_detail, "详情").setGone(R.id.tv_detail, item.getSchedule_type() == 4);
        }

    }
}
