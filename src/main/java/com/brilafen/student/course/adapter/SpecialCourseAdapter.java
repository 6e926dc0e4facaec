/*
 * Shows special course summaries as cards. For each row, convert loads the cover image with Glide
 * and fills the title, the suggested-age line and the planned-hours count from the same
 * SummaryDetailEntity.
 */
package com.brilafen.student.course.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.SummaryDetailEntity;

import java.util.List;

/**
 * @Title: SpecialCourseAdapter
 * @Package com.brilafen.student.course.adapter
 */

public class SpecialCourseAdapter extends BaseQuickAdapter<SummaryDetailEntity, BaseViewHolder> {

    public SpecialCourseAdapter(int layoutResId, @Nullable List<SummaryDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummaryDetailEntity item) {
        ImageView icon = helper.getView(R.id.iv_special_coure);
        Glide.with(mContext)
                .load(item.getCover_img())
                .into(icon);
        // A null name is shown as empty text; the age and hours lines are built from string
        // templates without a null check.
        helper.setText(R.id.tv_special_title, item.getName() != null ? item.getName() : "");
        helper.setText(R.id.tv_special_desc, mContext.getString(R.string.unit_course_age, item.getSug_year()));
        // Planned hours are converted to a string first and use the same template as the teacher
        // companion count in other adapters.
        helper.setText(R.id.tv_course_count,
                mContext.getString(R.string.unit_new_companion_count, String.valueOf(item.getPlan_hours())));
    }
}
