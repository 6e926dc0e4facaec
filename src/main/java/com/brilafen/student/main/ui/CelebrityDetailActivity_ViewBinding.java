/*
 * Finds each view the CelebrityDetailActivity fields need under the given root view, assigns it,
 * and hooks the back button to onViewClicked. unbind reverses this: it nulls the fields and
 * detaches the click listener, and it may only run once.
 */
package com.brilafen.student.main.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CelebrityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the bindings as cleared.
   */
  private CelebrityDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View ibtnBackView;

  @UiThread
  public CelebrityDetailActivity_ViewBinding(CelebrityDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CelebrityDetailActivity_ViewBinding(final CelebrityDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Each remaining field is looked up and checked against its declared class; a missing id or
    // wrong type fails here rather than at first use.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_small, "field 'ivAvatar'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llTitlebar = Utils.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'llTitlebar'", LinearLayout.class);
    target.ivBigAvatar = Utils.findRequiredViewAsType(source, R.id.iv_big_avatar, "field 'ivBigAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", LinearLayout.class);
    target.svObscrollView = Utils.findRequiredViewAsType(source, R.id.sv_obscrollView, "field 'svObscrollView'", ObservableScrollView.class);
    target.tvDouyinAcount = Utils.findRequiredViewAsType(source, R.id.tv_douyin_acount, "field 'tvDouyinAcount'", TextView.class);
    target.icIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CelebrityDetailActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    target.ibtnBack = null;
    target.ivAvatar = null;
    target.tvTitleName = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llTitlebar = null;
    target.ivBigAvatar = null;
    target.tvName = null;
    target.llTopview = null;
    target.svObscrollView = null;
    target.tvDouyinAcount = null;
    target.icIcon = null;

    // Detaching the listener stops a later click from calling onViewClicked on the released
    // activity.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
