/*
 * Shows a ranking list in which each row gets a 1-based rank from its position, plus the student's
 * name, a duration value and a bordered round photo; a label appears only on the top three rows.
 */
package com.brilafen.student.trainingplan.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.trainingplan.entity.RankingListEntity;
import com.brilafen.student.util.glide.CircleWithBoarder;

public class RankingListAdapter extends BaseQuickAdapter<RankingListEntity, BaseViewHolder> {

    public RankingListAdapter(int layoutId) {
        super(layoutId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, RankingListEntity item) {
        int layoutPosition = helper.getLayoutPosition();
        // Layout positions start at 0, so the first row becomes rank 1. After this step,
        // layoutPosition < 4 shows tv_label for ranks 1 to 3; for example, position 3 becomes rank
        // 4 and hides the label.
        layoutPosition = layoutPosition + 1;
        helper.setText(R.id.tv_position, String.valueOf(layoutPosition))
                .setText(R.id.tv_name, item.getStu_name())
                .setText(R.id.tv_item_minute, String.valueOf(item.getDuration()))
                .setGone(R.id.tv_label, layoutPosition < 4);


        ImageView imageView = helper.getView(R.id.iv_head_photo);
        Glide.with(mContext)
                .load(item.getStu_img())
                .transform(new CircleWithBoarder(mContext))
                .placeholder(R.mipmap.ic_photo_dark_defult)
                .into(imageView);

    }
}
