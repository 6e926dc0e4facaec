/*
 * Binds each BasicEntity to a list row: a title line, a cover image, a name line and a
 * multi-segment label that shows when segment_size is positive. convert first computes the
 * entity's demo_h / demo_w ratio. When that ratio is a usable positive number, the cover is
 * resized to a width derived from the screen and a proportional height, loaded with a rounded
 * transform, and its width also limits the name text built by FDUtil.getBookText. Otherwise the
 * cover keeps its layout size and the name is set as plain text.
 */
package com.brilafen.student.basic.adapter;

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
import com.brilafen.student.basic.entity.BasicEntity;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.glide.RoundTransform;

/**
 * 基础知识列表
 */
public class BasicFlowableAdapter extends BaseQuickAdapter<BasicEntity, BaseViewHolder>{

    /**
     * The layout must hold tv_desc, tv_title, tv_multi and iv_first_frame, and the cover's parent
     * must be a LinearLayout, because convert casts its layout params to that type.
     */
    public BasicFlowableAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {

        helper.setText(R.id.tv_desc, item.getTitle());

        TextView tvDesc = helper.getView(R.id.tv_desc);
        // GONE rather than INVISIBLE, so a null or empty title takes no space in the row.
        if(TextUtils.isEmpty(item.getTitle())){
            tvDesc.setVisibility(View.GONE);
        }else {
            tvDesc.setVisibility(View.VISIBLE);
        }

        ImageView ivFirstFrame = helper.getView(R.id.iv_first_frame);
        // Stays 0 if the ratio is never assigned, which sends binding to the unsized branch below.
        float height = 0.0f;
        //根据屏幕宽度及获取到的demo_w及demo_h计算出每一条item的宽高
        try {
            float demoHeight = 0.0f+item.getDemo_h();
            float demoWidth = item.getDemo_w();
            // Float division does not throw: a demo_w of 0 gives Infinity, or NaN when demo_h is
            // also 0, and both fail the check below. Example: demo_h 400 and demo_w 300 give
            // 1.333.
            height = demoHeight/demoWidth;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a positive, finite ratio resizes the cover. Otherwise the image loads with its
        // layout params untouched and without the rounded transform.
        if (height > 0 && !Float.isInfinite(height)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)ivFirstFrame.getLayoutParams();
            // Half the screen width minus a converted 28; with a 1080-pixel screen and a
            // conversion result of 84, this is 540 - 84 = 456.
            params.width = (mContext.getResources().getDisplayMetrics().widthPixels / 2)- SystemUtil.dp2px(mContext,28);
            // Truncated to int, so 456 * 1.333 gives 608.
            params.height = (int)(params.width * height);
            ivFirstFrame.setLayoutParams(params);
            Glide.with(mContext).load(item.getDemo_img()).transform(new RoundTransform(mContext,4)).into(ivFirstFrame);
            TextView tv_title = helper.getView(R.id.tv_title);
            boolean isMuti = (item.getSegment_size() > 0);
            helper.getView(R.id.tv_multi).setVisibility(isMuti ? View.VISIBLE : View.GONE);
            String title = "";
            if(!TextUtils.isEmpty(item.getName())){
                title = item.getName();
            }
            // While the multi-segment label is visible, a further converted 47 is taken off the
            // width passed to getBookText, so the name leaves room for the label.
            helper.setText(R.id.tv_title, FDUtil.getBookText(tv_title,title, (isMuti?(params.width- SystemUtil.dp2px(mContext,47)):params.width)));
        }else {
            Glide.with(mContext).load(item.getDemo_img()).into(ivFirstFrame);
            boolean isMuti = (item.getSegment_size() > 0);
            helper.getView(R.id.tv_multi).setVisibility(isMuti ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        }
    }
}
