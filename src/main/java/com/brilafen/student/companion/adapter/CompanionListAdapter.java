/*
 * Binds each companion lesson card: a new badge, the teacher avatar cropped to a circle by Glide,
 * text fields that show null strings as empty, and a pair of buttons shown or hidden by the lesson
 * status and by whether a schedule plan exists. Taps on the two buttons reach the adapter's
 * child-click listener.
 */
package com.brilafen.student.companion.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.companion.entity.CompanionEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.glide.CircleTransform;

import java.util.List;

public class CompanionListAdapter extends BaseQuickAdapter<CompanionEntity, BaseViewHolder> {

  public CompanionListAdapter(int layoutResId, @Nullable List<CompanionEntity> data) {
    super(layoutResId, data);
  }

  @Override protected void convert(BaseViewHolder helper, CompanionEntity item) {
    helper.getView(R.id.tv_new).setVisibility(item.isIs_new() ? View.VISIBLE : View.GONE);

    Glide.with(mContext).load(item.getTch_avatar()).placeholder(R.mipmap.ic_photo)
        .transform(new CircleTransform(mContext))
        .into((ImageView) helper.getView(R.id.iv_teacher_photo));

    helper.setText(R.id.tv_companion_time, CalendarUtil.format(item.getStart_time(), null))
        .setText(R.id.tv_companion_desc, item.getCourse_name() != null ? item.getCourse_name() : "")
        .setText(R.id.tv_teacher_name, item.getTch_name() != null ? item.getTch_name() : "")
        .setText(R.id.tv_university,
            item.getTch_university() != null ? item.getTch_university() : "")
        .setText(R.id.tv_parent_score_label, FDUtil.formatFloat(item.getTch_avg_score()))
        .setText(R.id.tv_companion_times,
            mContext.getString(R.string.unit_new_companion_count,
                String.valueOf(item.getTch_total_teach_times()))).setText(R.id.tv_seniority,
        mContext.getString(R.string.unit_seniority, item.getSeniority()));
    // Course type 5 replaces the course name set just above with a fixed label, so this must run
    // after the chained setText calls.
    if (item.getCourse_type() == 5) {
      helper.setText(R.id.tv_companion_desc, "体验课");
    }

    // Status 2 and a non-empty schedule plan each switch the card from the write-comment prompt to
    // the comment-detail area. Status 2 without a plan shows only the view-comment button. Another
    // status with a plan shows only the course-content button. With neither, the prompt shows and
    // the detail area is hidden.
    final boolean isOnGoing = item.getStatus() == 2;
    final boolean haveScheduler = !TextUtils.isEmpty(item.getSchedule_plan());

    helper.getView(R.id.tv_writing_comment)
        .setVisibility(isOnGoing || haveScheduler ? View.GONE : View.VISIBLE);
    helper.getView(R.id.ll_comment_detail)
        .setVisibility(isOnGoing || haveScheduler ? View.VISIBLE : View.GONE);

    helper.getView(R.id.btn_view_comment).setVisibility(isOnGoing ? View.VISIBLE : View.GONE);
    helper.getView(R.id.btn_view_course_content)
        .setVisibility(haveScheduler ? View.VISIBLE : View.GONE);

    // Both ids are registered on every bind, including while their buttons are hidden.
    helper.addOnClickListener(R.id.btn_view_comment)
        .addOnClickListener(R.id.btn_view_course_content);
  }
}
