/*
 * Renders each order row from an OrderListBean: the product name, the order id through the
 * order_tv_id string, an optional shipping line, and a rounded product image loaded with Glide.
 * The image source depends on the product type, and a default shop icon covers loading and
 * failures.
 */
package com.brilafen.student.shop.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.shop.bean.ClothesBean;
import com.brilafen.student.shop.bean.OrderListBean;
import com.brilafen.student.util.glide.RoundTransform;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public OrderListAdapter(@Nullable List<OrderListBean> data) {
        super(R.layout.adapter_order_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        // getProduct() is used without a check, so every order must carry a product.
        ClothesBean product = item.getProduct();
        // The shipping line is blank when deliver_code is null or empty; otherwise order_tv_ship
        // is filled with the express company and the code.
        helper.setText(R.id.order_tv_title, product.getName())
                .setText(R.id.order_tv_number, mContext.getResources().
                        getString(R.string.order_tv_id, String.valueOf(item.getId())))
                .setText(R.id.order_tv_ship, TextUtils.isEmpty(item.getDeliver_code()) ? "" :
                        mContext.getResources().getString(R.string.order_tv_ship, item.getExpress_company(), item.getDeliver_code()));


        // Type 1 loads the product's own image. Any other type shows a bundled icon: ic_bean_100
        // only when extra_value is exactly 100 and ic_bean_10 for every other value, so 50 also
        // gets ic_bean_10.
        if (product.getType() == 1) {
            Glide.with(mContext)
                    .load(product.getImage())
                    .error(R.mipmap.ic_default_shop)
                    .placeholder(R.mipmap.ic_default_shop)
                    .transform(new RoundTransform(mContext,4))
                    .into((ImageView) helper.getView(R.id.order_iv_goods));
        } else {
            Glide.with(mContext)
                    .load(product.getExtra_value() == 100 ? R.mipmap.ic_bean_100 : R.mipmap.ic_bean_10)
                    .transform(new RoundTransform(mContext,4))
                    .error(R.mipmap.ic_default_shop)
                    .placeholder(R.mipmap.ic_default_shop)
                    .into((ImageView) helper.getView(R.id.order_iv_goods));
        }
    }
}
