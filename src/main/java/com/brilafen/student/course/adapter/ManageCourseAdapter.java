/*
 * Fills a managed-course row with a title built from a format string, a weekly schedule line
 * parsed from the JSON time_section, a tag line made from class type, planned hours and level, and
 * the planned coin count. The status then picks one text color for all five text views and a
 * status icon, which Glide loads into iv_course_status. The local status variable is reused: after
 * the switch it holds a drawable resource id, not the status code.
 */
package com.brilafen.student.course.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.ManagerCourseEntity;
import com.brilafen.student.view.weektime.WeekDataEntity;

import java.util.List;

/**
 * 3.我的课程列表
 */
public class ManageCourseAdapter extends BaseQuickAdapter<ManagerCourseEntity, BaseViewHolder> {


    public ManageCourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerCourseEntity item) {

        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(mContext.getString(R.string.unit_book_blank,item.getCourse_name()));//课程名称
        TextView tv_course_times = helper.getView(R.id.tv_course_times);
        // If parsing returns null, tv_course_times is left untouched, so a reused row keeps the
        // schedule text it showed before.
        List<WeekDataEntity> weekDataEntities = JsonParseUtil.fromJsonArray(item.getTime_section(), WeekDataEntity.class);
        if (weekDataEntities != null) {
            String[] strings = mContext.getResources().getStringArray(R.array.chinese_week_string_array);//星期
            int length = weekDataEntities.size();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < length; i++) {
                // week_day indexes chinese_week_string_array directly, so it must fall within that
                // array's bounds. Each entry appends the day name and then the start time with no
                // space between them.
                stringBuilder.append(strings[weekDataEntities.get(i).getWeek_day()])
                        .append(weekDataEntities.get(i).getTimes().getStart_time());
                // The separator goes only between entries: two entries give "dayA+timeA |
                // dayB+timeB", one entry gives no separator, and an empty list sets an empty
                // string.
                if (i < length - 1) {
                    stringBuilder.append(" | ");
                }
            }
            tv_course_times.setText(stringBuilder.toString());
        }
        TextView tv_course_tag = helper.getView(R.id.tv_course_tag);
        // unit_course_brief_tag takes three format arguments in this order: class type, plan
        // hours, level.
        tv_course_tag.setText(mContext.getString(R.string.unit_course_brief_tag, item.getClass_type(), item.getPlan_hours(), item.getLevel()));//课程类别

        TextView tv_course_bean = helper.getView(R.id.tv_course_bean);
        // The value is converted to a String because TextView.setText(int) would treat a bare int
        // as a string resource id.
        tv_course_bean.setText(String.valueOf(item.getPlan_coins()));//学分

        ImageView iv_course_status = helper.getView(R.id.iv_course_status);//课程状态

        TextView tv_bean_tips = helper.getView(R.id.tv_bean_tips);

        int status = item.getStatus();


        // Status 2 gives fontBlack and the ongoing icon, and status 3 gives primaryFontColor and
        // the finished icon. Every other value, including unknown codes, falls to default with
        // fontBlack and the preparing icon, so each row always gets its colors reset.
        switch (status) {
            case 2:
                tv_title.setTextColor(mContext.getResources().getColor(R.color.fontBlack));
                tv_course_times.setTextColor(mContext.getResources().getColor(R.color.fontBlack));
                tv_course_tag.setTextColor(mContext.getResources().getColor(R.color.fontBlack));
                tv_course_bean.setTextColor(mContext.getResources().getColor(R.color.fontBlack));
                tv_bean_tips.setTextColor(mContext.getResources().getColor(R.color.fontBlack));
                // Here status is overwritten with the icon's resource id, which the Glide call
                // after the switch loads.
                status = R.mipmap.ic_course_status_ongoing;
                break;
            case 3://结束
                tv_title.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));
                tv_course_times.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));
                tv_course_tag.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));
                tv_course_bean.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));
                tv_bean_tips.setTextColor(mContext.getResources().getColor(R.color.primaryFontColor));
                status = R.mipmap.ic_course_status_finish;

                break;
            default:
                tv_title.setTextColor(mContext.getResources().getColor(R.color.fontBlack));
                tv_course_times.setTextColor(mContext.getResources().getColor(R.color.fontBlack));
                tv_course_tag.setTextColor(mContext.getResources().getColor(R.color.fontBlack));
                tv_course_bean.setTextColor(mContext.getResources().getColor(R.color.fontBlack));
                tv_bean_tips.setTextColor(mContext.getResources().getColor(R.color.fontBlack));
                status = R.mipmap.ic_course_status_preparing;
                break;
        }
        // Glide takes the int as a drawable resource id; it is the icon chosen in the switch, not
        // the course status.
        Glide.with(mContext)
                .load(status)
                .into(iv_course_status);

    }
}
