/*
 * Binds each body-history record to a list row that shows its day as yyyy-MM-dd and its weight
 * formatted through the body_weight string resource.
 */
package com.brilafen.student.trainingplan.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.BodyHistoryEntity;
import com.brilafen.student.util.CalendarUtil;

public class WeightAdapter extends BaseQuickAdapter<BodyHistoryEntity, BaseViewHolder> {

    public WeightAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BodyHistoryEntity item) {
        // The weight is passed as the format argument of R.string.body_weight, so that string's
        // placeholder must accept the type that getWeight returns.
        helper.setText(R.id.tv_date_time, CalendarUtil.format(item.getDay(), "yyyy-MM-dd"))
                .setText(R.id.tv_weight, mContext.getString(R.string.body_weight, item.getWeight()));

    }
}
