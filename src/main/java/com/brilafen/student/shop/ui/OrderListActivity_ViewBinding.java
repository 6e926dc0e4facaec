/*
 * Connects OrderListActivity's title, list and refresh-layout fields to views found by id, and
 * links the back view to onViewClicked through a debouncing listener. The back view is kept in a
 * field only so unbind can remove that listener later. unbind clears the activity's fields and can
 * run once; a repeated call throws IllegalStateException instead of failing silently.
 */
package com.brilafen.student.shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
	private OrderListActivity target;

	private View view7f090184;

	@UiThread
	public OrderListActivity_ViewBinding(OrderListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if activity_order_list lacks the id or the view has another type, so
		// these ids must exist in that layout.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.orderRvList = Utils.findRequiredViewAsType(source, R.id.order_rv_list, "field 'orderRvList'", RecyclerView.class);
		target.orderSrl = Utils.findRequiredViewAsType(source, R.id.order_srl, "field 'orderSrl'", SmartRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onViewClicked'");
		view7f090184 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// The activity is held locally so its fields can be cleared after this.target is set to
		// null.
		OrderListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.orderRvList = null;
		target.orderSrl = null;

		// Removing the listener drops the view's reference to the anonymous listener that holds
		// target.
		view7f090184.setOnClickListener(null);
		view7f090184 = null;
	}
}
