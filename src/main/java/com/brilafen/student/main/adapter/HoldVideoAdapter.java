/*
 * Shows waiting-list entries in a fixed row layout. Each row has the name inside corner brackets,
 * a like count with its suffix, and a heart icon that is full only when is_star is 1.
 */
package com.brilafen.student.main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.WaitInfoBean;

import java.util.List;

public class HoldVideoAdapter extends BaseQuickAdapter<WaitInfoBean ,BaseViewHolder> {

    public HoldVideoAdapter(@Nullable List<WaitInfoBean> data) {
        super(R.layout.adapter_hold_video_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitInfoBean item) {
        // Registering the heart as a child click lets the adapter's child click listener handle
        // likes for each row.
        helper.setText(R.id.hold_video_tv_name,"《"+item.getName()+"》")
                .setText(R.id.hold_video_tv_heart_num,item.getStar()+"次赞")
                .setImageDrawable(R.id.hold_video_iv_heart,mContext.getResources().getDrawable(item.getIs_star() == 1 ? R.mipmap.ic_heart_full : R.mipmap.ic_heart_null))
                .addOnClickListener(R.id.hold_video_iv_heart);
    }
}
