/*
 * Binds recommended course entries to a fixed row layout with a title, a level, a time range, a
 * circular teacher avatar and a background image. No state is kept between rows.
 */
package com.brilafen.student.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.SugListEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.util.glide.RoundTransform;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<SugListEntity, BaseViewHolder> {
    public RecommendAdapter(@Nullable List<SugListEntity> data) {
        super(R.layout.adapter_recommend_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SugListEntity item) {
        // The start carries the full date and time while the end keeps only hours and minutes.
        // Both fill the duration string, so it shows one date followed by two clock times.
        String startTime =  CalendarUtil.format(item.getStart_time(),"yyyy/MM/dd HH:mm");
        String endTime =  CalendarUtil.format(item.getPub_end_time(),"HH:mm");
        helper.setText(R.id.recomment_tv_title, item.getCourse_name())
                .setText(R.id.recomment_tv_sign,item.getLevel())
                .setText(R.id.recomment_tv_class_time, mContext.getString(R.string.fitness_course_tiem_duraton, startTime, endTime));
        ImageView iv_head = helper.getView(R.id.recomment_iv_head);
        ImageView iv_sug = helper.getView(R.id.iv_sug);
        Glide.with(mContext).load(item.getTch_img()).transform(new CircleTransform(mContext)).placeholder(R.mipmap.ic_photo_dark_defult).into(iv_head);
        // An empty background URL falls back to the bundled image. Otherwise the remote image is
        // center-cropped and then rounded with radius 10.
        if (TextUtils.isEmpty(item.getBack_img())) {
            Glide.with(mContext).load(R.mipmap.ic_fitness_list_bg).into(iv_sug);
        } else {
            Glide.with(mContext).load(item.getBack_img()).dontAnimate()
                    .transform(new CenterCrop(), new RoundTransform(mContext, 10))
                    .into(iv_sug);
        }
    }
}
