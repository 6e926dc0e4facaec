/*
 * Draws teacher cards, each with a round avatar, a course summary, a third-party account line with
 * its platform icon, and a label that can appear only on the first card.
 */
package com.brilafen.student.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.glide.CircleWithBoarder;

public class CelebrityAdapter extends BaseQuickAdapter<CelebrityEntity, BaseViewHolder> {

    public CelebrityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CelebrityEntity item) {

        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_avatar_item);
        Glide.with(mContext)
                .load(item.getAvatar())
                .transform(new CircleWithBoarder(mContext))
                .placeholder(R.mipmap.ic_photo_dark_defult)
                .into(iv_icon);
        String course = "";
        // With a last course name, the text names it and gives the total course count; otherwise a
        // fixed waiting message is shown.
        if (!TextUtils.isEmpty(item.getLast_course_name())) {
            course = "正在教《" + item.getLast_course_name() + "》等" + item.getTotal_course_count() + "个舞蹈课";
        } else {
            course = "正在悉心排课中，敬请等待哦～";
        }

        // Without a third-party account the account line is an empty string, and the icon load
        // below gets null.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_desc, course)
                .setText(R.id.tv_douyin_acount, (item.getThird_part_account() != null ? (item.getThird_part_account().getPlatform() + "号:" + item.getThird_part_account().getId()) : ""));

        ImageView iv_common_logo = (ImageView) helper.getView(R.id.iv_icon);
        Glide.with(mContext)
                .load(item.getThird_part_account() != null ? item.getThird_part_account().getPlatform_icon() : null)
                .into(iv_common_logo);

        // setGone shows the view when its flag is true. So the label is visible only on row 0, and
        // only when a user is stored whose inviting teacher id equals this card's uid.
        if (helper.getAdapterPosition() == 0) {
            UserEntity userEntity = GlobalSetting.getUserInfo();
            if (userEntity == null) {
                helper.setGone(R.id.iv_celebrity_label, false);
            } else {
                helper.setGone(R.id.iv_celebrity_label, item.getUid() == userEntity.getInvited_by_teacher());
            }
        } else {
            helper.setGone(R.id.iv_celebrity_label, false);
        }
    }
}
