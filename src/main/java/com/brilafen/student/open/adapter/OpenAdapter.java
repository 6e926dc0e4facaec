/*
 * Binds each open-course list item: a rounded cover image, title, joined count, a status label
 * with a matching background, and a short start time. Taps on the share button and on the cover
 * are sent to the adapter's child-click listener.
 */
package com.brilafen.student.open.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.open.entity.OpenListEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.glide.RoundTransform;

public class OpenAdapter extends BaseQuickAdapter<OpenListEntity, BaseViewHolder> {
	public OpenAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(BaseViewHolder helper, OpenListEntity item) {

		ImageView ivOpenImage = helper.getView(R.id.iv_open_image);

		// CenterCrop runs before RoundTransform, so the image is cropped to the view first and
		// then its corners are rounded with radius 8.
		Glide.with(mContext).load(item.getCover_img()).
				dontAnimate().transform(new BitmapTransformation[]{new CenterCrop(),new RoundTransform(mContext,8)}).into(ivOpenImage);


		// Registering these ids routes their taps to the adapter's OnItemChildClickListener
		// instead of the whole-row click.
		helper.addOnClickListener(R.id.btn_share).addOnClickListener(R.id.iv_open_image);
		// Status 1 gets the open_begin text and the 9a0 background. Any other status gets the
		// broadcasting text and the red background. The start time shows as, for example, "03-15
		// 19:30".
		helper.setText(R.id.tv_item_title,item.getCourse_name())
				.setText(R.id.tv_join_num,mContext.getString(R.string.open_join_num,item.getStu_num()))
				.setText(R.id.tv_status,item.getStatus()==1?mContext.getString(R.string.open_begin):mContext.getString(R.string.open_broadcasting_ing))
				.setBackgroundRes(R.id.ll_open_status_view,item.getStatus()==1?R.drawable.shape_radius_open_9a0:R.drawable.shape_radius_hafl_red)
				.setText(R.id.tv_start_time, CalendarUtil.format(item.getStart_time(),"MM-dd HH:mm"));
	}
}
