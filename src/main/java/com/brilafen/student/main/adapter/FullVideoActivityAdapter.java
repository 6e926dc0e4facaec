/*
 * Binds full-screen video pages: a cover image laid out by its orientation, the title,
 * description, cost and trial button texts, a hashtag line, campus text, collect and comment
 * counters, and click hooks for the page's buttons. Which purchase layout appears depends on
 * whether the entry is an ad and on stu_state, which is set from outside through setStu_state. A
 * rebind with payloads refreshes only the collect and comment counters, leaving the cover and
 * player view untouched.
 */
package com.brilafen.student.main.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.VideoEntity;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

public class FullVideoActivityAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    /**
     * Starts at -1, so until setStu_state is called the free layout shows and the paid layout
     * stays hidden. The setter only stores the value, so a new state reaches only rows bound after
     * it is set.
     */
    private int stu_state = -1;

    public FullVideoActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoEntity item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_first_page);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Covers taller than they are wide fill the page and are center-cropped. Equal or wider
        // covers span the width, wrap their height and are stretched with FIT_XY.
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

        holder.setText(R.id.tv_title, mContext.getResources().getString(R.string.unit_book_blank, item.getName()))
                .setText(R.id.tv_desc, item.getDesc())
                .setText(R.id.btn_feel_course, mContext.getResources().getString(R.string.home_btn_study, item.getCost()))
                .setText(R.id.btn_to_course_detail, "邀请好友助力")
                .setText(R.id.btn_free_appoint, item.getXp_text());

        PlayerView playerView = (PlayerView) holder.getView(R.id.exo_play);
        // The bound entity is stored as the player view's tag so it can be read back from the view
        // alone.
        playerView.setTag(item);

        // 非广告视频才显示标签和校区文案
        holder.setVisible(R.id.tv_tag, item.getIs_ad() == 0)
                .setVisible(R.id.ll_xqs_text,item.getIs_ad() == 0);

        if (item.getIs_ad() == 0) {
            List<String> tags = item.getTag();
            if (tags != null) {
                StringBuilder tagStr = new StringBuilder();
                // Each tag becomes "#" plus the tag plus two spaces, so the tags a and b give "#a
                // #b  ".
                for (String tagItem : tags) {
                    tagStr.append("#");
                    tagStr.append(tagItem);
                    tagStr.append("  ");
                }
                holder.setText(R.id.tv_tag, tagStr.toString());
            }

            holder.setText(R.id.tv_xqs_desc,mContext.getString(R.string.xqs_tv_text,item.getXiao_qu_text()));

            // setGone with true makes a view visible. The free layout shows for any state other
            // than 2 and the paid layout only for state 2; ads never show the paid layout.
            holder.setGone(R.id.ll_free_layout, stu_state != 2)
                    .setGone(R.id.ll_already_pay,stu_state == 2);
        }else {
            holder.setGone(R.id.ll_free_layout, stu_state != 2)
                    .setGone(R.id.ll_already_pay,false);
        }


        TextView tvCollect = (TextView) holder.getView(R.id.tv_collect);
        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                item.getIs_bookmark() == 1 ? R.mipmap.ic_collected : R.mipmap.ic_uncollected, 0, 0);
        tvCollect.setText(String.valueOf(item.getTotal_favs()));

        // Registering these child ids sends taps on them to the adapter's child click listener
        // together with the row position.
        holder.setText(R.id.tv_talk, item.getComment_count() + "")
                .addOnClickListener(R.id.btn_to_course_detail)
                .addOnClickListener(R.id.ll_to_tiyan)
                .addOnClickListener(R.id.tv_collect)
                .addOnClickListener(R.id.tv_talk)
                .addOnClickListener(R.id.tv_help)
                .addOnClickListener(R.id.tv_outline)
                .addOnClickListener(R.id.btn_feel_course)
                .addOnClickListener(R.id.tv_invite)
                .addOnClickListener(R.id.ll_xqs_text)
                .addOnClickListener(R.id.btn_free_appoint)
                .addOnClickListener(R.id.btn_recharge)
                .addOnClickListener(R.id.tv_share);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind through convert. Any payload updates only the
        // collect icon, the favorite count and the comment count, read from mData at that
        // position.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            TextView tvCollect = (TextView) holder.getView(R.id.tv_collect);
            tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    mData.get(position).getIs_bookmark() == 1 ? R.mipmap.ic_collected : R.mipmap.ic_uncollected, 0, 0);
            tvCollect.setText(String.valueOf(mData.get(position).getTotal_favs()));

            TextView tvTalk = (TextView) holder.getView(R.id.tv_talk);
            tvTalk.setText(String.valueOf(mData.get(position).getComment_count()));
        }
    }

    public void setStu_state(int stu_state) {
        this.stu_state = stu_state;
    }
}
