/*
 * Lists practice labels with their name and description, colouring the description background by
 * value around a threshold of 200.
 */
package com.brilafen.student.companion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.companion.entity.PracticeLabelEntity;

public class CompanionLabelAdapter extends BaseQuickAdapter<PracticeLabelEntity, BaseViewHolder> {

  public CompanionLabelAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, PracticeLabelEntity item) {
    helper.setText(R.id.item_name, item.getName());
    helper.setText(R.id.item_reason, item.getValue_desc());
    int value = item.getValue();
    // Values below 200 get the green shape and values above get the red one; exactly 200 sets no
    // background here.
    if (value < 200) {
      helper.setBackgroundRes(R.id.item_reason, R.drawable.shape_right_round_green);
    } else if (value > 200) {
      helper.setBackgroundRes(R.id.item_reason, R.drawable.shape_right_round_red);
    }
  }
}
