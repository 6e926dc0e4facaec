/*
 * Lists practice labels as problem rows, with a section title only on the first row. Each label is
 * matched by id against a newer list set through setLabelEntities to show the check result text,
 * its colour and a right or wrong icon.
 */
package com.brilafen.student.companion.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.companion.entity.PracticeLabelEntity;

import java.util.List;

public class LearningReportResultAdapter
    extends BaseQuickAdapter<PracticeLabelEntity, BaseViewHolder> {

  private List<PracticeLabelEntity> labelEntities;

  public LearningReportResultAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, PracticeLabelEntity item) {

    int position = helper.getAdapterPosition();

    if (position == 0) {
      helper.getView(R.id.ll_item_title).setVisibility(View.VISIBLE);
    } else {
      helper.getView(R.id.ll_item_title).setVisibility(View.GONE);
    }

    // Name and value_desc are joined with no separator.
    helper.setText(R.id.tv_problems, item.getName() + item.getValue_desc());

    int id = item.getId();
    int value = item.getValue();

    // A linear scan by id; if several entries share the id, the last one's values are what shows.
    // With no list or no match, the result text and icon are not set here.
    if (labelEntities != null) {
      for (int i = 0; i < labelEntities.size(); i++) {
        if (id == labelEntities.get(i).getId()) {
          int nowValue = labelEntities.get(i).getValue();
          helper.setText(R.id.tv_check_result, labelEntities.get(i).getValue_desc());
          // Values above 200 count as a problem: the icon is green only when the newer value is
          // lower, for example 250 before and 210 now, and an equal or higher newer value shows
          // red. At 200 or below the result is always green.
          if (value > 200) {
            helper.setTextColor(R.id.tv_check_result,
                mContext.getResources().getColor(R.color.tab_checked_color));
            if (value > nowValue) {
              helper.setImageResource(R.id.iv_status_show, R.mipmap.ic_true_green);
            } else {
              helper.setImageResource(R.id.iv_status_show, R.mipmap.ic_wrong_red);
            }
          } else {
            helper.setImageResource(R.id.iv_status_show, R.mipmap.ic_true_green);
            helper.setTextColor(R.id.tv_check_result,
                mContext.getResources().getColor(R.color.color_20ce9f));
          }
        }
      }
    }
  }

  public void setLabelEntities(List<PracticeLabelEntity> nowlabelEntities) {

    this.labelEntities = nowlabelEntities;
  }
}
