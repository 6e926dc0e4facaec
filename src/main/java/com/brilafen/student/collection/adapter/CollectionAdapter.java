/*
 * Fills one row of a favourites list from a CollectionEntity. The cover image gets a fixed width
 * of half the screen minus 28dp and a height scaled by the entity's height-to-width ratio. It is
 * loaded with rounded corners at that size, and the title is fitted to the same width through
 * FDUtil.getBookText. When there is no usable ratio, the image loads at its own size and the full
 * title is shown. The description is hidden when it is empty.
 */
package com.brilafen.student.collection.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.R;
import com.brilafen.student.collection.entity.CollectionEntity;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.glide.RoundTransform;

public class CollectionAdapter extends BaseQuickAdapter<CollectionEntity, BaseViewHolder> {
    public CollectionAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectionEntity entity) {
        // Course type 3 shows the tv_multi flag and later narrows the title width by 47dp.
        boolean multi = entity.getCourse_type() == 3;
        TextView tvBookFlag = helper.getView(R.id.tv_multi);
        tvBookFlag.setVisibility(multi ? View.VISIBLE: View.GONE);
        final String text = entity.getCourse_name();
        final TextView tvTitle = helper.getView(R.id.tv_title);

        float ratio = 0;
        try {
            // Adding 0.0f makes the division float, so 300 over 400 gives 0.75 instead of integer
            // 0; any exception here is logged and leaves the ratio at 0.
            ratio = (entity.getImage_h()+0.0f)/entity.getImage_w();
        }catch (Exception e){
            e.printStackTrace();
        }

        ImageView ivFrm = helper.getView(R.id.iv_first_frame);
        // A zero, negative, NaN or infinite ratio falls back to the image's own size and an
        // unshortened title.
        if(ratio>0 && !Float.isInfinite(ratio)){

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivFrm.getLayoutParams();
            // For a 1080px wide screen where dp2px gives 84px for 28dp, the width is 540 - 84 =
            // 456px, and a ratio of 0.75 then gives a height of 342px.
            layoutParams.width = (mContext.getResources().getDisplayMetrics().widthPixels / 2 )- SystemUtil.dp2px(mContext,28);
            layoutParams.height = (int) (layoutParams.width*ratio);
            ivFrm.setLayoutParams(layoutParams);
            Glide.with(mContext).load(entity.getImage_url())
                    .transform(new BitmapTransformation[]{new RoundTransform(mContext,4)})
                    .override(layoutParams.width,layoutParams.height).into(ivFrm);
            // Multi-course titles leave room for the flag beside them
            String noWarpText = FDUtil.getBookText(tvTitle,text,multi?layoutParams.width-SystemUtil.dp2px(mContext,47):layoutParams.width);
            helper.setText(R.id.tv_title,noWarpText);
        }else{
            Glide.with(mContext).load(entity.getImage_url()).into(ivFrm);
            helper.setText(R.id.tv_title,entity.getCourse_name());
        }

        helper.setText(R.id.tv_desc,entity.getCourse_desc());

        TextView tvDesc = helper.getView(R.id.tv_desc);
        // A null or empty description hides the view, so an empty text view takes no space in the
        // row.
        if(TextUtils.isEmpty(entity.getCourse_desc())){
            tvDesc.setVisibility(View.GONE);
        }else {
            tvDesc.setVisibility(View.VISIBLE);
        }
    }
}
