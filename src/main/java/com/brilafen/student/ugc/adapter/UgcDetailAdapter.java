/*
 * Binds each video entity to a full-width list item with its cover, circular avatar, favourite and
 * comment counts, title and user name. The item is stored on the cell's PlayerView as a tag so
 * code holding that view can tell which entity it shows. Taps on the comment, favourite and share
 * views go to the adapter's child-click callback. The payload overload of onBindViewHolder
 * refreshes only the favourite and comment counts, leaving images and the player untouched.
 */
package com.brilafen.student.ugc.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.ugc.entity.UgcVideoEntity;
import com.brilafen.student.util.glide.CircleTransform;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

public class UgcDetailAdapter extends BaseQuickAdapter<UgcVideoEntity, BaseViewHolder> {


    public UgcDetailAdapter(@Nullable List<UgcVideoEntity> data) {
        super(R.layout.adapter_ugc_detail_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UgcVideoEntity item) {
        ImageView ivShow = helper.getView(R.id.ugc_list_iv_show);
        // Both branches set width and height because recycled cells still hold the previous item's
        // layout params.
        ViewGroup.LayoutParams params = ivShow.getLayoutParams();
        // Portrait covers (taller than wide) fill the cell and are cropped; square or landscape
        // ones span the width, wrap their height and are stretched to fit, e.g. 720x1280 crops
        // while 1280x720 or 800x800 fits.
        if (item.getImage_h() > item.getImage_w()) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ivShow.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivShow.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        ivShow.setLayoutParams(params);

        Glide.with(mContext)
                .load(item.getCover_img())
                .into(ivShow);

        Glide.with(mContext)
                .load(item.getUser_avatar())
                .transform(new CircleTransform(mContext))
                .placeholder(R.mipmap.ic_photo)
                .error(R.mipmap.ic_photo)
                .into((ImageView) helper.getView(R.id.ugc_list_iv_head));

        TextView tvCollect = helper.getView(R.id.ugc_list_tv_collect);
        // Only a fav_status of 1 shows the collected icon, which is placed above the text; any
        // other value shows the uncollected one.
        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                item.getFav_status() == 1 ? R.mipmap.ic_collected : R.mipmap.ic_uncollected,
                0, 0);
        tvCollect.setText(String.valueOf(item.getTotal_favs()));

        PlayerView exoPlay = helper.getView(R.id.ugc_list_exo_play);
        // Lets code that finds the PlayerView in a scrolled cell recover the entity it belongs to.
        exoPlay.setTag(item);

        // addOnClickListener routes taps on these three child views to BaseQuickAdapter's
        // item-child click listener, which must tell them apart by view id.
        helper.setText(R.id.ugc_list_tv_talk, String.valueOf(item.getComment_count()))
                .setText(R.id.ugc_list_tv_desc, item.getTitle())
                .setText(R.id.ugc_list_tv_title, item.getUser_name())
                .addOnClickListener(R.id.ugc_list_tv_talk)
                .addOnClickListener(R.id.ugc_list_tv_collect)
                .addOnClickListener(R.id.ugc_list_tv_share);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this is a full bind, which ends in convert. With any payload, whatever
        // its contents, only the counts below are redrawn, so a notifyItemChanged with a payload
        // after a favourite or comment skips reloading the images.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Reads the entity fresh from the adapter's data, so the list entry must be updated
            // before notifying for the new counts to show.
            TextView tvCollect = holder.getView(R.id.ugc_list_tv_collect);
            tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    mData.get(position).getFav_status() == 1 ? R.mipmap.ic_collected : R.mipmap.ic_uncollected,
                    0, 0);
            tvCollect.setText(String.valueOf(mData.get(position).getTotal_favs()));

            TextView tvTalk = holder.getView(R.id.ugc_list_tv_talk);
            tvTalk.setText(String.valueOf(mData.get(position).getComment_count()));
        }
    }
}
