/*
 * Formats one red packet transaction row. The amount's sign comes from the category, and the title
 * and time shown depend on the category and, for withdrawals, on the status.
 */
package com.brilafen.student.profile.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.profile.entity.RedPackListEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.FDUtil;

public class RedPackListAdapter extends BaseQuickAdapter<RedPackListEntity, BaseViewHolder> {

    public RedPackListAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RedPackListEntity item) {
        // Category 1 gets "+" with no space, and every other category gets "- " with a trailing
        // space before the converted amount.
        helper.setText(R.id.tv_readpack_amount, (item.getCategory() == 1 ? "+" : "- ") + FDUtil.changeF2Y(item.getAward()) + "元");
        // A withdrawal in progress (status 1) shows its create time, and any other status counts
        // as success and shows the update time. Every category other than 2, including 1, is shown
        // as a received packet with its create time.
        if (item.getCategory() == 2) {//提现
            if (item.getStatus() == 1) {//提现中
                helper.setText(R.id.tv_redpack_time, CalendarUtil.format(item.getCreate_time(), "yyyy-MM-dd HH:mm"))
                        .setText(R.id.tv_redpack_title, mContext.getString(R.string.red_pack_withdraw_ing));
            } else {//成功
                helper.setText(R.id.tv_redpack_time, CalendarUtil.format(item.getUpdate_time(), "yyyy-MM-dd HH:mm"))
                        .setText(R.id.tv_redpack_title, mContext.getString(R.string.red_pack_withdraw_success));

            }
        } else {//领取
            helper.setText(R.id.tv_redpack_time, CalendarUtil.format(item.getCreate_time(), "yyyy-MM-dd HH:mm"))
                    .setText(R.id.tv_redpack_title, mContext.getString(R.string.red_pack_get));
        }
    }
}
