/*
 * Binds video cards with a description that is hidden when empty, a cover whose height follows the
 * video's height-to-width ratio, and a title. With a usable ratio, the cover is sized to half the
 * screen width minus 28dp and rounded, and the title is formatted by FDUtil for that width.
 * Otherwise the cover loads at its layout size and the plain name is used.
 */
package com.brilafen.student.main.adapter;

import android.text.SpannableString;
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

public class CelebrityDetailAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    public CelebrityDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        helper.setText(R.id.tv_desc, item.getDesc());
        TextView tv_desc = (TextView) helper.getView(R.id.tv_desc);
        if (TextUtils.isEmpty(item.getDesc())) {
            // GONE removes the row's space instead of leaving an empty gap.
            tv_desc.setVisibility(View.GONE);
        } else {
            tv_desc.setVisibility(View.VISIBLE);
        }
        ImageView iv_first_frame = (ImageView) helper.getView(R.id.iv_first_frame);
        // Zero width gives Infinity or NaN rather than an exception. A zero, negative or infinite
        // result skips resizing and the title layout.
        float percent = 0;
        // Any exception while reading the sizes leaves percent at 0 and takes the unresized
        // branch.
        try {
            float width = item.getDemo_w();
            float height = item.getDemo_h();
            percent = (height + 0f) / width;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (percent > 0 && !Float.isInfinite(percent)) {
            // The cast requires the cover's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_first_frame.getLayoutParams();
            // On a 1080px-wide screen, with 28dp at 84px, the width is 540 - 84 = 456. A 720x1280
            // video gives percent 1.777…, so the height is (int)(1.777… × 456) = 810.
            lp.width = mContext.getResources().getDisplayMetrics().widthPixels / 2 - SystemUtil.dp2px(mContext, 28);
            lp.height = (int) (percent * lp.width);
            iv_first_frame.setLayoutParams(lp);
            Glide.with(mContext)
                    .load(item.getDemo_img())
                    .transform(new RoundTransform(mContext, 4))
                    .into(iv_first_frame);
            TextView tv_title2 = (TextView) helper.getView(R.id.tv_title);
            String shortStory = !TextUtils.isEmpty(item.getName()) ? item.getName() : "";
            // The title is laid out for the same width as the cover. When there is no ratio, the
            // name is shown as it is.
            String spannableString = FDUtil.getBookText(tv_title2, shortStory, lp.width);
            helper.setText(R.id.tv_title, spannableString);

        } else {
            Glide.with(mContext)
                    .load(item.getDemo_img())
                    .into(iv_first_frame);
            helper.setText(R.id.tv_title, !TextUtils.isEmpty(item.getName()) ? item.getName() : "");
        }

    }
}
