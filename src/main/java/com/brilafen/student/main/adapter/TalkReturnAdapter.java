/*
 * Binds each TalkReturnBean reply inside the nested list under a comment. The reply row shows a
 * circular avatar with the default photo as placeholder, the user's name and the reply text.
 */
package com.brilafen.student.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.TalkReturnBean;
import com.brilafen.student.util.glide.CircleTransform;

import java.util.List;

public class TalkReturnAdapter extends BaseQuickAdapter<TalkReturnBean, BaseViewHolder> {
    public TalkReturnAdapter(@Nullable List<TalkReturnBean> data) {
        super(R.layout.adapter_talk_return_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkReturnBean item) {
        Glide.with(mContext).load(item.getUser_avatar()).transform(new CircleTransform(mContext)).placeholder(R.mipmap.ic_photo).into((ImageView) helper.getView(R.id.talk_iv_qlw));
        // The flag view is visible only when the reply's uid is 0 and gone for any other uid.
        helper.setText(R.id.talk_tv_aid, item.getUser_name())
                .setGone(R.id.talk_tv_flag, item.getUid() == 0)
                .setText(R.id.talk_tv_return, item.getComment());
    }
}
