/*
 * Lists level names and marks one as selected. The row whose adapter position equals the stored
 * position gets the highlight color, and every other row is gray.
 */
package com.brilafen.student.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.levelEntity;

public class LevelAdapter extends BaseQuickAdapter<levelEntity , BaseViewHolder> {
    private int position = 0;

    public LevelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, levelEntity item) {
        int postion = helper.getAdapterPosition();
        helper.setText(R.id.tv_course_level,item.getName())
        .setTextColor(R.id.tv_course_level,postion == this.position ? mContext.getResources().getColor(R.color.color_ff2c6d) : mContext.getResources().getColor(R.color.color_bdbdbd));
    }

    /**
     * Redraws every row so that both the old and the new selection update; the default of 0
     * selects the first row.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
