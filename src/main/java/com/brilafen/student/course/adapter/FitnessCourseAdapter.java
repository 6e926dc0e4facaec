/*
 * Binds a fitness course row from FitnessCourseEntity: the category name, planned hours, level,
 * and the pending and finished schedule counts, each set through string resources.
 */
package com.brilafen.student.course.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.FitnessCourseEntity;

public class FitnessCourseAdapter  extends BaseQuickAdapter<FitnessCourseEntity, BaseViewHolder> {

    public FitnessCourseAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FitnessCourseEntity item) {
        // Planned hours are turned into a string before formatting. The pending-count text goes
        // through Html.fromHtml, so markup inside that resource is rendered rather than shown as
        // tags.
        helper.setText(R.id.tv_title, item.getCategory_name())
                .setText(R.id.tv_course_tag,
                        mContext.getString(R.string.unit_new_companion_count, String.valueOf(item.getPlan_hours())))
                .setText(R.id.tv_course_level, item.getLevel())
                .setText(R.id.tv_wait_course_num,
                        Html.fromHtml(mContext.getString(R.string.fitness_wait_course_num,
                                item.getTodo_schedule())))
                .setText(R.id.tv_total_course,
                        mContext.getString(R.string.fitness_total_course, item.getFinish_schedule()));
    }
}
