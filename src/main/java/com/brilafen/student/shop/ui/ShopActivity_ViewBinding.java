/*
 * Binds ShopActivity's six view fields from the layout: the title, the gold and clothes counts,
 * the grid, the refresh layout and the footer. Clicks on the back, order and gold-description
 * views go to onViewClicked, which picks the action by view id. unbind nulls those fields and
 * detaches the three listeners. It may run only once, because target is cleared first and a second
 * call throws.
 */
package com.brilafen.student.shop.ui;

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

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * The click-only views have no field on the activity, so they are held here just so unbind can
   * remove their listeners.
   */
  private View ibtnBackView;

  private View shopTvOrderView;

  private View shopTvGoldDesView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Looks views up from the window's decor view, so the ids may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is of another type, so each
    // @BindView in ShopActivity must match the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.shopTvGoldNum = Utils.findRequiredViewAsType(source, R.id.shop_tv_gold_num, "field 'shopTvGoldNum'", TextView.class);
    target.shopTvClothesNum = Utils.findRequiredViewAsType(source, R.id.shop_tv_clothes_num, "field 'shopTvClothesNum'", TextView.class);
    target.shopRvClothes = Utils.findRequiredViewAsType(source, R.id.shop_rv_clothes, "field 'shopRvClothes'", RecyclerView.class);
    target.shopSrl = Utils.findRequiredViewAsType(source, R.id.shop_srl, "field 'shopSrl'", SmartRefreshLayout.class);
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.shop_tv_footer, "field 'tvFooter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onViewClicked'");
    ibtnBackView = view;
    // Debounced so a rapid double tap does not, for example, start the order list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tv_order, "method 'onViewClicked'");
    shopTvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tv_gold_des, "method 'onViewClicked'");
    shopTvGoldDesView = view;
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
    // Copied before target is nulled so the rest of unbind can still reach the activity's fields.
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.shopTvGoldNum = null;
    target.shopTvClothesNum = null;
    target.shopRvClothes = null;
    target.shopSrl = null;
    target.tvFooter = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    shopTvOrderView.setOnClickListener(null);
    shopTvOrderView = null;
    shopTvGoldDesView.setOnClickListener(null);
    shopTvGoldDesView = null;
  }
}
