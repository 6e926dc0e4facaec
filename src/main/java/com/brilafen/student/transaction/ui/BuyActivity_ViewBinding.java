/*
 * Binds BuyActivity's back button, title, package grid, buy button and agreement checkbox by id.
 * Clicks on the back, buy and agreement buttons all go to the single onViewClicked(View), which
 * switches on the clicked view's id. The agreement button has no field and is kept here only so
 * its listener can be removed. unbind clears every field and listener, and throws if called twice.
 */
package com.brilafen.student.transaction.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class BuyActivity_ViewBinding implements Unbinder {
  private BuyActivity target;

  private View ibtnBackView;

  private View btnBuyView;

  private View btnAgreementView;

  @UiThread
  public BuyActivity_ViewBinding(BuyActivity target) {
    // Defaults the search root to the window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // Each listener passes the clicked view through, so one handler serves all three buttons. The
    // debouncing base ignores a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // The description names only the method because no field is bound to this id.
    view = Utils.findRequiredView(source, R.id.btn_agreement, "method 'onViewClicked'");
    btnAgreementView = view;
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
    BuyActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.btnBuy = null;
    target.cbAgreement = null;

    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnAgreementView.setOnClickListener(null);
    btnAgreementView = null;
  }
}
