/*
 * Fills the four TextView fields of an OrderAdapter.OrderViewHolder from its row view and later
 * clears them. Each field is looked up by id in source and cast to TextView. unbind nulls the same
 * fields and the holder reference.
 */
package com.brilafen.student.transaction.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class OrderAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.OrderViewHolder target;

  @UiThread
  public OrderAdapter$OrderViewHolder_ViewBinding(OrderAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout lacking these ids fails when the holder is created.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tv_order_cost, "field 'tvOrderCost'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTime = null;
    target.tvOrderTitle = null;
    target.tvOrderCost = null;
    target.orderStatus = null;
  }
}
