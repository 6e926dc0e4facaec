/*
 * Binds each TabEntity to a tab row by writing its name into tv_tab, and shows the vertical
 * divider on every row except the last by comparing the holder's position with the data size.
 */
package com.brilafen.student.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.TabEntity;

/**
 * desc : 切换tab列表adapter
 */
public class TabRecyclerAdapter extends BaseQuickAdapter<TabEntity, BaseViewHolder> {

    /**
     * The layout passed in must contain both tv_tab and view_line_vertical, since convert sets
     * them on every row.
     */
    public TabRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabEntity item) {
        helper.setText(R.id.tv_tab, item.getName());
        //最后一个tab不显示分隔线
        helper.setVisible(R.id.view_line_vertical, helper.getAdapterPosition() != getData().size()-1);

    }
}
