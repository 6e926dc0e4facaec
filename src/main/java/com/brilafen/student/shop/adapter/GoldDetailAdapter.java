/*
 * Fills each gold-detail row from a GoldDetailBean with its title, cost and time, using the
 * item_bean layout.
 */
package com.brilafen.student.shop.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.shop.bean.GoldDetailBean;
import com.brilafen.student.util.CalendarUtil;

import java.util.List;

public class GoldDetailAdapter extends BaseQuickAdapter<GoldDetailBean, BaseViewHolder> {
    public GoldDetailAdapter(@Nullable List<GoldDetailBean> data) {
        super(R.layout.item_bean, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldDetailBean item) {
        // Cost is drawn in color_ff2c6d when type is 1 and in fontBlack for any other type; time
        // is formatted by CalendarUtil with the pattern yyyy-MM-dd HH:mm.
        helper.setText(R.id.tv_detail, item.getTitle())
                .setText(R.id.tv_count, item.getCost())
                .setTextColor(R.id.tv_count, mContext.getResources()
                        .getColor((item.getType() == 1) ? R.color.color_ff2c6d : R.color.fontBlack))
                .setText(R.id.tv_create_time, CalendarUtil.format(item.getTime(), "yyyy-MM-dd HH:mm"));
    }
}
