/*
 * Renders applied courses as a timeline. Each row shows the course title, teacher, start time and
 * a bordered round photo. The year and date labels appear only when the start date differs from
 * the previous entry's, and that entry is read directly from mData, so the labels depend on the
 * list's order.
 */
package com.brilafen.student.trainingplan.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.trainingplan.entity.CourseApplyEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.glide.CircleWithBoarder;

public class CourseApplyListAdapter extends BaseQuickAdapter<CourseApplyEntity, BaseViewHolder> {


    public CourseApplyListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseApplyEntity item) {
        int index = helper.getAdapterPosition();
        // For the first row, or a position of -1, the previous date stays all zeros, so the year
        // label shows unless the current year is also 0.
        int[] preview = new int[3];
        if (index > 0) {
            CourseApplyEntity preC = mData.get(index - 1);
            preview = CalendarUtil.format(preC.getStart_time());
        }
        int[] current = CalendarUtil.format(item.getStart_time());
        boolean showYear;
        // Any exception during the comparison falls back to showing the label.
        try {
            showYear = preview[0] != current[0];
        } catch (Exception e) {
            showYear = true;
            e.printStackTrace();
        }
        // The date label shows whenever the year label does; otherwise it shows only if the second
        // or third element changed, e.g. previous {2024,5,12} against current {2024,5,14} hides
        // the year and shows the date.
        boolean show = showYear;
        try {
            if (!showYear) {
                if (preview[1] != current[1] || preview[2] != current[2]) {
                    show = true;
                }
            }
        } catch (Exception e) {
            show = true;
            e.printStackTrace();
        }
        String type = CalendarUtil.dateToWeek(item.getStart_time());
        // setGone with true makes the view visible, and false hides it.
        helper.setGone(R.id.tv_year, showYear)
                .setText(R.id.tv_year, String.valueOf(current[0]))
                .setGone(R.id.tv_date_week, show)
                .setText(R.id.tv_date_week, mContext.getString(R.string.date_week_with_enter, current[1], current[2], type))
                .setText(R.id.tv_course_title, item.getCourse_name() != null ? item.getCourse_name() : "")
                .setText(R.id.tv_teacher_name, item.getTch_name())
                .setText(R.id.tv_course_time, CalendarUtil.format(item.getStart_time(), "HH:mm"));

        ImageView imageView = helper.getView(R.id.iv_teacher_photo);
        Glide.with(mContext)
                .load(item.getTch_img())
                .transform(new CircleWithBoarder(mContext))
                .placeholder(R.mipmap.ic_photo_dark_defult)
                .into(imageView);

    }
}
