/*
 * The constructor looks up two required views in the inflated root, checks their types and writes
 * them straight into OpenFragment's package-visible fields. unbind hands those fields back to
 * null, and it may run once per binding.
 */
package com.brilafen.student.open.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Sets the open-class list and its refresh layout on OpenFragment from the inflated root and clears
 * them again on unbind.
 */
public class OpenFragment_ViewBinding implements Unbinder {
  private OpenFragment target;

  @UiThread
  public OpenFragment_ViewBinding(OpenFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when rv_list is missing or is not a
    // RecyclerView, so the layout must supply both ids with these types.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenFragment target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
