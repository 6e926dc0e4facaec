/*
 * Draws a numbered list of feedback options, each with a horizontal bar whose length follows its
 * percentage, and the percentage as text.
 */
package com.brilafen.student.main.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.FeelListBean;
import com.brilafen.student.util.videoutils.UIUtil;

import java.util.List;

public class FeelAdapter extends BaseQuickAdapter<FeelListBean, BaseViewHolder> {

    public FeelAdapter(@Nullable List<FeelListBean> data) {
        super(R.layout.adapter_feel_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeelListBean item) {

        // Numbers start at 1, taken from the layout position.
        helper.setText(R.id.feel_tv_title, (helper.getLayoutPosition() + 1) + ".\t" + item.getTitle())
                .setText(R.id.feel_tv_value, item.getPercent() + "%");

        TextView mTextViewProgress = (TextView) helper.getView(R.id.feel_tv_progress);
        TextView mTextViewValue = (TextView) helper.getView(R.id.feel_tv_value);

        // Both views have zero width and share the row by weight, so the 10dp-high bar gets
        // percent/110 of the space. At 40 percent the bar takes 40/110 and the text 70/110; at 100
        // the text still keeps 10/110.
        mTextViewProgress.setLayoutParams(new LinearLayout.LayoutParams(0, UIUtil.dip2px(mContext, 10), item.getPercent()));
        mTextViewValue.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 110 - item.getPercent()));
    }
}
