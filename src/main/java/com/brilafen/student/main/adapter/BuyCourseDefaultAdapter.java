/*
 * Lists the courses already chosen for purchase, one row per course with its name and start time,
 * and draws every row's checkbox as checked.
 */
package com.brilafen.student.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.BuyCourseSectionEntity;
import com.brilafen.student.util.CalendarUtil;

import java.util.List;

public class BuyCourseDefaultAdapter extends BaseQuickAdapter<BuyCourseSectionEntity, BaseViewHolder> {

    public BuyCourseDefaultAdapter(@Nullable List<BuyCourseSectionEntity> data) {
        super(R.layout.adapter_buy_course_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BuyCourseSectionEntity item) {

        // A double tab separates the name from the time. Clicks on the name and on the checkbox
        // reach the child click listener.
        helper.setText(R.id.buyCourse_tv_course_name, item.t.getName() + "\t\t" + CalendarUtil.format(item.t.getStart_time(), "yyyy-MM-dd HH:mm"))
                .addOnClickListener(R.id.buyCourse_tv_course_name)
                .addOnClickListener(R.id.buyCourse_iv_check);

        // No item state is read here, so the checked image appears on every row.
        helper.setImageResource(R.id.buyCourse_iv_check, R.mipmap.ic_checkbox_checked);
    }
}
