/*
 * Shows appointment days as selectable cells, each with its date and weekday, and styles the one
 * selected cell differently. Fully booked days stay grey whether selected or not.
 */
package com.brilafen.student.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.AppointDateEntity;
import com.brilafen.student.util.CalendarUtil;

public class AppointDateAdapter extends BaseQuickAdapter<AppointDateEntity, BaseViewHolder> {

    /**
     * Adapter position of the selected day; -1 matches no row, so nothing is highlighted until
     * setSelect is called.
     */
    private int position = -1;

    public AppointDateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointDateEntity item) {
        // Clicks on the whole cell go to the adapter's child click listener rather than its item
        // listener.
        helper.addOnClickListener(R.id.ll_item_layout);
        helper.setText(R.id.tv_appoint_date,
                CalendarUtil.format(item.getDay(), "yyyy.MM.dd") + CalendarUtil.dateToWeek(item.getDay()));

        // is_full == 1 overrides selection and gives a grey background, grey text and a visible
        // tv_status. Otherwise a selected cell gets the appointment shape and primary colour, and
        // an unselected one a grey outline with black text.
        if (position == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.ll_item_layout, item.getIs_full() == 1 ? R.drawable.shape_bg_e0e0e0_radius4 : R.drawable.shape_appointment_btn)
                    .setTextColor(R.id.tv_appoint_date, item.getIs_full() == 1 ? mContext.getResources().getColor(R.color.color_bdbdbd) : mContext.getResources().getColor(R.color.colorPrimary))
                    .setVisible(R.id.tv_status, item.getIs_full() == 1);
        } else {
            helper.setBackgroundRes(R.id.ll_item_layout, item.getIs_full() == 1 ? R.drawable.shape_bg_e0e0e0_radius4 : R.drawable.shape_line_gray_bg_white_radius4)
                    .setTextColor(R.id.tv_appoint_date, item.getIs_full() == 1 ? mContext.getResources().getColor(R.color.color_bdbdbd) : mContext.getResources().getColor(R.color.primaryBlack))
                    .setVisible(R.id.tv_status, item.getIs_full() == 1);
        }
    }

    /**
     * Redraws every row, so the old highlight clears and the new one appears.
     */
    public void setSelect(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
