/*
 * Binds full-screen video pages much like FullVideoActivityAdapter, with these differences: a
 * rich-text title, an HTML help line built from the cost, collect text that names the state
 * instead of a count, and a trial button that hides for stu_state 2. The data is supplied at
 * construction, stu_state comes from setStu_state, and a payload rebind refreshes only the collect
 * and comment views.
 */
package com.brilafen.student.main.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.util.FDUtil;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

public class FullVideoAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {
    private List<ExoPlayer> exoPlayers;
    /**
     * Defaults to 0, which keeps btn_feel_course visible. Only the value 2 hides it, and only in
     * rows bound after the value is set.
     */
    private int stu_state;

    public FullVideoAdapter(int layoutResId, @Nullable List<VideoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoEntity item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_first_page);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Portrait covers fill the page and are center-cropped. Equal or wider covers span the
        // width, wrap their height and are stretched with FIT_XY.
        if (item.getDemo_h() > item.getDemo_w()) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageView.setLayoutParams(layoutParams);
        Glide.with(mContext).load(item.getDemo_img()).into(imageView);
        // A missing name becomes an empty string before FDUtil.richTextTitle, and a null
        // description shows as empty text. The help line is formatted with the cost and then
        // parsed as HTML.
        holder.setText(R.id.tv_title, FDUtil.richTextTitle(!TextUtils.isEmpty(item.getName()) ? item.getName() : "",15))
                .setText(R.id.tv_desc, item.getDesc()==null ? "" : item.getDesc())
                .setText(R.id.tv_help, Html.fromHtml(mContext.getString(R.string.home_tv_help, item.getCost())))
                .setText(R.id.btn_to_course_detail, "报名小班直播课");

        PlayerView playerView = (PlayerView) holder.getView(R.id.exo_play);
        playerView.setTag(item);

        List<String> tags = item.getTag();
        if (tags != null) {
            StringBuilder tagStr = new StringBuilder();
            // Each tag is written as "#" plus the tag, followed by two spaces.
            for (String tagItem : tags) {
                tagStr.append("#");
                tagStr.append(tagItem);
                tagStr.append("  ");
            }
            holder.setText(R.id.tv_tag, tagStr.toString());
        }


        TextView tvCollect = (TextView) holder.getView(R.id.tv_collect);
        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                item.getIs_bookmark() == 1 ? R.mipmap.ic_collected : R.mipmap.ic_uncollected, 0, 0);
        // The text here is a label for the collected or uncollected state, not the favorite count
        // shown by the other full-screen adapter.
        tvCollect.setText(mContext.getString(item.getIs_bookmark() == 1 ? R.string.collected : R.string.collection));

        holder.setText(R.id.tv_talk, item.getComment_count() + "")
                .addOnClickListener(R.id.btn_to_course_detail)
                .addOnClickListener(R.id.ll_to_tiyan)
                .addOnClickListener(R.id.tv_talk)
                .addOnClickListener(R.id.tv_collect)
                .addOnClickListener(R.id.tv_invite)
                .addOnClickListener(R.id.tv_help)
                .addOnClickListener(R.id.tv_outline)
                .addOnClickListener(R.id.btn_feel_course)
                .addOnClickListener(R.id.tv_share);

        // setGone with false hides the view, so the trial button is gone exactly when stu_state is
        // 2.
        holder.setGone(R.id.btn_feel_course,stu_state == 2 ? false : true);


    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payload rebinds touch only tv_collect and tv_talk, reading the current entry from mData,
        // so the cover and player view are not reloaded when a collect or comment value changes.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            TextView tvCollect = (TextView) holder.getView(R.id.tv_collect);
            tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    mData.get(position).getIs_bookmark() == 1 ? R.mipmap.ic_collected : R.mipmap.ic_uncollected, 0, 0);
            tvCollect.setText(mContext.getString(mData.get(position).getIs_bookmark() == 1 ? R.string.collected : R.string.collection));

            TextView tvTalk = (TextView) holder.getView(R.id.tv_talk);
            tvTalk.setText(String.valueOf(mData.get(position).getComment_count()));
        }
    }

    public void setStu_state(int stu_state) {
        this.stu_state = stu_state;
    }
}
