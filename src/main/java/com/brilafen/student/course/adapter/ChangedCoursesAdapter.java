/*
 * Renders changed-course records in a BaseQuickAdapter list: the library calls convert for each
 * bound row, which writes the record's creation time and three descriptive strings into the row's
 * text views.
 */
package com.brilafen.student.course.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.ChangedCourseEntity;
import com.brilafen.student.util.CalendarUtil;

import java.util.List;

/**
 * @Title: ChangedCoursesAdapter
 * @Package com.brilafen.student.course.adapter
 */

public class ChangedCoursesAdapter extends BaseQuickAdapter<ChangedCourseEntity, BaseViewHolder> {

    public ChangedCoursesAdapter(int layoutResId, @Nullable List<ChangedCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangedCourseEntity item) {
        // The creation time is formatted through CalendarUtil with a month, day and 24-hour time
        // pattern.
        helper.setText(R.id.tv_course_time, CalendarUtil.format(item.getCreate_time(), "MM月dd日 HH:mm"));
        // Each description falls back to an empty string when null, so rebinding a reused row
        // clears the old text.
        helper.setText(R.id.tv_coure_title, item.getCourse_desc() != null ? item.getCourse_desc() : "");
        helper.setText(R.id.tv_order_cost, item.getClass_hours_desc() != null ? item.getClass_hours_desc() : "");
        helper.setText(R.id.order_status, item.getStatus_desc() != null ? item.getStatus_desc() : "");
    }
}
