/*
 * Lists dance types as buttons and highlights the one at the position passed to setSelect, with no
 * highlight while it is -1.
 */
package com.brilafen.student.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.DanceTypeEntity;

public class DanceTypeAdapter extends BaseQuickAdapter<DanceTypeEntity, BaseViewHolder> {

    private int position = -1;

    public DanceTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DanceTypeEntity item) {
        // Clicks on the button go to the child click listener, not the item listener.
        helper.addOnClickListener(R.id.btn_appoint_name);
        helper.setText(R.id.btn_appoint_name, item.getName());

        if (position == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.btn_appoint_name, R.drawable.shape_appointment_btn)
                    .setTextColor(R.id.btn_appoint_name, mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setBackgroundRes(R.id.btn_appoint_name, R.drawable.shape_line_gray_bg_white_radius4)
                    .setTextColor(R.id.btn_appoint_name, mContext.getResources().getColor(R.color.primaryBlack));
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old highlight clears and the new one is
     * applied.
     */
    public void setSelect(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
