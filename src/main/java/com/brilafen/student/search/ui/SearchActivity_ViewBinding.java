/*
 * Connects SearchActivity's annotated view fields to the views in its layout and wires the cancel
 * button to onViewClicked. Construction looks up each view by id under a root view and assigns it
 * to the activity. unbind reverses this by clearing those fields and the click listener, and may
 * run only once per binding.
 */
package com.brilafen.student.search.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.FDEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View btnCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is used as the root, so views are looked up across the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has the wrong type, so a layout mismatch shows up at bind time.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", FDEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rclvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rclv_search_history, "field 'rclvSearchHistory'", RecyclerView.class);
    target.rclvSearchRecommend = Utils.findRequiredViewAsType(source, R.id.rclv_search_recommend, "field 'rclvSearchRecommend'", RecyclerView.class);
    target.llSearchRecommend = Utils.findRequiredViewAsType(source, R.id.ll_search_recommend, "field 'llSearchRecommend'", LinearLayout.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnCancel = null;
    target.rclvSearchHistory = null;
    target.rclvSearchRecommend = null;
    target.llSearchRecommend = null;
    target.llSearchHistory = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
