/*
 * Renders basic-type course items as cards. The constructor passes no data list, so items are
 * supplied later through the base adapter. Each bind loads the cover and writes a combined title,
 * an age line and a planned-hours count.
 */
package com.brilafen.student.course.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.BasicTypeItemEntity;

/**
 * @Title: SummaryDetailNewItemAdapter
 * @Package com.brilafen.student.course.adapter
 */

public class SummaryDetailNewItemAdapter extends BaseQuickAdapter<BasicTypeItemEntity, BaseViewHolder> {

    public SummaryDetailNewItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicTypeItemEntity item) {
        ImageView icon = helper.getView(R.id.iv_special_coure);
        Glide.with(mContext)
                .load(item.getCover_img())
                .into(icon);
        // The title is the grade-name template followed directly by the item name with no
        // separator; a null name leaves just the grade part.
        helper.setText(R.id.tv_special_title, mContext.getString(R.string.unit_summary_name, item.getGrade_name()) + (item.getName() != null ? item.getName() : ""));
        helper.setText(R.id.tv_special_desc, mContext.getString(R.string.unit_course_age, item.getSug_year()));
        // Planned hours go through String.valueOf before filling the companion-count template.
        helper.setText(R.id.tv_course_count,
                mContext.getString(R.string.unit_new_companion_count, String.valueOf(item.getPlan_hours())));
    }
}
