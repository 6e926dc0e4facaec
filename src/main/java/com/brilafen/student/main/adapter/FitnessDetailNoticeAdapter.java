/*
 * Fills each notice row with the entry's name as the title and its content, passed through
 * FDUtil.getAppendString, as the body text; each row depends only on its own entity.
 */
package com.brilafen.student.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.FitnessNoticeEntity;
import com.brilafen.student.util.FDUtil;

public class FitnessDetailNoticeAdapter extends BaseQuickAdapter<FitnessNoticeEntity, BaseViewHolder> {
    public FitnessDetailNoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FitnessNoticeEntity item) {
        helper.setText(R.id.tv_item_title,item.getName())
                .setText(R.id.tv_item_content, FDUtil.getAppendString(item.getContent()));
    }
}
