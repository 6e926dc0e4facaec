/*
 * Binds UgcFragment's ugcRv and ugcSrl fields to views found by id in the given root view, failing
 * when a view is missing or of the wrong type, and nulls them on unbind. A second unbind throws,
 * because the target reference is cleared after the first.
 */
package com.brilafen.student.ugc.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UgcFragment_ViewBinding implements Unbinder {
  private UgcFragment target;

  @UiThread
  public UgcFragment_ViewBinding(UgcFragment target, View source) {
    this.target = target;

    target.ugcRv = Utils.findRequiredViewAsType(source, R.id.ugc_rv, "field 'ugcRv'", RecyclerView.class);
    target.ugcSrl = Utils.findRequiredViewAsType(source, R.id.ugc_srl, "field 'ugcSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UgcFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ugcRv = null;
    target.ugcSrl = null;
  }
}
