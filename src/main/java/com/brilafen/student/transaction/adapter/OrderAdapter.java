/*
 * Shows a list of transactions, one row each with time, title, cost and status text.
 * onBindViewHolder reads the TransactionEntity at the row's position and formats its create time
 * with CalendarUtil. It parses the remark JSON for the title and fills the cost and status
 * strings, with all four texts sharing one colour chosen from the status.
 */
package com.brilafen.student.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.R;
import com.brilafen.student.transaction.entity.TransactionEntity;
import com.brilafen.student.transaction.entity.TransactionRemarkEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.StatusUtil;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
    private LayoutInflater mInflater;
    private List<TransactionEntity> mData;
    private Context mContext;

    public OrderAdapter(List<TransactionEntity> data, Context context) {
        this.mData = data;
        this.mContext = context;

        mInflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_transaction, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        TransactionEntity entity = mData.get(position);

        // Status 4 draws all four texts in primaryGray and any other status in primaryBlack. The
        // colour is resolved once and reused for each view.
        boolean isCancel = entity.getStatus() == 4;
        int color = mContext.getResources().getColor(isCancel ? R.color.primaryGray : R.color.primaryBlack);

        String time = CalendarUtil.format(entity.getCreate_time(), null);
        holder.tvOrderTime.setText(time);
        holder.tvOrderTime.setTextColor(color);

        // If parsing the remark yields null, the title is set to empty text rather than left as it
        // was, so a recycled row never shows an older order's title.
        TransactionRemarkEntity remark = JsonParseUtil.fromJsonObject(
                entity.getRemark(), TransactionRemarkEntity.class);
        String remarkText = remark != null ? remark.getText() : "";
        holder.tvOrderTitle.setText(remarkText);
        holder.tvOrderTitle.setTextColor(color);


        holder.tvOrderCost.setText(mContext.getString(R.string.unit_monetary, String.valueOf(entity.getAmount())));
        holder.tvOrderCost.setTextColor(color);

        holder.orderStatus.setText(StatusUtil.getTranStutus(mContext, entity.getStatus()));
        holder.orderStatus.setTextColor(color);
    }


    /**
     * Holds the row's four TextViews, filled by ButterKnife.bind in the constructor.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_title)
        TextView tvOrderTitle;
        @BindView(R.id.tv_order_cost)
        TextView tvOrderCost;
        @BindView(R.id.order_status)
        TextView orderStatus;


        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
