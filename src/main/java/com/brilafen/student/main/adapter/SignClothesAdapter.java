/*
 * Binds each ClothesBean to a row in the sign-in reward list, showing a title, a gold-gap message
 * and an image. The gold-gap message compares the item's gold_coins cost with one gold total that
 * every row shares. The caller sets that total through setNowGold, and it only reaches rows bound
 * afterwards, because setting it triggers no refresh.
 */
package com.brilafen.student.main.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.shop.bean.ClothesBean;
import com.brilafen.student.util.glide.RoundTransform;

import java.util.List;

public class SignClothesAdapter extends BaseQuickAdapter<ClothesBean, BaseViewHolder> {
    /**
     * Gold total shared by every row; it is 0 until setNowGold is called.
     */
    private int nowGold;

    public SignClothesAdapter(@Nullable List<ClothesBean> data) {
        super(R.layout.adapter_sign_clothes_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClothesBean item) {
        // Picks the "ok" string only when nowGold is strictly greater than the item's coins, and
        // passes coins minus nowGold as its argument: coins 50 with nowGold 30 gives the gap
        // string with "20", and equal values 50 and 50 still pick the gap string, with "0".
        String gap = mContext.getResources().getString(nowGold > item.getGold_coins() ? R.string.sign_tv_gap_ok : R.string.sign_tv_gap, String.valueOf(item.getGold_coins() - nowGold));
        helper.setText(R.id.sign_tv_title, item.getName()).setText(R.id.sign_tv_gap, Html.fromHtml(gap));
        // Type 1 loads the item's own image. Any other type shows a local icon: the 100 icon when
        // extra_value is exactly 100, and the 10 icon for any other value.
        if (item.getType() == 1) {
            Glide.with(mContext).load(item.getImage()).error(R.mipmap.ic_default_shop).placeholder(R.mipmap.ic_default_shop).transform(new RoundTransform(mContext, 4)).into((ImageView) helper.getView(R.id.sign_iv_clothes));
        } else {
            Glide.with(mContext).load(item.getExtra_value() == 100 ? R.mipmap.ic_bean_100 : R.mipmap.ic_bean_10).transform(new RoundTransform(mContext, 4)).error(R.mipmap.ic_default_shop).placeholder(R.mipmap.ic_default_shop).into((ImageView) helper.getView(R.id.sign_iv_clothes));
        }
    }

    public void setNowGold(int nowGold) {
        this.nowGold = nowGold;
    }
}
