/*
 * Connects CollectFindFragment's list and refresh fields to views in a given root view, and clears
 * them again on unbind.
 */
package com.brilafen.student.collection.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectFindFragment_ViewBinding implements Unbinder {
  private CollectFindFragment target;

  @UiThread
  public CollectFindFragment_ViewBinding(CollectFindFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain both ids.
    target.ugcRv = Utils.findRequiredViewAsType(source, R.id.collect_ugc_rv, "field 'ugcRv'", RecyclerView.class);
    target.ugcSrl = Utils.findRequiredViewAsType(source, R.id.collect_ugc_srl, "field 'ugcSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFindFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ugcRv = null;
    target.ugcSrl = null;
  }
}
