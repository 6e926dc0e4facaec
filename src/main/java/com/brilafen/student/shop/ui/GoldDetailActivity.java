/*
 * Shows the user's gold balance and a paged list of gold records, with pull-to-refresh and
 * load-more. init reads the balance from the Intent before initRv, because the list header built
 * there displays it, and then requests page 1. The page field is shared by the refresh listener,
 * the load-more listener and both presenter callbacks. rpGoldDetail replaces the list when page is
 * 1 and appends otherwise, and rpFailure moves page back after a failed load-more. Tapping the
 * header's usage text opens BeanUsageActivity in its gold mode.
 */
package com.brilafen.student.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.brilafen.student.profile.ui.BeanUsageActivity;
import com.brilafen.student.shop.adapter.GoldDetailAdapter;
import com.brilafen.student.shop.bean.GoldDetailBean;
import com.brilafen.student.shop.contract.GoldDetailContract;
import com.brilafen.student.shop.presenter.GoldDetailPresenter;
import com.brilafen.student.util.videoutils.UIUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class GoldDetailActivity extends RxBaseActivity<GoldDetailPresenter> implements GoldDetailContract.IView, View.OnClickListener {
	/**
	 * Intent key for the balance as an int; if it is absent, myGold stays -1 and the header shows
	 * placeholder text.
	 */
	public static final String MYGOLD = "mygold";
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.gold_rv_detail)
	RecyclerView rvDetail;
	@BindView(R.id.gold_srl)
	SmartRefreshLayout goldSrl;
	/**
	 * A 1-based page index; page_size is both the request size and the threshold for offering more
	 * data.
	 */
	private int page = 1;
	private int page_size = 10;
	private GoldDetailAdapter  goldDetailAdapter;
	private int myGold;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_gold_detail;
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
		tvTitle.setText("我的金币");
		// Must be read before initRv, which writes it into the header.
		myGold = getIntent().getIntExtra(MYGOLD, -1);
		initRv();
		mPresenter.queryGoldDetail(page, page_size);
	}

	private void initRv() {
		// Starts with no data; the first response fills it through setNewData.
		goldDetailAdapter = new GoldDetailAdapter(null);
		rvDetail.setLayoutManager(new LinearLayoutManager(getContext()));
		rvDetail.setAdapter(goldDetailAdapter);
		// The header reuses a bean layout: the recharge button is hidden, and the background,
		// texts and icon are changed for gold.
		View headerView = View.inflate(getContext(), R.layout.layout_bean_header, null);
		View bgView = headerView.findViewById(R.id.detail_fl_bg);
		TextView totalBeans = headerView.findViewById(R.id.tv_total_beans);
		TextView tvDes = headerView.findViewById(R.id.detail_tv_des);
		TextView tvUsage = headerView.findViewById(R.id.tv_usage);
		TextView tvTitle = headerView.findViewById(R.id.detail_tv_title);
		View btnRehcarge = headerView.findViewById(R.id.btn_recharge);
		btnRehcarge.setVisibility(View.GONE);
		bgView.setBackgroundResource(R.mipmap.ic_gold_bg);
		tvUsage.setOnClickListener(this);
		tvTitle.setText("金币明细");
		tvUsage.setText("金币说明");
		if(myGold==-1){
			totalBeans.setText("暂无");
		}else{
			totalBeans.setText(String.valueOf(myGold));
		}
		tvDes.setText("可用金币");
		Drawable drawable = getResources().getDrawable(R.mipmap.ic_gold);
		// setCompoundDrawables draws with the bounds the drawable already has, so without
		// setBounds the icon would not appear.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tvDes.setCompoundDrawables(drawable, null, null, null);
		// A 5 dp gap is converted to pixels for the current screen density.
		tvDes.setCompoundDrawablePadding(UIUtil.dip2px(getContext(), 5));
		goldDetailAdapter.setHeaderView(headerView);
		goldSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// page is raised before the request; rpFailure lowers it again if the load-more
				// fails.
				page++;
				mPresenter.queryGoldDetail(page, page_size);
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Going back to 1 makes rpGoldDetail replace the list instead of appending to it.
				page = 1;
				mPresenter.queryGoldDetail(page, page_size);
			}
		});

	}

	@OnClick(R.id.ibtn_back)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ibtn_back:
				finish();
				break;
		}
	}

	@Override
	public void rpFailure(String errorString) {
		ToastUtil.showToast(errorString);
		// A page above 1 means a load-more failed. For example, if page 3 fails, page drops to 2
		// and the next load-more asks for 3 again. A failure on page 1 closes the refresh
		// indicator instead.
		if (page > 1) {
			page--;
			goldSrl.finishLoadMore(false);
		} else {
			goldSrl.finishRefresh(false);
		}
	}

	@Override
	public void rpGoldDetail(List<GoldDetailBean> goldDetailBeans) {
		// Page 1 comes from init or a refresh and replaces the list, and any later page is added
		// to the end.
		if(page==1){
			goldSrl.finishRefresh();
			goldDetailAdapter.setNewData(goldDetailBeans);
		}else{
			goldSrl.finishLoadMore();
			goldDetailAdapter.addData(goldDetailBeans);

		}
		// With page_size 10, a page of 10 items keeps load-more on, and a page of 7 switches it
		// off until a full page arrives again.
		boolean noMoreData = false;
		// A page with fewer than page_size items, or a null list, is taken as the last page.
		if (goldDetailBeans != null && goldDetailBeans.size() >=page_size) {
			noMoreData = false;
		}else{
			noMoreData = true;
		}
		goldSrl.setNoMoreData(noMoreData);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_usage:
				Intent intent = new Intent(getContext(), BeanUsageActivity.class);
				// The gold variant is chosen only by this literal extra value; no shared constant
				// is used.
				intent.putExtra("type_usage", "type_gold");
				startActivity(intent);
				break;
		}
	}
}
