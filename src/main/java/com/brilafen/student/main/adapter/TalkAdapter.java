/*
 * Binds each TalkListBean comment to a row with a circular avatar, a name, HTML text combining the
 * comment with its time, a delete button and a nested list of replies. setLoginFlag stores the
 * viewer's login state and uid. Rows bound after that call use them to decide whether the delete
 * button appears. Taps on delete go to the adapter's child-click listener, registered on each
 * bind.
 */
package com.brilafen.student.main.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.glide.CircleTransform;

import java.util.List;

public class TalkAdapter extends BaseQuickAdapter<TalkListBean, BaseViewHolder> {
    private boolean loginFlag;
    private String uid;

    public TalkAdapter(@Nullable List<TalkListBean> data) {
        super(R.layout.adapter_talk_all_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkListBean item) {
        Glide.with(mContext).load(item.getUser_avatar()).transform(new CircleTransform(mContext)).placeholder(R.mipmap.ic_photo).into((ImageView) helper.getView(R.id.talk_iv_head));
        // The talk_comment string gets the comment text and the time text from
        // CalendarUtil.timeLToTextShow(create_time), and then Html.fromHtml renders any markup the
        // string carries.
        String return_content = mContext.getResources().getString(R.string.talk_comment, item.getComment(), CalendarUtil.timeLToTextShow(item.getCreate_time()));
        helper.setText(R.id.talk_tv_name, item.getUser_name())
                .setText(R.id.talk_tv_content, Html.fromHtml(return_content))
                .addOnClickListener(R.id.talk_tv_del);
        // Delete is shown only when logged in and the item's uid, turned to a string, equals the
        // stored uid: uid 42 matches "42". When logged out it is hidden for every row.
        if (loginFlag)
            helper.setGone(R.id.talk_tv_del, String.valueOf(item.getUid()).equals(uid));
        else
            helper.setGone(R.id.talk_tv_del, false);
        // Every bind builds a fresh layout manager and reply adapter, so a recycled row shows only
        // the current item's replies.
        RecyclerView rvReturn = helper.getView(R.id.talk_rv_return);
        rvReturn.setLayoutManager(new LinearLayoutManager(mContext));
        TalkReturnAdapter adapter = new TalkReturnAdapter(item.getReplies());
        rvReturn.setAdapter(adapter);
    }

    public void setLoginFlag(boolean loginFlag, String uid) {
        this.loginFlag = loginFlag;
        this.uid = uid;
    }
}
