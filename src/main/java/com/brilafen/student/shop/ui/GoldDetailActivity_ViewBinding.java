/*
 * Connects GoldDetailActivity's title, list and refresh-layout fields to views found by id, and
 * links the back view to onViewClicked through a debouncing listener. The back view is kept so
 * unbind can remove its listener. unbind clears the fields and throws IllegalStateException if
 * called a second time. The header's usage text is not bound here; initRv attaches that listener
 * itself.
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

public class GoldDetailActivity_ViewBinding implements Unbinder {
	private GoldDetailActivity target;

	private View view7f090184;

	@UiThread
	public GoldDetailActivity_ViewBinding(GoldDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GoldDetailActivity_ViewBinding(final GoldDetailActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if activity_gold_detail lacks the id or the view is of another type.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.rvDetail = Utils.findRequiredViewAsType(source, R.id.gold_rv_detail, "field 'rvDetail'", RecyclerView.class);
		target.goldSrl = Utils.findRequiredViewAsType(source, R.id.gold_srl, "field 'goldSrl'", SmartRefreshLayout.class);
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
		// The local copy lets the fields be cleared after this.target is set to null, which makes
		// any later call fail.
		GoldDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.rvDetail = null;
		target.goldSrl = null;

		// Clearing the listener stops the view from keeping the anonymous listener, and through it
		// target, reachable.
		view7f090184.setOnClickListener(null);
		view7f090184 = null;
	}
}
