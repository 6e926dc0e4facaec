/*
 * Shows the gold shop: a two-column grid of clothes items loaded page by page, plus the user's
 * available gold. init sets up the grid and pull-to-refresh, then asks the presenter for the gold
 * total and for page 1. The presenter answers through rpShopListSuccess, rpGoldTotalSuccess or
 * rpFailure. The page field is shared by the refresh and load-more listener and by those
 * callbacks: it is set before each request and read again when the reply arrives to decide whether
 * to replace or append. Tapping an item opens ShopInfoActivity with that item.
 */
package com.brilafen.student.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.shop.adapter.ShopClothesAdapter;
import com.brilafen.student.shop.bean.ClothesBean;
import com.brilafen.student.shop.bean.GoldTotalBean;
import com.brilafen.student.shop.contract.ShopContract;
import com.brilafen.student.shop.presenter.ShopPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ShopActivity extends RxBaseActivity<ShopPresenter> implements ShopContract.IView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.shop_tv_gold_num)
    TextView shopTvGoldNum;
    @BindView(R.id.shop_tv_clothes_num)
    TextView shopTvClothesNum;
    @BindView(R.id.shop_rv_clothes)
    RecyclerView shopRvClothes;
    @BindView(R.id.shop_srl)
    SmartRefreshLayout shopSrl;
    @BindView(R.id.shop_tv_footer)
    TextView tvFooter;

    private ShopClothesAdapter clothesAdapter;
    /**
     * 1-based number of the page last requested; rpShopListSuccess compares it with 1 to choose
     * between replacing and appending, and rpFailure rolls it back after a failed load-more.
     */
    private int page=1;
    /**
     * Also the threshold for the end of paging: a reply shorter than this disables load-more.
     */
    private int page_size = 10;
    /**
     * Latest gold figures; null until rpGoldTotalSuccess runs, in which case the gold detail
     * screen opens without a "mygold" extra.
     */
    private GoldTotalBean totalBean;

    @Override
    protected void init() {
        tvTitle.setText(getString(R.string.string_shop_name));
        initRv();
        // The two requests are independent; nothing here orders their replies.
        mPresenter.queryGoldTotal();
        mPresenter.queryShopList(page,page_size);
    }

    @OnClick({R.id.ibtn_back, R.id.shop_tv_gold_des, R.id.shop_tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.shop_tv_gold_des:
                Intent intent = new Intent(getContext(),GoldDetailActivity.class);
                if (totalBean!=null){
                    // Available gold is total minus cost, e.g. total 500 and cost 120 pass 380 as
                    // "mygold", the same figure shown in shopTvGoldNum.
                    intent.putExtra("mygold",totalBean.getTotal()-totalBean.getCost());
                }
                startActivity(intent);
                break;
            case R.id.shop_tv_order:
                /**
                 * 显示我得订单
                 */
                startActivity(new Intent(getContext(),OrderListActivity.class));
                break;
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRv() {
        // Starts empty; rows arrive through setNewData or addData in rpShopListSuccess.
        clothesAdapter = new ShopClothesAdapter(null);
        shopRvClothes.setLayoutManager(new GridLayoutManager(getContext(),2));
        shopRvClothes.setAdapter(clothesAdapter);
        clothesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClothesBean bean = (ClothesBean) adapter.getItem(position);
                Intent intent = new Intent(getContext(),ShopInfoActivity.class);
                // The item travels as a Parcelable extra under SHOPINFOBEAN, which
                // ShopInfoActivity reads back in its init.
                intent.putExtra(ShopInfoActivity.SHOPINFOBEAN,bean);
                startActivity(intent);
            }
        });

        /**
         * 初始化SmartrefreshLayout
         */
        shopSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; if it fails while loading, rpFailure decrements
                // it so the next load-more asks for the same page again.
                page++;
                mPresenter.queryShopList(page,page_size);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list; the footer stays hidden until a
                // short page shows it again.
                page=1;
                mPresenter.queryShopList(page,page_size);
                tvFooter.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 返回商品列表成功
     * @param data
     */
    @Override
    public void rpShopListSuccess(List<ClothesBean> data) {
        // page still holds the number this reply answers, so page 1 replaces the list and ends the
        // refresh animation, while later pages append and end the load-more animation.
        if (page == 1){
            shopSrl.finishRefresh();
            clothesAdapter.setNewData(data);
        }else{
            shopSrl.finishLoadMore();
            clothesAdapter.addData(data);
        }
        boolean noMore = false;
        // Fewer than page_size items, or a null list, means the server has no further page.
        if (data == null || data.size() < page_size) {
          noMore = true;
        }
        // With page_size 10, a reply of 7 items or null disables load-more and shows the footer,
        // while a full 10 leaves load-more enabled and the footer as it was, since only onRefresh
        // hides it.
        shopSrl.setNoMoreData(noMore);
        if (noMore) {
          tvFooter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void rpGoldTotalSuccess(GoldTotalBean bean) {
        this.totalBean = bean;
        /**
         * 获取可用金币数量
         */
        if (bean!=null){
            shopTvGoldNum.setText(String.valueOf(bean.getTotal() - bean.getCost()));
        }
    }

    @Override
    public void rpFailure(String message) {
            ToastUtil.showToast(message);
            // Only a failure during load-more beyond page 1 undoes the increment; both finish
            // calls then stop whichever animation is running.
            if (shopSrl.getState() == RefreshState.Loading && page > 1) {
                page--;
            }
            shopSrl.finishRefresh();
            shopSrl.finishLoadMore();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop;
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
