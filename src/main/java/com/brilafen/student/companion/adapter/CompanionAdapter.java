/*
 * Binds each companion session row: a lesson-index caption, the formatted start time, and a detail
 * button whose border and text colour show whether the video is ready. Clicks on the button and on
 * the status tip go to the adapter's child-click listener.
 */
package com.brilafen.student.companion.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.companion.entity.CompanionEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.FDUtil;

public class CompanionAdapter extends BaseQuickAdapter<CompanionEntity, BaseViewHolder> {

  public CompanionAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, CompanionEntity item) {
    // The plan index is converted to Chinese numerals before it is placed into the
    // unit_index_course template.
    helper.setText(R.id.tv_course_index, mContext
        .getString(R.string.unit_index_course,
            FDUtil.numberToChinese(String.valueOf(item.getCourse_plan_idx()))))
        .setText(R.id.tv_companion_time,
            CalendarUtil.format(item.getStart_time(), "yyyy-MM-dd HH:mm"));

    // Status 2 is the only value treated as video available; any other status gets the gray border
    // and gray text.
    final boolean isVideoAvailable = item.getStatus() == 2;
    helper.setBackgroundRes(R.id.btn_go_companion_detail,
        isVideoAvailable ? R.drawable.shape_radius_4_red_border : R.drawable.shape_radius_4_gray_border)
        .setTextColor(R.id.btn_go_companion_detail, isVideoAvailable ?
        mContext.getResources().getColor(R.color.color_ff2c6d) :
        mContext.getResources().getColor(R.color.color_bdbdbd));

    helper.addOnClickListener(R.id.btn_go_companion_detail);
    helper.addOnClickListener(R.id.tv_status_tips);
    helper.setGone(R.id.tv_status_tips, !TextUtils.isEmpty(item.getVideo()));
  }
}
