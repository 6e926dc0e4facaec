/*
 * Shows each search-history string as the text of one list row, using whatever layout id the
 * caller supplies.
 */
package com.brilafen.student.search.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only the text is bound here, and no click targets are registered for the row.
        helper.setText(R.id.tv_search_history,item);
    }
}
