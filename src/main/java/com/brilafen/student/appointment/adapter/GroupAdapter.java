/*
 * Shows GroupEntity names as tiles where at most one row, the one at the stored selected index,
 * gets the checked color and background. setSelected stores the index without redrawing, so the
 * caller has to refresh the list afterwards.
 */
package com.brilafen.student.appointment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brilafen.student.R;
import com.brilafen.student.adapter.FDCommonAdapter;
import com.brilafen.student.adapter.FDCommonViewHolder;
import com.brilafen.student.appointment.entity.GroupEntity;

import java.util.List;

public class GroupAdapter extends FDCommonAdapter<GroupEntity> {

    /**
     * Starts at -1, which matches no row, so nothing is checked at first.
     */
    private int selected = -1;

    public GroupAdapter(Context context, List<GroupEntity> list, int layoutId) {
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
        GroupEntity item = mBaseDatas.get(position);

        // 添加内容
        String itemContent = (item.getName() != null) ? item.getName() : "";
        // A null name becomes an empty string here instead of reaching the text view.
        holder.setTextViewText(R.id.tv_content, itemContent);

        // 判断是否选中
        boolean isChecked = (selected == position);

        // Color and background are assigned on both branches, so a view that showed a checked row
        // is put back to the normal look when drawn unchecked.
        TextView textview = (TextView) holder.findTheView(R.id.tv_content);
        FrameLayout frameLayout = (FrameLayout) holder.findTheView(R.id.fl_content);

        // 设置选中颜色
        int textColor = isChecked ? mContext.getResources().getColor(R.color.colorPrimaryDark)
                : mContext.getResources().getColor(R.color.primaryBlack);
        textview.setTextColor(textColor);

        Drawable drawable = isChecked ? mContext.getResources().getDrawable(R.drawable.shape_checked_content)
                : mContext.getResources().getDrawable(R.drawable.shape_normal_content);
        frameLayout.setBackground(drawable);
    }

}
