/*
 * Shows week filter entries with one highlighted position. That row gets pink text and a visible
 * bottom line, while the other rows get grey text and an invisible line that still keeps its
 * space.
 */
package com.brilafen.student.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.WeekFilterEntity;

public class WeekFilterAdapter extends BaseQuickAdapter<WeekFilterEntity, BaseViewHolder> {
    /**
     * Highlighted index; starts at 0, so the first entry is highlighted before any call to
     * setPosition.
     */
    private int position = 0;

    public WeekFilterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekFilterEntity item) {
        int adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.tv_name, item.getWeek())
                .setVisible(R.id.view_line_bottom, adapterPosition == position)
                .setTextColor(R.id.tv_name, mContext.getResources().getColor(adapterPosition == position ? R.color.color_ff2c6d : R.color.color_bdbdbd));
    }

    /**
     * Rebinds every row so the previously highlighted one goes back to normal. The value is not
     * range-checked, and an index outside the data highlights no row.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
