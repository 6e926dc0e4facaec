/*
 * Shows a list of course packages as selectable cards, with at most one card highlighted.
 * onCreateViewHolder inflates each card, and onBindViewHolder fills its coin, detail and price
 * text and picks the background from the shared selected index. A tap updates that index, asks
 * RecyclerView to rebind the old and new cards, then reports the package to the listener.
 * getSelected lets the owner read the current choice.
 */
package com.brilafen.student.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.student.R;
import com.brilafen.student.transaction.entity.PackageEntity;
import com.brilafen.student.view.OnItemClickListener;

import java.util.List;

public class BuyAdapter extends RecyclerView.Adapter<BuyAdapter.BuyViewHolder> {

    private LayoutInflater mInflater;
    private List<PackageEntity> mData;
    private Context mContext;

    public int getSelected() {
        return selected;
    }

    /**
     * Position of the highlighted card. It is -1 until the first tap, so no card starts selected.
     */
    private int selected = -1;

    private OnItemClickListener<PackageEntity> mListener;


    public BuyAdapter(List<PackageEntity> data, Context context, OnItemClickListener<PackageEntity> listener) {
        this.mData = data;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.mListener = listener;
    }

    public void setmListener(OnItemClickListener<PackageEntity> mListener) {
        this.mListener = mListener;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return (mData == null) ? 0 : mData.size();
    }

    @NonNull
    @Override
    public BuyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_goods_v1, parent, false);
        return new BuyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final BuyViewHolder holder, final int position) {
        PackageEntity entity = mData.get(position);
        holder.tvCoins.setText(mContext.getString(R.string.unit_class_hours,
                String.valueOf(entity.getCoins())));

        holder.tvDetail.setText(mContext.getString(R.string.unit_course_valid,
                entity.getCan_buy_max_classes(),
                validPeriodFormat(entity.getCoins_valid_period())));
        holder.tvCount.setText(mContext.getString(R.string.unit_rmb,
                entity.getAmount()));

        boolean check = (selected == position);
        holder.goodsView.setBackgroundResource(check ? R.drawable.shape_goods : R.drawable.shape_goods_unselect);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the tapped card and the previously selected one are marked for rebinding.
                // selected is set right after, before RecyclerView rebinds them, so the rebind
                // sees the new value and swaps their backgrounds.
                notifyItemChanged(position);
                notifyItemChanged(selected);
                selected = position;

                if (mListener != null) {
                    mListener.onItemClick(entity, position);
                }
            }
        });

    }

    /**
     * Turns a validity period in seconds into text: 0 means no expiry, whole multiples of 365 days
     * show as years, exactly 180 days as a half year, and anything else as days. For example,
     * 31536000 gives 365 days and so 1 year, and 15552000 gives 180 days.
     */
    private String validPeriodFormat(int validPeriod) {
        if (validPeriod == 0) {
            return mContext.getString(R.string.forever);
        }

        int day = validPeriod / 86400;
        if (day % 365 == 0) {
            return mContext.getString(R.string.unit_year, day / 365);

        } else if (day == 180) {
            return mContext.getString(R.string.unit_harf_year);
        } else {
            return mContext.getString(R.string.unit_day, day);
        }
    }


    /**
     * Holds one card's views. ButterKnife.bind in the constructor fills the four annotated fields
     * from itemView.
     */
    public class BuyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coins)
        TextView tvCoins;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.cl_good)
        ConstraintLayout goodsView;

        public BuyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
