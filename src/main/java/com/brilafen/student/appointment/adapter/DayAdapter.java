/*
 * Feeds a RecyclerView with a fixed number of day cells. Each cell's day number, week-day label
 * and timestamp come from CalendarUtil, keyed by the cell's position. Tapping a cell passes its
 * timestamp and position to the OnItemClickListener and moves the single highlight to that cell.
 * setSelected changes the highlight without redrawing any cell.
 */
package com.brilafen.student.appointment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.student.R;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.view.OnItemClickListener;

// day适配器
public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private static final int DAY_LIMIT = 14;
    /**
     * Position of the highlighted cell; -1 matches none. A tap updates it and redraws the affected
     * cells, while setSelected only stores it.
     */
    private int selected = -1;

    /**
     * May be null or replaced through setmItemClickListener. The click handler checks it for null
     * before calling it.
     */
    private OnItemClickListener<Integer> mItemClickListener;

    public DayAdapter(Context context, OnItemClickListener<Integer> itemClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mItemClickListener = itemClickListener;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setmItemClickListener(OnItemClickListener<Integer> mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_week_day)
        TextView tvWeekDay;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.ll_day)
        LinearLayout llDay;

        public DayViewHolder(View view) {
            super(view);
            // Fills tvWeekDay, tvDay and llDay from the item view. Without this step the fields
            // stay null and onBindViewHolder cannot use them.
            ButterKnife.bind(this, view);
        }

    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_day, parent, false);
        DayViewHolder holder = new DayViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, final int position) {
        int day = CalendarUtil.getNextDay(position);
        holder.tvDay.setText(String.valueOf(day));

        String weekDay = CalendarUtil.getNextWeekDay(position);
        // Declared final so the click listener below can capture it. It is also stored as the tag
        // of llDay.
        final int timeStamp = CalendarUtil.getNextTimeStamp(position);
        holder.tvWeekDay.setText(weekDay);

        // 设置数据
        holder.llDay.setTag(timeStamp);

        // 设置选中颜色
        boolean isSelected = (selected == position);
        Drawable drawable = isSelected ? mContext.getResources().getDrawable(R.drawable.shape_checked_content)
                : mContext.getResources().getDrawable(R.drawable.shape_normal_content);
        holder.llDay.setBackground(drawable);
        int textColor = isSelected ? mContext.getResources().getColor(R.color.tab_checked_color)
                : mContext.getResources().getColor(R.color.primaryBlack);
        holder.tvWeekDay.setTextColor(textColor);
        holder.tvDay.setTextColor(textColor);

        // Each bind sets a new listener that holds this bind's position and timestamp, replacing
        // the listener left from the row the view showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(timeStamp, position);
                }
                // Rebinds the previously selected cell and then the tapped one, so the highlight
                // moves. For example, with cell 0 selected, tapping cell 3 calls the listener with
                // cell 3's timestamp and 3, then redraws cells 0 and 3.
                notifyItemChanged(selected);
                selected = position;
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 60;
    }

}
