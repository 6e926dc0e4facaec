/*
 * Binds video entries into half-screen cards holding a first-frame image, a title fitted to the
 * image width and an optional description. The image width is always half the screen width minus
 * 28dp. The height follows the video's stored height-to-width ratio when that ratio is usable and
 * otherwise wraps the loaded image.
 */
package com.brilafen.student.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.glide.RoundTransform;

public class FlowableAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {


    public FlowableAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoEntity item) {
        holder.setText(R.id.tv_desc,item.getDesc());
        TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
        // The description view is hidden when the text is empty and shown again otherwise, since a
        // recycled row may still carry the previous visibility.
        if (TextUtils.isEmpty(item.getDesc())) {
            tvDesc.setVisibility(View.GONE);
        }else {
            tvDesc.setVisibility(View.VISIBLE);
        }
        ImageView imageView = holder.getView(R.id.iv_first_frame);
        float ratio = 0f;
        // A zero width gives Infinity or NaN rather than an exception, so the finite, positive
        // ratio check below is what keeps bad sizes out.
        try {
            // Adding 0f makes the division floating point, so a height of 720 over a width of 1280
            // gives 0.5625 instead of being cut down to a whole number.
            ratio = ( 0f + item.getDemo_h())/item.getDemo_w();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (ratio > 0 && !Float.isInfinite(ratio)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Example: a 1080px-wide screen at density 3 gives 540 - 84 = 456px of width, and a
            // ratio of 1.5 then sets the height to 684px.
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels / 2 - SystemUtil.dp2px(mContext, 28);
            layoutParams.height = (int) (layoutParams.width * ratio);
            imageView.setLayoutParams(layoutParams);
            // Only this sized branch rounds the image corners, with radius 4.
            Glide.with(mContext).load(item.getDemo_img()).transform(new RoundTransform(mContext,4)).into(imageView);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            String title = !TextUtils.isEmpty(item.getName()) ? item.getName() : "";
            // The title is fitted to the image width; without a valid ratio the image height
            // wraps its content and the title is fitted to the same width.
            title = FDUtil.getBookText(tvTitle, title, layoutParams.width);
            holder.setText(R.id.tv_title, title);
        }else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels / 2 - SystemUtil.dp2px(mContext, 28);
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(layoutParams);
            Glide.with(mContext).load(item.getDemo_img()).into(imageView);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            String title = !TextUtils.isEmpty(item.getName()) ? item.getName() : "";
            title = FDUtil.getBookText(tvTitle, title, layoutParams.width);
            holder.setText(R.id.tv_title, title);
        }
    }
}
