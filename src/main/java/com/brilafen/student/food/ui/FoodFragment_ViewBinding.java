/*
 * Binds FoodFragment's view fields to views found by id under the given root, and routes clicks on
 * the clear button to onViewClicked through a debouncing listener. unbind reverses this exactly
 * once: it nulls the fragment's fields and detaches the click listener.
 */
package com.brilafen.student.food.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoodFragment_ViewBinding implements Unbinder {
  private FoodFragment target;

  /**
   * Kept here so unbind can detach the listener after the fragment's own tvClear field has been
   * nulled.
   */
  private View tvClearView;

  @UiThread
  public FoodFragment_ViewBinding(final FoodFragment target, View source) {
    this.target = target;

    View view;
    target.actvSearch = Utils.findRequiredViewAsType(source, R.id.actv_search, "field 'actvSearch'", AppCompatAutoCompleteTextView.class);
    // The message names both the field and the click method that depend on this view, and is
    // reported if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one, so a
    // fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcvFood = Utils.findRequiredViewAsType(source, R.id.rcv_food, "field 'rcvFood'", RecyclerView.class);
    target.smtRefresh = Utils.findRequiredViewAsType(source, R.id.smt_refresh, "field 'smtRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.actvSearch = null;
    target.tvClear = null;
    target.rcvFood = null;
    target.smtRefresh = null;

    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
