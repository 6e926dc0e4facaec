/*
 * Shows teacher avatars as bordered circles. A list entry of "more" stands for an ellipsis icon,
 * and every other entry is treated as an image URL.
 */
package com.brilafen.student.open.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.util.glide.CircleWithBoarder;

public class OpenDetailPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


	public OpenDetailPhotoAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {

		ImageView photoView = helper.getView(R.id.iv_teacher_photo);
		// "more" loads a local drawable instead of a URL, with the same icon as its placeholder.
		if("more".equals(item)){
			Glide.with(mContext).load(Integer.valueOf(R.mipmap.ic_photo_ellipsis)).transform(
					new BitmapTransformation[]{new CircleWithBoarder(mContext)}).placeholder(R.mipmap.ic_photo_ellipsis)
					.into(photoView);
		}else {
			// Ordinary URLs show the dark default avatar while loading.
			Glide.with(mContext).load(item).transform(new BitmapTransformation[]{new CircleWithBoarder(mContext)}).placeholder(R.mipmap.ic_photo_dark_defult)
					.into(photoView);
		}
	}
}
