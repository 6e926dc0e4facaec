/*
 * Lists the outcome of each course in a result dialog, with its name, start time, a success or
 * failure icon and, for failures, a message, plus divider lines between rows.
 */
package com.brilafen.student.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.CourseResultEntity;
import com.brilafen.student.util.CalendarUtil;

public class CourseResultDialogAdapter extends BaseQuickAdapter<CourseResultEntity, BaseViewHolder> {

    public CourseResultDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseResultEntity item) {

        helper.setText(R.id.tv_item_title, item.getName())
                .setText(R.id.tv_date, CalendarUtil.format(item.getStart_time(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_result_content, item.getMessage());

        int position = helper.getLayoutPosition();

        // Only status 1 counts as success and hides the message; any other value shows the fail
        // icon and the message.
        if (item.getStatus() == 1) {
            helper.setImageResource(R.id.iv_result_status, R.mipmap.iv_course_result_success)
                    .setGone(R.id.tv_result_content, false);
        } else {
            helper.setImageResource(R.id.iv_result_status, R.mipmap.iv_course_result_fail)
                    .setGone(R.id.tv_result_content, true);
        }
        // The divider shows on every row but the last. With 3 items, position 2 equals size - 1
        // and hides it.
        helper.setGone(R.id.view_line, position != getData().size() - 1);

    }
}
