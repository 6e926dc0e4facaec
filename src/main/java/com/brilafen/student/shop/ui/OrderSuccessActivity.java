/*
 * Confirmation screen shown after an order is placed; it displays the order number that
 * AddrActivity passes in the Intent. Each of the three buttons starts MainActivity, posts an
 * FDEventBus event naming where to go, and finishes this screen. Back and commit post
 * fd_action_to_shop, and cancel posts fd_action_to_home.
 */
package com.brilafen.student.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.shop.contract.OrderSuccessContract;
import com.brilafen.student.shop.presenter.OrderSuccessPresenter;
import com.brilafen.student.util.eventbus.FDEventBus;

public class OrderSuccessActivity extends RxBaseActivity<OrderSuccessPresenter> implements OrderSuccessContract.IView {
	public static final String ORDER_ID = "order_id";
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.order_tv_number)
	TextView orderTvNumber;
	private int orderId;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_order_success;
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
		// With no id the number view keeps whatever text the layout gives it.
		orderId = getIntent().getIntExtra(ORDER_ID, -1);
		tvTitle.setText("订单成功");
		if(orderId!=-1){
			// The id is turned into text and passed as the single argument to the order_tv_id
			// format string.
			orderTvNumber.setText(getResources().getString(R.string.order_tv_id,String.valueOf(orderId)));
		}
	}

	@Override
	public void rpFailure(String errorString) {
		ToastUtil.showToast(errorString);
	}

	@OnClick({R.id.ibtn_back, R.id.addr_btn_cancal, R.id.addr_btn_commit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ibtn_back:
				// The same start, post and finish sequence appears in all three cases; only the
				// event string differs.
				startActivity(new Intent(getContext(), MainActivity.class));
				FDEventBus.postEvent("fd_action_to_shop");
				finish();
				break;
			// Cancel is the only button that posts fd_action_to_home rather than
			// fd_action_to_shop.
			case R.id.addr_btn_cancal:
				startActivity(new Intent(this, MainActivity.class));
				FDEventBus.postEvent("fd_action_to_home");
				finish();
				break;
			case R.id.addr_btn_commit:
				startActivity(new Intent(getContext(), MainActivity.class));
				FDEventBus.postEvent("fd_action_to_shop");
				finish();
				break;
		}
	}
}
