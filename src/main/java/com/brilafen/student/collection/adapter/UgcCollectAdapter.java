/*
 * Fills one video row of the collected UGC list, using the item_collection_video layout for every
 * row. The cover is sized as in the course favourites list: half the screen width minus 28dp, with
 * the height scaled by image_h over image_w. It is loaded from cover_img with rounded corners;
 * without a usable ratio it loads at its own size.
 */
package com.brilafen.student.collection.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.R;
import com.brilafen.student.ugc.entity.UgcVideoEntity;
import com.brilafen.student.util.glide.RoundTransform;

import java.util.List;

public class UgcCollectAdapter extends BaseQuickAdapter<UgcVideoEntity, BaseViewHolder> {
    public UgcCollectAdapter(List<UgcVideoEntity> data) {
        super(R.layout.item_collection_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UgcVideoEntity item) {
        float ratio = 0;
        try {
            // A width of 0 gives Infinity or NaN, not an exception; only a positive,
            // finite ratio takes the sized branch below.
            ratio = (item.getImage_h()+0.0f)/item.getImage_w();
        }catch (Exception e){
            e.printStackTrace();
        }
        ImageView ivFrm = helper.getView(R.id.iv_first_frame);
        if(ratio>0 && !Float.isInfinite(ratio)){

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivFrm.getLayoutParams();
            layoutParams.width = (mContext.getResources().getDisplayMetrics().widthPixels / 2 )- SystemUtil.dp2px(mContext,28);
            layoutParams.height = (int) (layoutParams.width*ratio);
            ivFrm.setLayoutParams(layoutParams);
            // override makes Glide decode the image at the laid-out size, so the rounded corners
            // are applied at the size it is shown.
            Glide.with(mContext).load(item.getCover_img())
                    .transform(new BitmapTransformation[]{new RoundTransform(mContext,4)})
                    .override(layoutParams.width,layoutParams.height).into(ivFrm);
        }else{
            Glide.with(mContext).load(item.getCover_img()).into(ivFrm);
        }

        // setGone with false sets the view to GONE, so the info block and the description are
        // always hidden in these rows; each call returns the holder, which allows the chain.
        helper.setGone(R.id.ll_info,false).setGone(R.id.tv_desc,false);
    }
}
