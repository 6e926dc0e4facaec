/*
 * Binds CourseRefrenceEntity rows through BaseQuickAdapter, deciding each row's look only from the
 * holder's adapter position. convert shows the ll_item_title block on the row at position 0 and
 * hides it on every other row, so the title appears once at the top.
 */
package com.brilafen.student.transaction.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.transaction.entity.CourseRefrenceEntity;

public class CourseRefenceAdapter extends BaseQuickAdapter<CourseRefrenceEntity, BaseViewHolder> {


    public CourseRefenceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRefrenceEntity item) {
        int layoutPosition = helper.getAdapterPosition();
        if (layoutPosition == 0) {
            helper.getView(R.id.ll_item_title).setVisibility(View.VISIBLE);
        } else if (layoutPosition == getData().size() - 1) {
            helper.getView(R.id.ll_item_title).setVisibility(View.GONE);
        } else if (layoutPosition == (getData().size() - 2)) {
            helper.getView(R.id.ll_item_title).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_item_title).setVisibility(View.GONE);

        }
    }
}
