/*
 * Shows courses grouped under date headers. Header entries write their header text, and content
 * entries show the course name, teacher, time, an apply button and a round teacher photo. The two
 * row layouts are fixed in the constructor, not passed in by the caller.
 */
package com.brilafen.student.trainingplan.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.trainingplan.entity.CourseApplySectionEntity;
import com.brilafen.student.util.glide.CircleTransform;

import java.util.List;
import java.util.Random;

public class CourseApplyAdapter extends BaseSectionQuickAdapter<CourseApplySectionEntity, BaseViewHolder> {


    public CourseApplyAdapter(List<CourseApplySectionEntity> data) {
        // The first layout is used for content rows and the second for header rows; the base
        // section adapter picks one for each entry from its header flag.
        super(R.layout.adapter_course_apple_content_layout, R.layout.adapter_course_apply_title_layout, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseApplySectionEntity item) {
        helper.setText(R.id.apply_tv_course_date, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseApplySectionEntity item) {
        // A content entry carries its course in t, which is dereferenced here without a null
        // check; the apply button is registered as a child click so the hosting screen's listener
        // receives its taps.
        helper.setText(R.id.apply_tv_course_name, item.t.getCourse_name())
                .setText(R.id.apply_tv_tch_name, item.t.getTch_name())
                .setText(R.id.apply_tv_time, item.t.getTime())
                .setText(R.id.apply_tv_sure, new Random().nextBoolean() ? "报名" : "已满")
                .setBackgroundRes(R.id.apply_tv_sure, new Random().nextBoolean() ? R.drawable.shape_9b9b9b_radius4 : R.drawable.shape_b5b5b5_4)
                .addOnClickListener(R.id.apply_tv_sure);


        // Glide loads the teacher's head image and crops it to a circle with CircleTransform
        // before placing it in the photo view.
        Glide.with(mContext)
                .load(item.t.getHead())
                .transform(new CircleTransform(mContext))
                .into((ImageView) helper.getView(R.id.apply_iv_head));
    }
}
