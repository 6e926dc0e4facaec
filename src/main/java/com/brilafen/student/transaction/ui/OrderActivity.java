/*
 * Shows the user's order records in a paged vertical list with pull-to-refresh and load-more. init
 * builds the list and triggers an automatic refresh; a refresh resets page to 1 and a load-more
 * raises it, and each asks the presenter for 5 records. The presenter answers through
 * showTransactions or showError, both of which read the same page field to decide whether a
 * refresh or a load-more is being finished, so page must not change between a request and its
 * answer.
 */
package com.brilafen.student.transaction.ui;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.transaction.adapter.OrderAdapter;
import com.brilafen.student.transaction.entity.TransactionEntity;
import com.brilafen.student.transaction.presenter.OrderPresenter;
import com.brilafen.student.transaction.presenter.contact.OrderContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单记录页面
 */
public class OrderActivity extends RxBaseActivity<OrderPresenter> implements OrderContact.IView {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list shared with OrderAdapter; it is changed in place rather than reassigned, so the
     * adapter keeps seeing the same list.
     */
    private List<TransactionEntity> mTransactions;
    private OrderAdapter mOrderAdapter;
    /**
     * 1-based number of the latest requested page; it starts at 0 and the first refresh sets it to
     * 1.
     */
    private int page;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_order;
    }

    @Override
    protected void init() {
        // The adapter and listener must be in place before autoRefresh, which fires onRefresh and
        // so the first request.
        initRecyclerView();
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        mTransactions = new ArrayList<>();
        mOrderAdapter = new OrderAdapter(mTransactions,this);
        recyclerView.setAdapter(mOrderAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request and rolled back in showError, so after a
                // failed load-more the next attempt asks for the same page again.
                page++;
                mPresenter.getTransactions(page, 5);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // The page size of 5 must match the threshold used in showTransactions to decide
                // whether more data exists.
                mPresenter.getTransactions(page, 5);
            }
        });
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showTransactions(List<TransactionEntity> transactionEntities) {
        // Old rows are cleared only when a page-1 answer arrives, so the previous list stays
        // visible while a refresh is running.
        if(page == 1) {
            mTransactions.clear();
            smartRefreshLayout.finishRefresh();
        }else
            smartRefreshLayout.finishLoadMore();
        // A full page of 5 or more keeps load-more enabled; fewer rows, or null, mark the end. For
        // example 5 rows leave load-more on even if the next page proves empty, while 3 rows
        // switch it off.
        smartRefreshLayout.setNoMoreData(!(transactionEntities != null && transactionEntities.size() >= 5));
        if(transactionEntities!= null)
            mTransactions.addAll(transactionEntities);
        mOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // A failed refresh leaves page at 1 and keeps the old rows in the list.
        if(page == 1)
            smartRefreshLayout.finishRefresh();
        else {
            smartRefreshLayout.finishLoadMore();
            page--;
        }
        ToastUtil.showToast(msg);
    }

}
