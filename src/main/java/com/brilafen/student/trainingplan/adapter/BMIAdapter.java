/*
 * Binds each body-history record to a list row that shows its day as a yyyy-MM-dd date and its BMI
 * value as plain text.
 */
package com.brilafen.student.trainingplan.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.BodyHistoryEntity;
import com.brilafen.student.util.CalendarUtil;

public class BMIAdapter extends BaseQuickAdapter<BodyHistoryEntity, BaseViewHolder> {

    public BMIAdapter(int layoutId) {
        super(layoutId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, BodyHistoryEntity item) {
        // The row layout passed to the constructor must contain tv_date_time and
        // tv_body_fat_percent, and the BMI number is written into the second one.
        helper.setText(R.id.tv_date_time, CalendarUtil.format(item.getDay(), "yyyy-MM-dd"))
                .setText(R.id.tv_body_fat_percent, String.valueOf(item.getBmi()));
    }
}
