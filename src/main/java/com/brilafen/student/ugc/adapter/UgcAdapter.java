/*
 * Binds each video entity to a grid cell with its cover image, a circular avatar, title and play
 * count. When height and width give a positive, finite ratio, the cover's width is set to half the
 * screen minus margins and its height keeps the aspect ratio; otherwise the layout's own size is
 * used.
 */
package com.brilafen.student.ugc.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.R;
import com.brilafen.student.ugc.entity.UgcVideoEntity;
import com.brilafen.student.util.glide.CircleTransform;

import java.util.List;

public class UgcAdapter extends BaseQuickAdapter<UgcVideoEntity, BaseViewHolder> {
    public UgcAdapter(@Nullable List<UgcVideoEntity> data) {
        super(R.layout.adapter_ugc_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UgcVideoEntity item) {
        // Stays 0 if the division throws, which sends the cell to the unsized branch.
        float ratio = 0;
        ImageView ivShow = helper.getView(R.id.ugc_iv_show);
        try {
            // Float division means a zero width yields Infinity or NaN instead of throwing, so the
            // catch rarely fires; NaN and Infinity skip the sizing branch.
            ratio = ((0f + item.getImage_h()) / item.getImage_w());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ratio > 0 && !Float.isInfinite(ratio)) {
            ViewGroup.LayoutParams params = ivShow.getLayoutParams();
            // For example, on a 1080 px screen where dp2px(28) returns 84, width = 540 - 84 = 456;
            // a ratio of 1.5 gives height 684.
            params.width = mContext.getResources().getDisplayMetrics().widthPixels / 2 - SystemUtil.dp2px(mContext, 14f * 2);
            params.height = (int) (params.width * ratio);
            ivShow.setLayoutParams(params);

            Glide.with(mContext)
                    .load(item.getCover_img())
                    .into(ivShow);

        } else {
            Glide.with(mContext)
                    .load(item.getCover_img())
                    .into(ivShow);
        }

        // The placeholder shows while loading and the error image on failure, so a missing avatar
        // still fills the slot; the circle transform crops it round.
        Glide.with(mContext)
                .load(item.getUser_avatar())
                .transform(new CircleTransform(mContext))
                .placeholder(R.mipmap.ic_photo)
                .error(R.mipmap.ic_photo)
                .into((ImageView) helper.getView(R.id.ugc_iv_head));

        helper.setText(R.id.ugc_tv_title, item.getTitle())
                .setText(R.id.ugc_tv_sum, String.valueOf(item.getPlay_count()));
    }

}
