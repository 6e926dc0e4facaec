/*
 * Draws one row per class session: a two-digit sequence number taken from the adapter position,
 * the course name and the formatted start time. The status code then restyles the index badge,
 * name, time and status label together. Cancelled (2, 3) and finished (5) rows use
 * primaryFontColor, the ongoing row (4) uses color_ff2c6d, and pending rows (1) use fontBlack.
 * tv_cancel appears only for pending rows and tv_status only when the item has a video; clicks on
 * both go to the item-child click listener.
 */
package com.brilafen.student.course.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.FitnessClassCourseEntity;
import com.brilafen.student.util.CalendarUtil;

/**
 * 课程状态
 */
public class FitnessCourseStatusAdapter extends BaseQuickAdapter<FitnessClassCourseEntity, BaseViewHolder> {


    public FitnessCourseStatusAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FitnessClassCourseEntity item) {

        TextView tv_index = helper.getView(R.id.tv_course_status_index);
        // The position is zero-based and %02d pads it to two digits, so position 0 shows 01 and
        // position 11 shows 12; a position of 99 or more prints in full, such as 100.
        tv_index.setText(String.format("%02d", helper.getAdapterPosition() + 1));//课程序号

        TextView tv_name = helper.getView(R.id.tv_course_index);
        tv_name.setText(item.getCourse_name());//课程名称

        TextView tv_times = helper.getView(R.id.tv_course_times);
        tv_times.setText(CalendarUtil.format(item.getStart_time(),"yyyy-MM-dd HH:mm"));//课程时间

        TextView tv_state = helper.getView(R.id.tv_status_tips);
        int status = item.getStatus();

        // Each case sets the badge image, the label and the name and time colors, so a reused
        // holder takes on the new row's look. Case 1 sets no text color on tv_index, and codes not
        // listed leave every view as it was last set.
        switch (status) {
            case 2:
            case 3:


                tv_index.setBackgroundResource(R.mipmap.ic_course_status_index_finish);
                tv_index.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));

                tv_name.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));

                tv_state.setText("取消");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tv_state.setBackgroundResource(R.drawable.shape_radius_1_757575_bg);

                tv_times.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));


                break;

            case 4:
                tv_index.setBackgroundResource(R.mipmap.ic_course_status_index_ongoing);
                tv_index.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));

                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_ff2c6d));

                tv_state.setText("进行中");

                tv_state.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tv_state.setBackgroundResource(R.drawable.shape_radius_1_red_bg);

                tv_times.setTextColor(mContext.getResources().getColor(R.color.color_ff2c6d));


                break;
            case 5:
                tv_index.setBackgroundResource(R.mipmap.ic_course_status_index_finish);
                tv_index.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));

                tv_name.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));

                tv_state.setText("已结束");

                tv_state.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tv_state.setBackgroundResource(R.drawable.shape_radius_1_757575_bg);

                tv_times.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));


                break;

            case 1:
                tv_index.setBackgroundResource(R.mipmap.ic_course_status_index_future);

                tv_name.setTextColor(mContext.getResources().getColor(R.color.fontBlack));

                tv_state.setText("待上课");

                tv_state.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tv_state.setBackgroundResource(R.drawable.shape_radius_1_balck_bg);

                tv_times.setTextColor(mContext.getResources().getColor(R.color.fontBlack));

                break;
        }
        // The listener is registered even while tv_cancel is hidden, but a hidden view receives no
        // taps, so only status 1 rows can be cancelled from here.
        helper.setGone(R.id.tv_cancel, item.getStatus() == 1).addOnClickListener(R.id.tv_cancel);

        // TextUtils.isEmpty counts null as empty, so tv_status is hidden both when the video is
        // missing and when it is an empty string.
        helper.setGone(R.id.tv_status, !TextUtils.isEmpty(item.getVideo())).addOnClickListener(R.id.tv_status);

    }
}
