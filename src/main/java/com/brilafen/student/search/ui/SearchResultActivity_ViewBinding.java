/*
 * Binds SearchResultActivity's view fields by id, wires the back button to onViewClicked, and
 * clears all of them again on unbind. The one-argument constructor uses the window's decor view as
 * the lookup root. Each lookup fails with a message naming the field when the view is missing or
 * has the wrong type.
 */
package com.brilafen.student.search.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.FDEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Held separately because unbind nulls target.ibtnBack before it removes the click listener.
   */
  private View ibtnBackView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // Clicks pass through ButterKnife's debouncing listener, which filters out rapid repeated
    // clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", FDEditText.class);
    target.rclvSearchResult = Utils.findRequiredViewAsType(source, R.id.rclv_search_result, "field 'rclvSearchResult'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.etSearch = null;
    target.rclvSearchResult = null;
    target.refreshLayout = null;

    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
