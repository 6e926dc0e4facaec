/*
 * Binds one adult course row: a two-digit sequence number, the course's category detail name and
 * its start time. It then styles the number badge, name, time and a status label by the course's
 * status code. Codes 2 and 3 share the cancelled styling, and 5 uses the same grey badge and
 * colors. A video button is shown only for courses with a video link, and its clicks go to the
 * adapter's child-click listener.
 */
package com.brilafen.student.course.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.AdultCourseEntity;
import com.brilafen.student.util.CalendarUtil;

public class AdultCourseStatusAdapter extends BaseQuickAdapter<AdultCourseEntity, BaseViewHolder> {

    public AdultCourseStatusAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdultCourseEntity item) {
        /*

status:课程状态，1=待上课 2、3=取消 4=进行中 5=已结束

   */
        TextView tvCourseIndex = helper.getView(R.id.tv_course_status_index);
        // The number is the holder's adapter position plus one, padded to two digits: position 0
        // gives 01, position 11 gives 12, and positions of 99 and up give three digits.
        tvCourseIndex.setText(String.format("%02d", helper.getAdapterPosition() + 1));
        TextView tvCourseBriefName = helper.getView(R.id.tv_course_index);
        tvCourseBriefName.setText(item.getCategory_detail_name());
        TextView tvStartTime = helper.getView(R.id.tv_course_times);
        tvStartTime.setText(CalendarUtil.format(item.getStart_time(), "yyyy-MM-dd HH:mm"));

        TextView tvCourseStatus = helper.getView(R.id.tv_status_tips);
        // A status outside 1 to 5 matches no case, so the label and colors keep whatever this
        // recycled holder last showed.
        switch (item.getStatus()) {
            case 1:
                // Status 1 sets no color on the number text, so it keeps the color from the layout
                // or an earlier binding.
                tvCourseIndex.setBackgroundResource(R.mipmap.ic_course_status_index_future);
                tvCourseBriefName.setTextColor(mContext.getResources().getColor(R.color.fontBlack));
                tvCourseStatus.setText("待上课");
                tvCourseStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tvCourseStatus.setBackgroundResource(R.drawable.shape_radius_1_balck_bg);
                tvStartTime.setTextColor(mContext.getResources().getColor(R.color.fontBlack));

                break;
            case 2:
            case 3:
                tvCourseIndex.setBackgroundResource(R.mipmap.ic_course_status_index_finish);
                tvCourseIndex.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));
                tvCourseBriefName.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));
                tvCourseStatus.setText("取消");
                tvCourseStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tvCourseStatus.setBackgroundResource(R.drawable.shape_radius_1_757575_bg);
                tvStartTime.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));

                break;
            case 4:
                tvCourseIndex.setBackgroundResource(R.mipmap.ic_course_status_index_ongoing);
                // In-progress rows use white number text on the ongoing badge and the ff2c6d color
                // for the name and time.
                tvCourseIndex.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));

                tvCourseBriefName.setTextColor(mContext.getResources().getColor(R.color.color_ff2c6d));
                tvCourseStatus.setText("进行中");
                tvCourseStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tvCourseStatus.setBackgroundResource(R.drawable.shape_radius_1_red_bg);
                tvStartTime.setTextColor(mContext.getResources().getColor(R.color.color_ff2c6d));

                break;
            case 5:
                tvCourseIndex.setBackgroundResource(R.mipmap.ic_course_status_index_finish);
                tvCourseIndex.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));

                tvCourseBriefName.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));
                tvCourseStatus.setText("已结束");
                tvCourseStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tvCourseStatus.setBackgroundResource(R.drawable.shape_radius_1_757575_bg);
                tvStartTime.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));

                break;
        }
        // setGone with true makes the view visible and with false removes it from layout, so a
        // null or empty video hides the button. Registering it as a child click sends taps to the
        // adapter's item-child listener.
        helper.setGone(R.id.tv_status, !TextUtils.isEmpty(item.getVideo())).addOnClickListener(R.id.tv_status);

    }
}
