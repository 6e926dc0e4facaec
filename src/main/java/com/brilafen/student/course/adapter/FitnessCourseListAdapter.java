/*
 * Binds each enrolled-course record to a list row by loading the teacher photo, filling in the
 * teacher name, course title and start time, and turning the numeric status into a label with its
 * own background. Taps on the card are passed to the hosting list's item-child click listener, and
 * the tv_video_back view is shown only for schedule type 5 courses whose status is 4 or 5.
 */
package com.brilafen.student.course.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.AlreadyCourseList;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.glide.CircleWithBoarder;

/**
 * 我的课程
 */
public class FitnessCourseListAdapter extends BaseQuickAdapter<AlreadyCourseList, BaseViewHolder> {

    public FitnessCourseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlreadyCourseList item) {

        // The placeholder stays in the view while Glide loads the teacher image URL, so a slow
        // load never leaves the row blank.
        ImageView photo = helper.getView(R.id.iv_teacher_photo);
        Glide.with(mContext)
                .load(item.getTch_img())
                .transform(new CircleWithBoarder(mContext))
                .placeholder(R.mipmap.ic_photo_dark_defult)
                .into(photo);
        // The setters are chained on the helper; addOnClickListener sends taps on rl_card_view to
        // the item-child click listener rather than the whole-row listener.
        helper.setText(R.id.tv_teacher_name, item.getTch_name())//老师名称
                .setText(R.id.tv_item_title, item.getCourse_name())//课程名称
                .setText(R.id.tv_course_times, CalendarUtil.format(item.getStart_time(), "yyyy-MM-dd HH:mm"))

                .addOnClickListener(R.id.rl_card_view);

        TextView tv_state = helper.getView(R.id.tv_status_tips);

        int status = item.getStatus();

        // Statuses 2 and 3 share the cancelled label. Any code not listed changes nothing, so a
        // reused row keeps the last label and background it was given.
        switch (status) {
            case 2:
            case 3:
                tv_state.setText("取消");

                tv_state.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tv_state.setBackgroundResource(R.drawable.shape_radius_1_b5b5b5);

                break;

            case 4:
                tv_state.setText("进行中");

                tv_state.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tv_state.setBackgroundResource(R.drawable.shape_radius_1_red_bg);
                break;
            case 5:
                tv_state.setText("已结束");

                tv_state.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tv_state.setBackgroundResource(R.drawable.shape_radius_1_757575_bg);
                break;

            case 1:
                tv_state.setText("待上课");

                tv_state.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tv_state.setBackgroundResource(R.drawable.shape_radius_1_404040);

                break;
        }

        // setGone(id, true) shows the view and false hides it. For example, schedule type 5 with
        // status 4 shows tv_video_back, type 5 with status 1 hides it, and any other type hides it
        // whatever the status.
        if (item.getSchedule_type() == 5) {
            helper.setGone(R.id.tv_video_back, item.getStatus() == 5 || item.getStatus() == 4 ? true : false);
        } else
            helper.setGone(R.id.tv_video_back, false);
    }
}
