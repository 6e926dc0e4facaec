/*
 * Binds a sectioned training-plan list. Header rows show the section text and a fixed hint.
 * Content rows show the teacher photo and name, the plan title, a total count and a status button
 * whose label, background and time line depend on the plan's status code. Each plan's first and
 * last flags choose the row background and which divider line is visible.
 */
package com.brilafen.student.trainingplan.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.trainingplan.entity.TrainingPlanEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanSection;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.glide.CircleWithBoarder;

import java.util.List;

public class TrainingPlanAdapter extends BaseSectionQuickAdapter<TrainingPlanSection, BaseViewHolder> {


    public TrainingPlanAdapter(int layoutResId, int sectionHeadResId, List<TrainingPlanSection> data) {
        // Both layout ids come from the caller and must contain every view id used below; header
        // entries use sectionHeadResId, and all other entries use layoutResId.
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, TrainingPlanSection item) {
        // The view tv_delete_training_plan shows fixed hint text here and is not registered for
        // clicks, so header rows send nothing to the child click listener.
        helper.setText(R.id.tv_item_head, item.header)
                .setText(R.id.tv_delete_training_plan, "反复训练可加强效果");


    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, TrainingPlanSection sec) {
        TrainingPlanEntity item = sec.t;
        ImageView courseIv = helper.getView(R.id.course_iv_head);
        Glide.with(mContext)
                .load(item.getTch_img())
                .transform(new CircleWithBoarder(mContext))
                .placeholder(R.mipmap.ic_photo_dark_defult)
                .into(courseIv);
        // Status 0 shows only the no-content title and hides the content block, and any other
        // status does the reverse. The count is hidden when the total is 0. All three clickable
        // views go to the child click listener.
        helper.setText(R.id.tv_tch_name, item.getTch_name())
                .setText(R.id.tv_item_title, item.getName())
                .setText(R.id.tv_no_content_title, item.getName())
                .setText(R.id.tv_total, String.valueOf(item.getTotal()))
                .setGone(R.id.tv_total, item.getTotal() != 0)
                .setGone(R.id.tv_no_content_title, item.getStatus() == 0)
                .setGone(R.id.ll_content_view, item.getStatus() != 0)
                .addOnClickListener(R.id.tv_status)
                .addOnClickListener(R.id.ll_content_view)
                .addOnClickListener(R.id.tv_no_content_title);

        // Only statuses 0, 1, 4 and 5 set the status views; any other value leaves tv_status,
        // tv_item_course_word and tv_item_times as this holder last had them. Statuses 1 and 4
        // show to_time and status 5 shows last_time, all formatted as yyyy-MM-dd HH:mm. Status 0
        // writes no time because its content block is hidden.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_status, "去报课")
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_6_corners_ff2c6d);
                break;
            case 1:
                helper.setText(R.id.tv_item_course_word, "即将上课时间")
                        .setText(R.id.tv_status, "待上课")
                        .setText(R.id.tv_item_times, CalendarUtil.format(item.getTo_time(), "yyyy-MM-dd HH:mm"))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_6_404040);
                break;
            case 4:
                helper.setText(R.id.tv_status, "进行中")
                        .setText(R.id.tv_item_course_word, "上课时间")
                        .setText(R.id.tv_item_times, CalendarUtil.format(item.getTo_time(), "yyyy-MM-dd HH:mm"))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_6_757575_bg);
                break;
            case 5:
                helper.setText(R.id.tv_item_course_word, "最后上课时间")
                        .setText(R.id.tv_status, "再来一次")
                        .setText(R.id.tv_item_times, CalendarUtil.format(item.getLast_time(), "yyyy-MM-dd HH:mm"))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_radius_6_757575_bg);
                break;
        }

        // isFirst is checked before isLast, so a plan flagged as both gets the first-row style: a
        // flat background with the long line shown and the short line hidden. A last row gets the
        // bottom-rounded background, and last and middle rows both show the short line instead of
        // the long one.
        if (item.isFirst()) {
            helper.setBackgroundRes(R.id.rl_parent_view, R.drawable.shape_no_round_252529)
                    .setGone(R.id.view_line, true)
                    .setGone(R.id.view_line_short, false);
        } else if (item.isLast()) {
            helper.setBackgroundRes(R.id.rl_parent_view, R.drawable.shape_radius_8_bottom_round_252529)
                    .setGone(R.id.view_line, false)
                    .setGone(R.id.view_line_short,  true);
        } else {
            helper.setBackgroundRes(R.id.rl_parent_view, R.drawable.shape_no_round_252529)
                    .setGone(R.id.view_line, false)
                    .setGone(R.id.view_line_short,  true);
        }
    }


}
