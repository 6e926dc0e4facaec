/*
 * Binds the list screen's recycler view, refresh layout, back button and title into
 * CompanionListActivity's fields, and sends back-button clicks to onBackClick; unbind clears all
 * of them once.
 */
package com.brilafen.student.companion.ui;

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

public class CompanionListActivity_ViewBinding implements Unbinder {
  private CompanionListActivity target;

  /**
   * Kept so unbind can detach the click listener after target.ibtnBack has been nulled.
   */
  private View viewIbtnBack;

  @UiThread
  public CompanionListActivity_ViewBinding(CompanionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanionListActivity_ViewBinding(final CompanionListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here instead of leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onBackClick'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    viewIbtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanionListActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ibtnBack = null;
    target.tvTitle = null;

    // The listener is removed through the stored view because the activity field is already null.
    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
  }
}
