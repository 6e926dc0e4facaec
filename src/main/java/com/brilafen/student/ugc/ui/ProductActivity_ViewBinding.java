/*
 * Binds ProductActivity's views by id and routes clicks on the select-all, delete, manage and back
 * views to onViewClicked through debouncing listeners. The clickable views are kept in fields so
 * that unbind can detach their listeners as well as clear the activity's fields. unbind may run
 * only once.
 */
package com.brilafen.student.ugc.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners; the back button has
   * no activity field of its own.
   */
  private View tvAllView;

  private View tvDelView;

  private View tvManageView;

  private View ibtnBackView;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    // The one-argument form binds against the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // One lookup serves both the field cast and the click listener; the description names both so
    // a failure message points at either.
    view = Utils.findRequiredView(source, R.id.product_tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.product_tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener filters repeated clicks before calling doClick, and every bound
    // view forwards to the single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.product_tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.product_tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'productRv'", RecyclerView.class);
    target.productSrl = Utils.findRequiredViewAsType(source, R.id.product_srl, "field 'productSrl'", SmartRefreshLayout.class);
    // The back button is looked up only for its click, so no field on the activity is set.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onViewClicked'");
    ibtnBackView = view;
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
    ProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind throws instead of clearing twice.
    this.target = null;

    target.tvTitle = null;
    target.viewLine = null;
    target.tvAll = null;
    target.tvDel = null;
    target.tvManage = null;
    target.productRv = null;
    target.productSrl = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the unbound activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvManageView.setOnClickListener(null);
    tvManageView = null;
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
