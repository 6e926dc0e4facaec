/*
 * Renders video search results as cards with a title formatted through a string resource, a
 * description and a cover image. The cover's size comes from the item's stored height-to-width
 * ratio. When that ratio is usable, the cover takes 80% of the screen width and a proportional
 * height. Otherwise the image loads at its layout's own size. Taps on the cover reach the
 * adapter's child-click listener.
 */
package com.brilafen.student.search.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.VideoEntity;

/**
 * @Description: 视频搜索结果
 */
public class SearchResultAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    public SearchResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        helper.setText(R.id.tv_title,mContext.getString(R.string.unit_book_blank,item.getName()))
                .setText(R.id.tv_content,item.getDesc());
        ImageView imageView = helper.getView(R.id.iv_cover_image);
        Glide.with(mContext).load(item.getDemo_img()).into(imageView);
        float multiple = 0f;
        // A zero width gives Infinity or NaN in float division rather than throwing, so the
        // finite, positive multiple check, not the catch, screens out bad sizes.
        try {
            // Adding 0f makes the division floating-point even for integer sizes; for example,
            // demo_h 900 and demo_w 1600 give a multiple of 0.5625.
            multiple = (0f + item.getDemo_h()) / item.getDemo_w();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(multiple>0f && !Float.isInfinite(multiple)){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // On a 1080-pixel-wide screen the width becomes 864, and with a multiple of 0.5625 the
            // height becomes 486.
            layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
            layoutParams.height = (int) (layoutParams.width * multiple);
            imageView.setLayoutParams(layoutParams);
            Glide.with(mContext).load(item.getDemo_img()).override(layoutParams.width,layoutParams.height).into(imageView);
        }else
            Glide.with(mContext).load(item.getDemo_img()).into(imageView);

        helper.addOnClickListener(R.id.iv_cover_image);
    }
}
