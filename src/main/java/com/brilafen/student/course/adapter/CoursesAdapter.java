/*
 * Binds a plain course row: the course name goes into the unit_book_blank string resource, and the
 * start time is formatted as year, month, day, hour and minute. No click listeners are registered
 * here.
 */
package com.brilafen.student.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.util.CalendarUtil;

public class CoursesAdapter extends BaseQuickAdapter<PrepareCourseEntity, BaseViewHolder > {

    public CoursesAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrepareCourseEntity item) {
        helper.setText(R.id.tv_course_title,mContext.getString(R.string.unit_book_blank, item.getCourse_name()))
                .setText(R.id.tv_course_time, CalendarUtil.format(item.getStart_time(), "yyyy-MM-dd HH:mm"));

    }
}
