/*
 * Renders each shop item from a ClothesBean with an HTML-formatted gold-coin price, the name, and
 * a rounded image loaded with Glide, whose source depends on the item type.
 */
package com.brilafen.student.shop.adapter;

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

public class ShopClothesAdapter extends BaseQuickAdapter<ClothesBean, BaseViewHolder> {
    public ShopClothesAdapter(@Nullable List<ClothesBean> data) {
        super(R.layout.adapter_shop_clothes_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClothesBean item) {
        // shop_tv_price is filled with the coin count and then parsed by Html.fromHtml, so markup
        // in that resource shows as styled text.
        helper.setText(R.id.shop_tv_gold_price, Html.fromHtml(mContext.getResources().getString(R.string.shop_tv_price,item.getGold_coins())))
                .setText(R.id.shop_tv_clothes_des, item.getName());

        // Type 1 loads the item's own image. Other types show a bundled bean icon chosen by
        // extra_value, ic_bean_100 only for exactly 100, and the default shop icon covers loading
        // and failures.
        if (item.getType() == 1) {
            Glide.with(mContext)
                    .load(item.getImage())
                    .error(R.mipmap.ic_default_shop)
                    .placeholder(R.mipmap.ic_default_shop)
                    .transform(new RoundTransform(mContext, 4))
                    .into((ImageView) helper.getView(R.id.shop_iv_clothes));
        } else {
            Glide.with(mContext)
                    .load(item.getExtra_value() == 100 ? R.mipmap.ic_bean_100 : R.mipmap.ic_bean_10)
                    .transform(new RoundTransform(mContext, 4))
                    .error(R.mipmap.ic_default_shop)
                    .placeholder(R.mipmap.ic_default_shop)
                    .into((ImageView) helper.getView(R.id.shop_iv_clothes));
        }
    }
}
