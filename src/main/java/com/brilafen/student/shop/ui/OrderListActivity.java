/*
 * Lists the user's orders page by page, with pull-to-refresh, load-more and an empty-state
 * message. init builds the list and requests page 1. The listeners change the shared page field
 * before each request. rpOrderListSuccess replaces the data on page 1 and appends it otherwise,
 * and rpFairule handles errors from both paths.
 */
package com.brilafen.student.shop.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.shop.adapter.OrderListAdapter;
import com.brilafen.student.shop.bean.OrderListBean;
import com.brilafen.student.shop.contract.OrderListContract;
import com.brilafen.student.shop.presenter.OrderListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class OrderListActivity extends RxBaseActivity<OrderListPresenter> implements OrderListContract.IView {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.order_rv_list)
	RecyclerView orderRvList;
	@BindView(R.id.order_srl)
	SmartRefreshLayout orderSrl;
	/**
	 * A 1-based page index; page_size also decides when no more data is reported.
	 */
	private int page = 1;
	private int page_size = 10;
	private OrderListAdapter orderListAdapter;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_order_list;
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
		tvTitle.setText("我的订单");
		initRv();
		mPresenter.queryOrderList(page,page_size);
	}

	@OnClick(R.id.ibtn_back)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ibtn_back:
				finish();
				break;
		}
	}

	private void initRv() {
		// Starts with no data; the empty view is what shows until orders arrive or when page 1
		// comes back empty.
		orderListAdapter = new OrderListAdapter(null);
		orderRvList.setLayoutManager(new LinearLayoutManager(getContext()));
		orderRvList.setAdapter(orderListAdapter);
		TextView emptyView = (TextView) View.inflate(getContext(), R.layout.empty_talk_layout, null);
		emptyView.setPadding(0,0,0,0);
		emptyView.setText("暂无订单，快去兑换吧~");
		orderListAdapter.setEmptyView(emptyView);
		orderSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// The page number is raised before the request is sent; rpFairule steps it back if
				// the load-more fails.
				page++;
				mPresenter.queryOrderList(page,page_size);
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				page = 1;
				mPresenter.queryOrderList(page,page_size);
			}
		});
	}

	@Override
	public void rpFairule(String errorString) {
		// Page is moved back only if the layout is in its loading-more state. For example, a
		// failed request for page 2 returns page to 1, so the next load-more asks for 2 again,
		// while a failed refresh leaves page at 1.
		if (orderSrl.getState() == RefreshState.Loading && page > 1) {
			page--;
		}
		// Both indicators are closed because the code does not record which one started the failed
		// request.
		orderSrl.finishRefresh(false);
		orderSrl.finishLoadMore(false);
		ToastUtil.showToast(errorString);
	}

	@Override
	public void rpOrderListSuccess(List<OrderListBean> orderListBeans) {
		// Page 1 comes from init or a refresh and replaces the list; later pages are added to the
		// end.
		if(page==1){
			orderSrl.finishRefresh();
			orderListAdapter.setNewData(orderListBeans);
		}else{
			orderSrl.finishLoadMore();
			orderListAdapter.addData(orderListBeans);

		}
		// With page_size 10, a response of 10 orders leaves load-more enabled; a response of 4, or
		// null, disables it until a full page arrives.
		boolean noMoreData = false;
		// Fewer than page_size results means the last page.
		if (orderListBeans != null && orderListBeans.size() >=page_size) {
			noMoreData = false;
		}else{
			noMoreData = true;
		}
		orderSrl.setNoMoreData(noMoreData);
	}
}
