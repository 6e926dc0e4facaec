/*
 * Finds XiaoQuShuoActivity's bound views under a root view, by default the window's decor view,
 * and routes back-button clicks to onViewClicked. unbind clears them and may run only once.
 */
package com.brilafen.student.main.ui;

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

public class XiaoQuShuoActivity_ViewBinding implements Unbinder {
  private XiaoQuShuoActivity target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View ibtnBackView;

  @UiThread
  public XiaoQuShuoActivity_ViewBinding(XiaoQuShuoActivity target) {
    // Uses the decor view so that lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoQuShuoActivity_ViewBinding(final XiaoQuShuoActivity target, View source) {
    this.target = target;

    View view;
    // The back button both fills a field and receives clicks, so its lookup message names the
    // method as well.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvWhiteTitle = Utils.findRequiredViewAsType(source, R.id.tv_white_title, "field 'tvWhiteTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoQuShuoActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvWhiteTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener stops the button from keeping the activity reachable.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
