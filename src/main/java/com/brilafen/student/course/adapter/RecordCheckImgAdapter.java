/*
 * Loads each snapshot's URL into iv_image with Glide, with no placeholder or transform.
 */
package com.brilafen.student.course.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.SnapshotsEntity;

public class RecordCheckImgAdapter extends BaseQuickAdapter<SnapshotsEntity, BaseViewHolder> {

    public RecordCheckImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SnapshotsEntity item) {
        ImageView iv_image = helper.getView(R.id.iv_image);

        // Starting a new Glide load on an ImageView cancels any earlier request bound to it, so a
        // reused row does not later receive the previous item's image.
        Glide.with(mContext)
                .load(item.getUrl())
                .into(iv_image);
    }
}
