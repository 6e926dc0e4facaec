/*
 * Binds each SnapshotsEntity in a BaseQuickAdapter list to one image view, loading its URL with
 * Glide and applying a center crop followed by rounded corners.
 */
package com.brilafen.student.course.entity;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.util.GlideRoundTransform;

public class RecordImageAdapter extends BaseQuickAdapter<SnapshotsEntity, BaseViewHolder> {
    /**
     * The given layout must contain a view with id iv_item_image, or convert cannot find its
     * target.
     */
    public RecordImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SnapshotsEntity item) {
        ImageView imageView = helper.getView(R.id.iv_item_image);
        // Glide.with(mContext) ties the load to the adapter's context. The transforms run in
        // order, so the image is center-cropped before GlideRoundTransform receives 8 as its
        // argument.
        Glide.with(mContext).load(item.getUrl())
                .transform(new CenterCrop(), new GlideRoundTransform(mContext, 8))
                .into(imageView);
    }
}
