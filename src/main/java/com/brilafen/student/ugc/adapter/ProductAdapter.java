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

import java.util.List;

/**
 * Grid adapter for the user's own videos; in manage mode a selection marker is shown on each item.
 */
public class ProductAdapter extends BaseQuickAdapter<UgcVideoEntity, BaseViewHolder> {
    private boolean manageFlag = false;

    public ProductAdapter(@Nullable List<UgcVideoEntity> data) {
        super(R.layout.adapter_product_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UgcVideoEntity item) {
        float ratio = 0;
        try {
            // The 0f forces float division, so a zero width gives Infinity or NaN rather than an
            // exception; NaN and Infinity fail the check below and falls back to the unsized load.
            ratio = (0f + item.getImage_h()) / item.getImage_w();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView ivShow = helper.getView(R.id.product_iv_show);
        // Only a positive, finite aspect ratio sizes the cell; otherwise the image loads at the
        // layout's own size.
        if (ratio > 0 && !Float.isInfinite(ratio)) {
            ViewGroup.LayoutParams params = ivShow.getLayoutParams();
            // Three columns: e.g. a 1080 px screen at density 3 gives 360 - 54 = 306 px wide.
            params.width = mContext.getResources().getDisplayMetrics().widthPixels / 3 - SystemUtil.dp2px(mContext, 9f * 2);
            params.height = (int) (params.width * ratio);
            ivShow.setLayoutParams(params);

            // override decodes the cover at the cell's exact size, avoiding full-size bitmaps in
            // the grid.
            Glide.with(mContext)
                    .load(item.getCover_img())
                    .override(params.width, params.height)
                    .into(ivShow);
        } else {
            Glide.with(mContext)
                    .load(item.getCover_img())
                    .into(ivShow);
        }

        // setGone hides the selection marker when manageFlag is true.
        helper.setGone(R.id.product_iv_select, manageFlag)
                .setImageResource(R.id.product_iv_select, item.isSelectFlag() ? R.mipmap.ic_product_selected : R.mipmap.ic_product_unselect)
                .setText(R.id.product_tv_sum, String.valueOf(item.getPlay_count()));
    }

    public void setManageFlag(boolean manageFlag) {
        this.manageFlag = manageFlag;
        // Every visible cell must redraw its marker, so the whole list is refreshed.
        notifyDataSetChanged();
    }
}
