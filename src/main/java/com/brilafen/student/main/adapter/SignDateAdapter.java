/*
 * Binds each SignShowBean to one day cell of a sign-in row. Each cell has a date label, a reward
 * text or signed badge, and a connector view leading to the next cell. A cell counts as today when
 * its date string equals the current date formatted as "MM.dd".
 */
package com.brilafen.student.main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.shop.bean.SignShowBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SignDateAdapter extends BaseQuickAdapter<SignShowBean, BaseViewHolder> {
    public SignDateAdapter(@Nullable List<SignShowBean> data) {
        super(R.layout.adapter_sign_date_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignShowBean item) {
        // The today check only works if bean dates use this exact pattern: on 3 March this yields
        // "03.03", so a bean date of "3.3" never matches.
        SimpleDateFormat format = new SimpleDateFormat("MM.dd", Locale.getDefault());
        String str = format.format(new Date());
        boolean today = str.equals(item.getDate());
        // The connector shows on every cell except the last one in the data list. Signed cells get
        // an empty reward text, the ok badge and a pink connector. Unsigned cells show the gold
        // amount over the empty badge.
        helper.setGone(R.id.sign_view, helper.getLayoutPosition() != getData().size() - 1).setText(R.id.sign_tv_gold, item.isSignFlag() ? "" : item.getGold())
                .setText(R.id.sign_tv_date, today ? "今天" : item.getDate())
                .setTextColor(R.id.sign_tv_date, mContext.getResources().getColor(today ? R.color.color_ffffff : R.color.color_757575))
                .setBackgroundRes(R.id.sign_tv_gold, item.isSignFlag() ? R.mipmap.ic_sign_ok : R.mipmap.ic_sign_none)
                .setBackgroundRes(R.id.sign_view, item.isSignFlag() ? R.color.color_ff2c6d : R.mipmap.ic_bg_sign_progress);
    }
}
