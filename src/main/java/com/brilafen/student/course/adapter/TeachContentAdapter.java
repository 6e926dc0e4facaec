/*
 * Lists lesson content strings numbered from 1 by adapter position, and builds each title by
 * passing that number as text to FDUtil.numberToChinese and wrapping the result in 第…节课.
 */
package com.brilafen.student.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.util.FDUtil;

public class TeachContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TeachContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The adapter position is zero-based, so the first row gets 1 in both its number and its
        // title.
        int pos = helper.getAdapterPosition() + 1;
        helper.setText(R.id.tv_item_num, "" + pos)
                .setText(R.id.tv_item_content, item)
                .setText(R.id.tv_item_title, "第" + FDUtil.numberToChinese("" + pos) + "节课");


    }
}
