/*
 * Shows the start times of appointment slots as HH:mm buttons and highlights the one chosen
 * through setSelect. A slot with flag 0 is drawn grey whether selected or not.
 */
package com.brilafen.student.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.AppointTimeEntity;
import com.brilafen.student.util.CalendarUtil;

public class ChooseTimeAdapter extends BaseQuickAdapter<AppointTimeEntity, BaseViewHolder> {

    /**
     * Selected adapter position; the initial -1 leaves every button unhighlighted.
     */
    private int position = -1;

    public ChooseTimeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointTimeEntity item) {
        helper.addOnClickListener(R.id.btn_appoint_name);
        helper.setText(R.id.btn_appoint_name, CalendarUtil.format(item.getStart_time(), "HH:mm"));

        // A selected slot with a non-zero flag gets the appointment shape and primary colour; an
        // unselected one gets a grey outline with black text.
        if (position == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.btn_appoint_name, item.getFlag() == 0 ? R.drawable.shape_bg_e0e0e0_radius4 : R.drawable.shape_appointment_btn)
                    .setTextColor(R.id.btn_appoint_name, item.getFlag() == 0 ? mContext.getResources().getColor(R.color.color_bdbdbd) : mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setBackgroundRes(R.id.btn_appoint_name, item.getFlag() == 0 ? R.drawable.shape_bg_e0e0e0_radius4 : R.drawable.shape_line_gray_bg_white_radius4)
                    .setTextColor(R.id.btn_appoint_name, item.getFlag() == 0 ? mContext.getResources().getColor(R.color.color_bdbdbd) : mContext.getResources().getColor(R.color.primaryBlack));
        }
    }

    /**
     * Redraws every row so the previous selection loses its highlight.
     */
    public void setSelect(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
