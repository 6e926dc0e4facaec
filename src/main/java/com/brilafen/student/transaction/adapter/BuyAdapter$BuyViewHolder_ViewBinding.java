/*
 * Fills the four view fields of a BuyAdapter.BuyViewHolder from its item view and later clears
 * them. The constructor looks up each view by id in source and casts it to the declared type.
 * unbind nulls the same fields and drops the holder reference, so it can succeed only once per
 * binding.
 */
package com.brilafen.student.transaction.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class BuyAdapter$BuyViewHolder_ViewBinding implements Unbinder {
  private BuyAdapter.BuyViewHolder target;

  @UiThread
  public BuyAdapter$BuyViewHolder_ViewBinding(BuyAdapter.BuyViewHolder target, View source) {
    this.target = target;

    target.goodsView = Utils.findRequiredViewAsType(source, R.id.cl_good, "field 'goodsView'", ConstraintLayout.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyAdapter.BuyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsView = null;
    target.tvCoins = null;
    target.tvDetail = null;
    target.tvCount = null;
  }
}
