/*
 * Binds each SeriesEntity to one row of the series bottom dialog by putting its name on the row's
 * btn_select view.
 */
package com.brilafen.student.view.dialog;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.appointment.entity.SeriesEntity;

import java.util.List;

public class MenuSeriesAdapter extends BaseQuickAdapter<SeriesEntity, BaseViewHolder> {
    public MenuSeriesAdapter(int layoutResId, @Nullable List<SeriesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesEntity item) {
        helper.setText(R.id.btn_select, item.getName());
        // This registration routes taps on btn_select to the item-child listener set by
        // BottomPopSeriesDialog.
        helper.addOnClickListener(R.id.btn_select);
    }
}
