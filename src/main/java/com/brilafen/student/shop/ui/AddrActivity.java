/*
 * Collects a delivery address and then places an order for one shop item. init reads the item id
 * and count from the launching Intent, sets the title and asks the presenter for the saved
 * address, which rpAddrSuccess copies into the four fields. The commit button checks the fields
 * and calls changeAddr. Only when rpChangeAddrSuccess reports that the address was saved does it
 * call addOrder with the stored id and count, and rpAddOrderSuccess then opens
 * OrderSuccessActivity with the new order id. A touch that starts outside the focused input can
 * hide the soft keyboard.
 */
package com.brilafen.student.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.shop.bean.AddrBean;
import com.brilafen.student.shop.bean.OrderBean;
import com.brilafen.student.shop.contract.AddrContract;
import com.brilafen.student.shop.presenter.AddrPresenter;
import com.brilafen.student.util.FDUtil;

public class AddrActivity extends RxBaseActivity<AddrPresenter> implements AddrContract.IView {
	/**
	 * Intent extra keys read as ints in init; a caller that leaves either out gets -1, which later
	 * stops the order in rpChangeAddrSuccess.
	 */
	public static final String SHOP_ID = "shop_id";
	public static final String SHOP_COUNT = "shop_count";

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.addr_et_name)
	EditText etName;
	@BindView(R.id.addr_et_phone)
	EditText etPhone;
	@BindView(R.id.addr_et_post)
	EditText etPost;
	@BindView(R.id.addr_et_addr)
	EditText etAddr;
	/**
	 * Both hold -1 when the matching extra was missing; they are read only in rpChangeAddrSuccess.
	 */
	private int shopinfoId;
	private int shopCount;


	@Override
	protected int getContentViewId() {
		return R.layout.activity_addr;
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
		shopinfoId = getIntent().getIntExtra(SHOP_ID, -1);
		shopCount = getIntent().getIntExtra(SHOP_COUNT, -1);
		tvTitle.setText("填写收货地址");
		// The fields start empty and are filled only if this query succeeds.
		mPresenter.queryAddr();
	}

	@OnClick({R.id.ibtn_back, R.id.addr_btn_cancal, R.id.addr_btn_commit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ibtn_back:
				finish();
				break;
			case R.id.addr_btn_cancal:
				finish();
				break;
			case R.id.addr_btn_commit:
				commitAddr();
				break;
		}
	}

	private void commitAddr() {
		String name = etName.getText().toString().trim();
		String phone = etPhone.getText().toString().trim();
		String post = etPost.getText().toString().trim();
		String addr = etAddr.getText().toString().trim();
		// Checks run in field order and return at the first empty field, so one tap shows at most
		// one message; because of the trim, a field holding only spaces counts as empty.
		if(TextUtils.isEmpty(name)){
			rpFailure("姓名不能为空");
			return;
		}
		if(TextUtils.isEmpty(phone)){
			rpFailure("手机号不能为空");
			return;
		}
		if(TextUtils.isEmpty(post)){
			rpFailure("邮编不能为空");
			return;
		}
		if(TextUtils.isEmpty(addr)){
			rpFailure("地址不能为空");
			return;
		}
		// Only the address is saved here; the order itself is placed later from
		// rpChangeAddrSuccess.
		mPresenter.changeAddr(name,phone,post,addr);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On ACTION_DOWN, FDUtil.isShouldHideInput decides from the focused view and the touch
		// whether to close the keyboard, and the event still goes through normal dispatch.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			//获取当前获得焦点的View
			View view = getCurrentFocus();
			if (FDUtil.isShouldHideInput(view, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	@Override
	public void rpFailure(String errorString) {
		ToastUtil.showToast(errorString);
	}

	@Override
	public void rpAddrSuccess(AddrBean addrBean) {
		// setText replaces the contents, so anything typed before this result arrives is
		// overwritten.
		etName.setText(addrBean.getName());
		etPhone.setText(addrBean.getPhone());
		etPost.setText(addrBean.getZip_code());
		etAddr.setText(addrBean.getAddr());
	}

	@Override
	public void rpChangeAddrSuccess() {
		// If either extra was missing, the address stays saved but no order is placed and only a
		// message is shown.
		if(shopinfoId!=-1&&shopCount!=-1){
			mPresenter.addOrder(shopinfoId,shopCount);
		}else{
			rpFailure("该商品不存在");
		}

	}

	@Override
	public void rpAddOrderSuccess(OrderBean orderBean) {
		// This screen is not finished here, so it stays on the back stack under the success
		// screen.
		Intent intent = new Intent(getContext(), OrderSuccessActivity.class);
		intent.putExtra(OrderSuccessActivity.ORDER_ID,orderBean.getOrder_id());
		startActivity(intent);
	}
}
