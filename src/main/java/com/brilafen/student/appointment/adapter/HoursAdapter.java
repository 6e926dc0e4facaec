/*
 * Shows TimeEntity time points as tiles with three looks: disabled, checked or normal. The look is
 * chosen for each row from its status and the stored selected index. setSelected only records the
 * index, and redrawing the list is left to the caller.
 */
package com.brilafen.student.appointment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brilafen.student.R;
import com.brilafen.student.adapter.FDCommonAdapter;
import com.brilafen.student.adapter.FDCommonViewHolder;
import com.brilafen.student.appointment.entity.TimeEntity;

import java.util.List;

public class HoursAdapter extends FDCommonAdapter<TimeEntity> {

    /**
     * -1 matches no row, so at first no time slot is checked.
     */
    private int selected = -1;

    public HoursAdapter(Context context, List<TimeEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public void fillViewData(FDCommonViewHolder holder, final int position) {
        TimeEntity timeEntity = mBaseDatas.get(position);

        // 添加内容
        holder.setTextViewText(R.id.tv_content, timeEntity.getTime_point());

        // 判断是否选中
        boolean isChecked = (selected == position);

        TextView textView = (TextView) holder.findTheView(R.id.tv_content);
        FrameLayout frameLayout = (FrameLayout) holder.findTheView(R.id.fl_content);

        // 设置不同颜色
        boolean isDisable = (timeEntity.getStatus() == 0);
        // A status of 0 marks the slot as disabled, and that test comes first. So a disabled row
        // is drawn gray even at the selected index: status 0 with selected == position still gets
        // primaryGray and shape_disable_content.
        int textColor;
        if (isDisable) {
            textColor = mContext.getResources().getColor(R.color.primaryGray);
        } else if (isChecked) {
            textColor = mContext.getResources().getColor(R.color.colorPrimaryDark);
        } else {
            textColor = mContext.getResources().getColor(R.color.primaryBlack);
        }
        textView.setTextColor(textColor);

        // The background is chosen in the same order as the text color, so the two always agree
        // for a row.
        Drawable drawable;
        if (isDisable) {
            drawable = mContext.getResources().getDrawable(R.drawable.shape_disable_content);
        } else if (isChecked) {
            drawable = mContext.getResources().getDrawable(R.drawable.shape_checked_content);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.shape_normal_content);
        }
        frameLayout.setBackground(drawable);
    }

}
