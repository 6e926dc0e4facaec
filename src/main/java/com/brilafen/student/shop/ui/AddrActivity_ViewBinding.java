/*
 * Connects AddrActivity's annotated fields and click handler to views looked up by id, and undoes
 * this in unbind. The constructor fills tvTitle and the four EditText fields, then gives the back,
 * cancel and commit views debouncing listeners that all forward to onViewClicked. Those three
 * views are kept in fields so unbind can remove their listeners. unbind clears the activity's
 * fields and works once; a second call throws IllegalStateException.
 */
package com.brilafen.student.shop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class AddrActivity_ViewBinding implements Unbinder {
	private AddrActivity target;

	private View view7f090184;

	private View view7f09002c;

	private View view7f09002d;

	@UiThread
	public AddrActivity_ViewBinding(AddrActivity target) {
		// This form searches the activity's whole decor view for the ids.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddrActivity_ViewBinding(final AddrActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the layout lacks the id or the view has another type,
		// so activity_addr must contain every id used here.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.etName = Utils.findRequiredViewAsType(source, R.id.addr_et_name, "field 'etName'", EditText.class);
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.addr_et_phone, "field 'etPhone'", EditText.class);
		target.etPost = Utils.findRequiredViewAsType(source, R.id.addr_et_post, "field 'etPost'", EditText.class);
		target.etAddr = Utils.findRequiredViewAsType(source, R.id.addr_et_addr, "field 'etAddr'", EditText.class);
		view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onViewClicked'");
		view7f090184 = view;
		// DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked,
		// which keeps a double tap on commit from running commitAddr twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.addr_btn_cancal, "method 'onViewClicked'");
		view7f09002c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.addr_btn_commit, "method 'onViewClicked'");
		view7f09002d = view;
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
		// A local copy is taken before this.target is nulled, so the fields can still be cleared
		// below and a repeated call fails the null check.
		AddrActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.etName = null;
		target.etPhone = null;
		target.etPost = null;
		target.etAddr = null;

		// Removing each listener drops the views' references to the anonymous listeners, which
		// hold target.
		view7f090184.setOnClickListener(null);
		view7f090184 = null;
		view7f09002c.setOnClickListener(null);
		view7f09002c = null;
		view7f09002d.setOnClickListener(null);
		view7f09002d = null;
	}
}
