/*
 * Binds GradeActivity's header, totals, record list, banner and refresh views into its fields, and
 * routes clicks on the back button and the right title to onViewClicked. Views are found by id
 * under the given source, which is the window's decor view when only the activity is passed. Each
 * view is required and must match its field's type. The two click sources are kept here so that
 * unbind can remove their listeners after it nulls the activity's fields. A second unbind throws.
 */
package com.brilafen.student.profile.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class GradeActivity_ViewBinding implements Unbinder {
  private GradeActivity target;

  private View ibtnBackView;

  private View tvRightTitleView;

  @UiThread
  public GradeActivity_ViewBinding(GradeActivity target) {
    // Searches the whole window for the layout's ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeActivity_ViewBinding(final GradeActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source, so it is found once, cast and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right title is bound the same way. Its click makes onViewClicked ask the presenter for
    // the rules.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedpackCount = Utils.findRequiredViewAsType(source, R.id.tv_redpack_count, "field 'tvRedpackCount'", TextView.class);
    target.ivGainAmount = Utils.findRequiredViewAsType(source, R.id.iv_gain_amount, "field 'ivGainAmount'", TextView.class);
    target.tvCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'tvCashAmount'", TextView.class);
    target.rvRedPackList = Utils.findRequiredViewAsType(source, R.id.rv_red_pack_list, "field 'rvRedPackList'", RecyclerView.class);
    target.gradeBanner = Utils.findRequiredViewAsType(source, R.id.grade_banner, "field 'gradeBanner'", XBanner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeActivity target = this.target;
    // After the first unbind, target is null, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released from this point on.
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.tvRedpackCount = null;
    target.ivGainAmount = null;
    target.tvCashAmount = null;
    target.rvRedPackList = null;
    target.gradeBanner = null;
    target.refreshLayout = null;

    // The saved raw views are what let the listeners be removed here, after the activity's fields
    // are already null.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
  }
}
