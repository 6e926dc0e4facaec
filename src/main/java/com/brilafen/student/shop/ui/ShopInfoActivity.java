/*
 * Shows one shop item and lets the user pick a quantity and buy it with gold. init reads the item
 * from the intent and hands it to the presenter, which returns it through rpLocShopInfo. That
 * callback stores it in shopInfoBean and fills in the prices, name and banner. The quantity lives
 * only as text in tvNum and is parsed on each add, subtract and buy. Buying first asks for the
 * gold total; rpGoldTotalSuccess checks the balance and then opens AddrActivity for type 1 items
 * or places the order directly for type 2, ending in OrderSuccessActivity.
 */
package com.brilafen.student.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.shop.bean.ClothesBean;
import com.brilafen.student.shop.bean.GoldTotalBean;
import com.brilafen.student.shop.bean.OrderBean;
import com.brilafen.student.shop.contract.ShopInfoContract;
import com.brilafen.student.shop.presenter.ShopInfoPresenter;
import com.brilafen.student.util.AnalyticsUtils;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoActivity extends RxBaseActivity<ShopInfoPresenter> implements ShopInfoContract.IView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.shopinfo_xbanner)
    XBanner shopinfoXbanner;
    @BindView(R.id.shopinfo_tv_price1)
    TextView tvPrice1;
    @BindView(R.id.shopinfo_tv_name)
    TextView tvName;
    @BindView(R.id.shopinfo_tv_price2)
    TextView tvPrice2;
    @BindView(R.id.shopinfo_btn_sub)
    Button btnSub;
    @BindView(R.id.shopinfo_btn_add)
    Button btnAdd;
    @BindView(R.id.shopinfo_tv_num)
    TextView tvNum;
    @BindView(R.id.shopinfo_tv_price3)
    TextView tvPrice3;
    @BindView(R.id.shopinfo_btn_buy)
    Button btnBuy;

    /**
     * Set only in rpLocShopInfo; add, subtract and the gold check all read it, so they rely on
     * that callback having run.
     */
    private ClothesBean shopInfoBean;

    /**
     * Intent extra key under which ShopActivity passes the selected item.
     */
    public static final String SHOPINFOBEAN="shopinfobean";

    @Override
    protected void init() {
        tvTitle.setText("商品详情");
        ClothesBean bean = getIntent().getParcelableExtra(SHOPINFOBEAN);
        // The item is not shown directly; the presenter returns it through rpLocShopInfo, which
        // does the display.
        mPresenter.queryLocShopInfo(bean);
    }

    @OnClick({R.id.ibtn_back, R.id.shopinfo_btn_sub, R.id.shopinfo_btn_add, R.id.shopinfo_btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopinfo_btn_sub:
                // The quantity is read back from the text each time, so tvNum must always hold a
                // plain integer.
                subNum(Integer.parseInt(tvNum.getText().toString()));
                break;
            case R.id.shopinfo_btn_add:
                addNum(Integer.parseInt(tvNum.getText().toString()));
                break;
            case R.id.shopinfo_btn_buy:
                buyClothes();
                break;
            case R.id.ibtn_back:
                finish();
                break;
        }
    }

    /**
     * 购买商品
     */
    private void buyClothes() {
        if (shopInfoBean == null){
            rpFailure("商品不存在");
            return;
        }
        // The purchase continues asynchronously in rpGoldTotalSuccess once the presenter returns
        // the balance.
        mPresenter.queryGoldTotal();
    }

    /**
     * 增加数量
     *
     * @param anInt
     */
    private void addNum(int anInt) {
        anInt++;
        tvNum.setText(String.valueOf(anInt));
        int price = shopInfoBean.getGold_coins();
        // Total is unit price times quantity, e.g. 30 gold at quantity 3 shows 90, formatted with
        // the shop_tv_price string and rendered as HTML.
        tvPrice3.setText(Html.fromHtml(getContext().getResources().getString(R.string.shop_tv_price,price * anInt)));
        // Any quantity above 1 can be reduced, so the subtract button switches to its active red
        // style.
        btnSub.setBackgroundResource(R.drawable.shape_radius_4_red_border);
        btnSub.setTextColor(getContext().getResources().getColor(R.color.color_ff2c6d));
    }

    /**
     * 减少数量
     *
     * @param anInt
     */
    private void subNum(int anInt) {
        // Quantity never drops below 1: from 2 it goes to 1 and the button turns gray; at 1 the
        // button stays gray and a toast is shown instead.
        if (anInt>1){
            anInt--;
            tvNum.setText(String.valueOf(anInt));
            int price = shopInfoBean.getGold_coins();
            tvPrice3.setText(Html.fromHtml(getContext().getResources().getString(R.string.shop_tv_price,price * anInt)));
            if (anInt<2){
                btnSub.setBackgroundResource(R.drawable.shape_radius_4_gray_border);
                btnSub.setTextColor(getContext().getResources().getColor(R.color.color_bdbdbd));
            }
        }else{
            btnSub.setBackgroundResource(R.drawable.shape_radius_4_gray_border);
            btnSub.setTextColor(getContext().getResources().getColor(R.color.color_bdbdbd));
            rpFailure("受不了了,宝贝不能再减少了哦");
        }
    }

    @Override
    public void rpFailure(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * @param bean 商品详情
     */
    @Override
    public void rpLocShopInfo(ClothesBean bean) {
        shopInfoBean = bean;
        tvPrice1.setText(Html.fromHtml(getContext().getResources().getString(R.string.shop_tv_price,shopInfoBean.getGold_coins())));
        tvName.setText(shopInfoBean.getName());
        tvPrice2.setText(shopInfoBean.getGold_coins() + "金币");
        tvPrice3.setText(Html.fromHtml(getContext().getResources().getString(R.string.shop_tv_price,shopInfoBean.getGold_coins())));
        //商品banner图
        List<Object> list = new ArrayList<>();
        // Type 1 items show their image URL; other types show a bundled bean icon chosen by
        // extra_value (100 or any other value) and log the matching analytics event.
        if (bean.getType() == 1) {
            //实物
            list.add(shopInfoBean.getImage());
        } else {
            //虚拟
            list.add(String.valueOf(shopInfoBean.getExtra_value() == 100 ? R.mipmap.ic_bean_100 : R.mipmap.ic_bean_10));
            if (shopInfoBean.getExtra_value() == 100) {
                AnalyticsUtils.onShopBean100(getContext());
            } else {
                AnalyticsUtils.onShopBean10(getContext());
            }
        }
        // The list fixes the banner at one page; loadBanner ignores the model and loads the image
        // from shopInfoBean by the same type rule.
        shopinfoXbanner.setData(list, null);
        shopinfoXbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                if (bean.getType() == 1){
                    //实物
                    Glide.with(getContext()).load(shopInfoBean.getImage()).error(R.mipmap.ic_default_shop).placeholder(R.mipmap.ic_default_shop).into((ImageView) view);
                }else{
                    //虚拟
                    Glide.with(getContext()).load(Integer.valueOf(shopInfoBean.getExtra_value() == 100 ? R.mipmap.ic_bean_100 : R.mipmap.ic_bean_10)).error(R.mipmap.ic_default_shop).placeholder(R.mipmap.ic_default_shop).into((ImageView) view);
                }
            }
        });
    }

    @Override
    public void rpGoldTotalSuccess(GoldTotalBean bean) {
        // Example: unit price 30 and quantity 3 need 90 gold; with total 200 and cost 150 the
        // balance is 50, so the not-enough toast is shown.
        int buyNum =  Integer.parseInt(tvNum.getText().toString().trim());
        int needGold = shopInfoBean.getGold_coins() * buyNum;
        // When the balance suffices, only types 1 and 2 lead to a further step; any other type
        // triggers no action.
        if (bean.getTotal() - bean.getCost() >= needGold){
            /**
             * 满足购买条件
             */
            if (shopInfoBean.getType() == 1){
                /**
                 * 跳转填写地址界面
                 */
                Intent intent = new Intent(getContext(),AddrActivity.class);
                // Physical items go to AddrActivity with their id and count for an address to be
                // filled in.
                intent.putExtra("shop_id",shopInfoBean.getId());
                intent.putExtra("shop_count",buyNum);
                startActivity(intent);
            }else if (shopInfoBean.getType()==2){
                /**
                 * 添加订单
                 */
                mPresenter.addOrder(shopInfoBean.getId(),buyNum);
            }
        }else {
            rpFailure("您目前的金币不够哦~");
        }
    }

    @Override
    public void rpAddOrderSuccess(OrderBean bean) {
        Intent intent = new Intent(getContext(), OrderSuccessActivity.class);
        // The order id from the presenter's reply is passed to OrderSuccessActivity.
        intent.putExtra("order_id",bean.getOrder_id());
        startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_info;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }
}
