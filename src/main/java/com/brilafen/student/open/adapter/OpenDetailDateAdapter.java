/*
 * Binds the horizontal list of session dates on the course detail screen. Each row shows month-day
 * and hour. A status-3 session shows a fixed replay label with its own colors instead of the hour.
 * One row can be marked as selected through setPositionSelect, and convert compares that field
 * with each row's position to restyle it.
 */
package com.brilafen.student.open.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.open.entity.OpenDetailTimeEntity;
import com.brilafen.student.util.CalendarUtil;

public class OpenDetailDateAdapter extends BaseQuickAdapter<OpenDetailTimeEntity, BaseViewHolder> {
	public OpenDetailDateAdapter(int layoutResId) {
		super(layoutResId);
	}

	/**
	 * Stores the selection and redraws only the row at the new position.
	 */
	public void setPositionSelect(int positionSelect) {
		this.positionSelect = positionSelect;
		notifyItemChanged(positionSelect);
	}

	/**
	 * -1 means nothing is selected, since adapter positions start at 0.
	 */
	int positionSelect = -1;

	@Override
	protected void convert(BaseViewHolder helper, OpenDetailTimeEntity item) {

		int adapterPosition = helper.getAdapterPosition();

		TextView textHour = helper.getView(R.id.tv_hour);

		// The same start time is formatted twice, for example "03月15日" for the month line and
		// "19:30" for the hour line.
		String mouth = CalendarUtil.format(item.getStart_time(), "MM月dd日" );
		String hour = CalendarUtil.format(item.getStart_time(), "HH:mm" );

		// Status 3 uses grey and pink colors and the replay label. Other statuses use colorPrimary
		// and the hour. The dark background is set for every row first.
		helper.setTextColor(R.id.tv_mouth, item.getStatus() == 3 ? mContext.getResources().getColor(R.color.color_757575) : mContext.getResources().getColor(R.color.colorPrimary))
				.setTextColor(R.id.tv_hour, item.getStatus() == 3 ? mContext.getResources().getColor(R.color.color_ff2c6d) : mContext.getResources().getColor(R.color.colorPrimary))
				.setText(R.id.tv_hour, item.getStatus()==3?"点击回放":hour)
				.setText(R.id.tv_mouth, mouth)
				.setBackgroundRes(R.id.ll_item_layout, R.mipmap.ic_open_date_black_bg);
		// The replay label is drawn at size 10 and the hour at size 12.
		textHour.setTextSize(item.getStatus()==3?10:12);

		// 选中状态
		if(positionSelect == adapterPosition){
			helper.setVisible(R.id.item_line,false);
			helper.setBackgroundRes(R.id.ll_item_layout, R.mipmap.ic_open_date_white).setTextColor(R.id.tv_mouth, mContext.getResources().getColor(R.color.color_ff2c6d)).setTextColor(R.id.tv_hour, mContext.getResources().getColor(R.color.color_ff2c6d));
		}

	}
}
