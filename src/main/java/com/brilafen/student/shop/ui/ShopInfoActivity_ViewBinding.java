/*
 * Binds ShopInfoActivity's ten view fields and routes clicks on subtract, add, buy and back to
 * onViewClicked, which chooses the action by view id. For subtract, add and buy, the same view
 * both fills a typed field and gets a listener. findRequiredView fetches it once, castView checks
 * that it is a Button, and a reference is kept for unbind. unbind clears every field and detaches
 * the four listeners, and throws if called a second time.
 */
package com.brilafen.student.shop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.stx.xhb.xbanner.XBanner;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  private ShopInfoActivity target;

  /**
   * Kept apart from target.btnSub because unbind nulls the activity's fields before it removes the
   * listeners.
   */
  private View btnSubView;

  private View btnAddView;

  private View btnBuyView;

  private View ibtnBackView;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Uses the window's decor view as the search root, so all ids must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.shopinfoXbanner = Utils.findRequiredViewAsType(source, R.id.shopinfo_xbanner, "field 'shopinfoXbanner'", XBanner.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.shopinfo_tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.shopinfo_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.shopinfo_tv_price2, "field 'tvPrice2'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing id reports which uses failed.
    view = Utils.findRequiredView(source, R.id.shopinfo_btn_sub, "field 'btnSub' and method 'onViewClicked'");
    // castView throws, naming the field, if the view under this id is not a Button.
    target.btnSub = Utils.castView(view, R.id.shopinfo_btn_sub, "field 'btnSub'", Button.class);
    btnSubView = view;
    // Debounced so a rapid double tap on subtract is not parsed and applied twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopinfo_btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.shopinfo_btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for these display-only views.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.shopinfo_tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.shopinfo_tv_price3, "field 'tvPrice3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopinfo_btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.shopinfo_btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field on the activity and is bound for its click only.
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
    // Copied to a local before target is nulled so the activity's fields can still be cleared
    // below.
    ShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.shopinfoXbanner = null;
    target.tvPrice1 = null;
    target.tvName = null;
    target.tvPrice2 = null;
    target.btnSub = null;
    target.btnAdd = null;
    target.tvNum = null;
    target.tvPrice3 = null;
    target.btnBuy = null;

    // The private references are used here because the activity's button fields were already set
    // to null above.
    btnSubView.setOnClickListener(null);
    btnSubView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
