/*
 * Binds each hot-search string to a list row and shows a 1-based rank beside the text.
 */
package com.brilafen.student.search.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;

import java.util.List;

/**
 * @Description: 热门搜索
 */
public class HotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotSearchAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // getAdapterPosition is zero-based, so adding 1 makes the first row show 1 and the second
        // show 2.
        helper.setText(R.id.tv_index,String.valueOf(helper.getAdapterPosition()+1))
                .setText(R.id.tv_history_content,item);
    }
}
