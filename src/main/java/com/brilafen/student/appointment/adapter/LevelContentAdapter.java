/*
 * Lists plain strings as single-choice tiles, where tapping a tile checks it and unchecks the
 * rest. The checked index has no getter or setter here and changes only through those taps.
 */
package com.brilafen.student.appointment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brilafen.student.R;
import com.brilafen.student.adapter.FDCommonAdapter;
import com.brilafen.student.adapter.FDCommonViewHolder;

import java.util.List;

public class LevelContentAdapter extends FDCommonAdapter<String> {

    /**
     * Set to -1 in the constructor, so no tile is checked until the first tap.
     */
    private int selected;

    public LevelContentAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
        selected = -1;
    }

    @Override
    public void fillViewData(FDCommonViewHolder holder, final int position) {
        holder.setTextViewText(R.id.tv_content, mBaseDatas.get(position));

        boolean isChecked = (selected == position);

        TextView textview = (TextView) holder.findTheView(R.id.tv_content);
        FrameLayout frameLayout = (FrameLayout) holder.findTheView(R.id.fl_content);

        int textColor = isChecked ? mContext.getResources().getColor(R.color.colorPrimaryDark)
                : mContext.getResources().getColor(R.color.primaryBlack);
        textview.setTextColor(textColor);

        Drawable drawable = isChecked ? mContext.getResources().getDrawable(R.drawable.shape_checked_content)
                : mContext.getResources().getDrawable(R.drawable.shape_normal_content);
        frameLayout.setBackground(drawable);

        // The listener is set again on each fill and holds that fill's position. Tapping the tile
        // that is already checked does nothing. Any other tap stores the new position and redraws
        // every row through notifyDataSetChanged, so the old tile loses its highlight.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selected != position) {
                    selected = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

}
