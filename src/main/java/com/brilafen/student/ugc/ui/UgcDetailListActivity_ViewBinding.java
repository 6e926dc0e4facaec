/*
 * ButterKnife binding that fills the activity's RecyclerView and SmartRefreshLayout fields from
 * the layout and wires the back button to onViewClicked through a debouncing click listener.
 * unbind clears these fields and the listener, and a second call fails.
 */
package com.brilafen.student.ugc.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UgcDetailListActivity_ViewBinding implements Unbinder {
  private UgcDetailListActivity target;

  private View ibtnBackView;

  @UiThread
  public UgcDetailListActivity_ViewBinding(UgcDetailListActivity target) {
    // Binds against the window's decor view, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UgcDetailListActivity_ViewBinding(final UgcDetailListActivity target, View source) {
    this.target = target;

    View view;
    target.ugcDetailRv = Utils.findRequiredViewAsType(source, R.id.ugc_detail_rv, "field 'ugcDetailRv'", RecyclerView.class);
    target.ugcDetailSrl = Utils.findRequiredViewAsType(source, R.id.ugc_detail_srl, "field 'ugcDetailSrl'", SmartRefreshLayout.class);
    // findRequiredView fails if the layout has no back button.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onViewClicked'");
    ibtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UgcDetailListActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ugcDetailRv = null;
    target.ugcDetailSrl = null;

    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
