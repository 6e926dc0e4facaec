/*
 * Binds each body-history record to a list row that shows its day as a yyyy-MM-dd date and its
 * body-fat value as percent text.
 */
package com.brilafen.student.trainingplan.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.BodyHistoryEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.FDUtil;

public class BodyFatAdapter extends BaseQuickAdapter<BodyHistoryEntity, BaseViewHolder> {

    public BodyFatAdapter(int layoutId) {
        super(layoutId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, BodyHistoryEntity item) {
        // Body fat is passed to FDUtil.numToPercent as a string together with "100" and 0, and the
        // returned text is shown unchanged.
        String fatPercent = FDUtil.numToPercent(String.valueOf(item.getBody_fat()),"100", 0);
        helper.setText(R.id.tv_date_time, CalendarUtil.format(item.getDay(), "yyyy-MM-dd"))
                .setText(R.id.tv_body_fat_percent, fatPercent);
    }
}
