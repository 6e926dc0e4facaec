/*
 * Screen that lists the user's own videos in a three-column grid, with pull-to-refresh, paged
 * loading and a manage mode for batch deletion. Paging state lives in page and less_than. A
 * refresh or a deletion resets both, load-more advances page, and each successful page sets
 * less_than to its last item's id before the next request. In manage mode, tapping an item toggles
 * its selection instead of opening UgcInfoActivity. Select-all and delete go through the
 * presenter, and delOver returns the buttons and the adapter to normal mode.
 */
package com.brilafen.student.ugc.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.brilafen.student.ugc.adapter.ProductAdapter;
import com.brilafen.student.ugc.contract.ProductContract;
import com.brilafen.student.ugc.entity.UgcVideoEntity;
import com.brilafen.student.ugc.presenter.ProductPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ProductActivity extends RxBaseActivity<ProductPresenter> implements ProductContract.IView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.product_tv_all)
    TextView tvAll;
    @BindView(R.id.product_tv_del)
    TextView tvDel;
    @BindView(R.id.product_tv_manage)
    TextView tvManage;
    @BindView(R.id.product_rv)
    RecyclerView productRv;
    @BindView(R.id.product_srl)
    SmartRefreshLayout productSrl;
    private int page = 1;//默认从第一页开始
    private int page_size = 10;//每页显示数量
    /**
     * Id of the last item received, sent with each request; it is 0 after a reset.
     */
    private int less_than = 0;

    private ProductAdapter productAdapter;
    /**
     * Mirrors the adapter's manage flag; item clicks check it to decide between toggling selection
     * and opening details.
     */
    private boolean manangFlag = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product;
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

    @Override
    protected void init() {
        tvTitle.setText("我的作品");
        viewLine.setVisibility(View.VISIBLE);

        initRv();
        // First load uses page 1 and less_than 0.
        mPresenter.queryMyVideoList(page, page_size, less_than);

    }

    @OnClick({R.id.ibtn_back, R.id.product_tv_all, R.id.product_tv_del, R.id.product_tv_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:

                finish();
                break;
            case R.id.product_tv_all:
                selectAll();
                break;
            case R.id.product_tv_del:
                removeMyVideo();
                break;
            case R.id.product_tv_manage:
                manageProduct();
                break;
        }
    }


    private void initRv() {
        productRv.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Starts with no data; rpMyVideoListSuccess fills it.
        productAdapter = new ProductAdapter(null);
        productRv.setAdapter(productAdapter);

        productAdapter.setOnItemClickListener(clickListener);
        TextView emptyView = (TextView) View.inflate(getContext(), R.layout.empty_talk_layout, null);
        emptyView.setPadding(0, 0, 0, 0);
        emptyView.setText("暂无内容");
        productAdapter.setEmptyView(emptyView);

        productSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: if page 1 ended with id 57, this requests page 2 with less_than 57.
                page++;
                mPresenter.queryMyVideoList(page, page_size, less_than);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets both paging values so the list reloads from the top.
                page = 1;
                less_than = 0;
                mPresenter.queryMyVideoList(page, page_size, less_than);

            }
        });

    }


    BaseQuickAdapter.OnItemClickListener clickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            UgcVideoEntity mEntity = (UgcVideoEntity) adapter.getItem(position);
            if (manangFlag) {
                // Flips the item's selection in place and redraws only that cell.
                mEntity.setSelectFlag(!mEntity.isSelectFlag());
                adapter.notifyItemChanged(position);
            } else {
                Intent i = new Intent(getContext(), UgcInfoActivity.class);
                // Passes the video id under ugc_info_key.
                i.putExtra("ugc_info_key", mEntity.getId());
                startActivity(i);
            }
        }
    };


    /**
     * Leaves manage mode: hides select-all and delete, shows manage again and clears the adapter's
     * flag.
     */
    private void delOver() {
        tvAll.setVisibility(View.GONE);
        tvDel.setVisibility(View.GONE);
        tvManage.setVisibility(View.VISIBLE);
        if (null != productAdapter) {
            productAdapter.setManageFlag(false);
            manangFlag = false;
        }
    }


    /**
     * 批量删除
     */
    private void removeMyVideo() {
        if (null != productAdapter) {

            List<UgcVideoEntity> mDataSource = productAdapter.getData();
            // uidList is built by the presenter from every loaded item; an empty result means
            // there is nothing to delete, so manage mode just ends.
            String uidList = mPresenter.getListUid(mDataSource);
            if (!TextUtils.isEmpty(uidList)) {
                // Drops the final character of the joined string before the request.
                uidList = uidList.substring(0, uidList.length() - 1);
                mPresenter.removeMyVideo(uidList);
            } else {
                delOver();
            }
        }
    }

    /**
     * 批量选择
     */
    private void selectAll() {
        if (null != productAdapter) {
            List<UgcVideoEntity> mDataSource = productAdapter.getData();
            // The presenter changes the items' selection state, then notifyDataSetChanged redraws
            // the whole grid.
            mPresenter.selectStatus(mDataSource);
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 批量管理
     */
    private void manageProduct() {
        tvManage.setVisibility(View.GONE);
        tvAll.setVisibility(View.VISIBLE);
        tvDel.setVisibility(View.VISIBLE);
        if (null != productAdapter) {
            productAdapter.setManageFlag(true);
            manangFlag = true;
        }
    }

    @Override
    public void rpFailure(String msg) {
        ToastUtil.showToast(msg);
        // Only a failed load-more rolls page back. For example, a failed page 3 returns page to 2,
        // so the next pull asks for 3 again; a failed refresh leaves page at 1.
        if (productSrl.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        // Both indicators are finished, because this handles failures of either request.
        productSrl.finishRefresh();
        productSrl.finishLoadMore();
    }

    @Override
    public void rpMyVideoListSuccess(List<UgcVideoEntity> rpList) {

        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            productSrl.finishRefresh();
            productAdapter.setNewData(rpList);
        } else {
            productSrl.finishLoadMore();
            productAdapter.addData(rpList);
        }
        // A null list or fewer than page_size items (for example 7 of 10) marks the end, so
        // load-more stops.
        boolean isnomore = rpList == null || rpList.size() < page_size;
        productSrl.setNoMoreData(isnomore);

        // The manage button shows only when at least one item is loaded and the screen is outside
        // manage mode.
        if (null != productAdapter.getData() && productAdapter.getData().size() >= 1 && !manangFlag) {
            tvManage.setVisibility(View.VISIBLE);
        } else {
            tvManage.setVisibility(View.GONE);
        }

        // An empty or null page leaves less_than unchanged.
        if (null != rpList && rpList.size() > 0) {
            less_than = rpList.get(rpList.size() - 1).getId();
        }
    }

    @Override
    public void rpRemoveSuccess() {

        // The success toast goes through rpFailure, which shows the message and ends any pending indicator.
        rpFailure("删除成功");
        // After a deletion the list reloads from page 1 and manage mode ends.
        page = 1;
        less_than = 0;
        mPresenter.queryMyVideoList(page, page_size, less_than);

        delOver();


    }
}
