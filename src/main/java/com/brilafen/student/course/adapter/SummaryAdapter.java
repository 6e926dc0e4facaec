/*
 * Displays course summary cards. Each bind loads the cover image, shows or hides a hot badge, and
 * writes the name, the description and a course-type subtitle built from a string template.
 */
package com.brilafen.student.course.adapter;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.SummaryEntity;

import java.util.List;

/**
 * @Title: SummaryAdapter
 * @Package com.brilafen.student.course.adapter
 */

public class SummaryAdapter extends BaseQuickAdapter<SummaryEntity, BaseViewHolder> {

    public SummaryAdapter(int layoutResId, @Nullable List<SummaryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummaryEntity item) {
        // 图片
        ImageView icon = helper.getView(R.id.iv_summary_backgroud);
        Glide.with(mContext)
                .load(item.getCover_img())
                .into(icon);

        ImageView iv = helper.getView(R.id.iv_hot);
        // Only an is_hot value of exactly 1 shows the badge. Any other value hides it with GONE,
        // which also removes its space.
        iv.setVisibility(item.getIs_hot() == 1 ? View.VISIBLE : View.GONE);

        // Name and description are written without the empty-string fallbacks used by the other
        // adapters in this package.
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_desc, item.getDesc());
        helper.setText(R.id.tv_sub_title, mContext.getString(R.string.unit_course_type, item.getCourse_type()));
    }
}
