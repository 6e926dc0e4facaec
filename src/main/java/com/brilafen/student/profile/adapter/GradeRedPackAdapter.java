/*
 * Draws one grade's red packet tile in one of three states. A tile is locked (grey image, lock
 * shown, not clickable) unless gainAward holds an entry for the same grade. Such an entry makes it
 * openable (red image, lock hidden, tap sent to child-click handling). A matching cashAward entry
 * then overrides that with a cashed image and a withdrawing or withdrawn mark. Both lists come
 * from setDataList and are only read here.
 */
package com.brilafen.student.profile.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.profile.entity.CashAwardEntity;
import com.brilafen.student.profile.entity.GainAwardEntity;
import com.brilafen.student.profile.entity.RedPacksEntity;
import com.brilafen.student.util.FDUtil;

import java.util.List;

public class GradeRedPackAdapter extends BaseQuickAdapter<RedPacksEntity, BaseViewHolder> {

    /**
     * Both lists stay null until setDataList runs. Null or empty means no grade is in that state.
     */
    private List<GainAwardEntity> gainAward;
    private List<CashAwardEntity> cashAward;

    public GradeRedPackAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RedPacksEntity item) {
        //设置红包等级
        helper.setText(R.id.tv_grade_level, FDUtil.getSmallGrade(item.getGrade_id()) + "级")
                .setImageResource(R.id.iv_red_pack, R.mipmap.ic_gray_pack)//默认未解锁
                .setGone(R.id.iv_red_pack_status, false)//默认隐藏领取标记
                .setGone(R.id.iv_lock_label, true)//默认显示锁
                .setText(R.id.tv_readpack_amount, FDUtil.changeF2Y(item.getRedpack()) + "元红包");//设置红包面值
        // Clickability is reset on each bind because a reused view may still be clickable from an
        // earlier item.
        ImageView ivRedPack = helper.getView(R.id.iv_red_pack);
        ivRedPack.setClickable(false);//默认不可点击状态
        //闯阶状态开启红包则设为可开状态 先判断数据是否为空
        if (gainAward != null && gainAward.size() != 0) {
            for (GainAwardEntity entity : gainAward) {
                if (entity.getGrade() == item.getGrade_id()) {//判断该红包的等级是否等于可开的等级
                    //设置为可打开红包状态
                    helper.setImageResource(R.id.iv_red_pack, R.mipmap.ic_red_pack)
                            .setGone(R.id.iv_lock_label, false);
                    //设置为点击事件
                    helper.addOnClickListener(R.id.iv_red_pack);
                    ivRedPack.setClickable(true);
                    // Only the first entry with a matching grade is used.
                    break;
                }
            }
        }
        //已领取状态
        //先判断数据是否为空
        if (cashAward == null || cashAward.size() == 0) return;
        for (CashAwardEntity entity : cashAward) {
            if (entity.getGrade() == item.getGrade_id()) {//等级相等
                // Status 1 shows the withdrawing mark, and any other status shows the withdrawn
                // mark.
                if (entity.getStatus() == 1) {//提现状态 显示提现中
                    helper.setImageResource(R.id.iv_red_pack, R.mipmap.ic_already_red_pack)
                            .setGone(R.id.iv_red_pack_status, true)
                            .setGone(R.id.iv_lock_label, false)
                            .setImageResource(R.id.iv_red_pack_status, R.mipmap.ic_cash_withdraw);
                } else {
                    helper.setImageResource(R.id.iv_red_pack, R.mipmap.ic_already_red_pack)
                            .setGone(R.id.iv_red_pack_status, true)//开启领取标记
                            .setGone(R.id.iv_lock_label, false)
                            .setImageResource(R.id.iv_red_pack_status, R.mipmap.ic_alredy_withdraw);//显示已提现
                }
                // A cashed grade ends non-clickable even when gainAward also matched it.
                ivRedPack.setClickable(false);//设置为不可点击
                break;
            }
        }
    }

    /**
     * Cash comes first and gain second. Rows already on screen show the new lists only after they
     * are bound again.
     */
    public void setDataList(List<CashAwardEntity> cashAward, List<GainAwardEntity> gainAward) {
        this.gainAward = gainAward;
        this.cashAward = cashAward;
    }
}
