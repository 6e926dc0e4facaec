/*
 * Binds ContentActivity's annotated fields and click handler to its layout. The constructor
 * resolves ten views by id under the source view, failing on a missing or mistyped view. It keeps
 * the back, change-category and next buttons so their debounced click listeners can forward to
 * onViewClicked. unbind, allowed once, nulls every field and detaches those three listeners so the
 * released activity receives no further clicks.
 */
package com.brilafen.student.appointment.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.NestGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContentActivity_ViewBinding implements Unbinder {
  private ContentActivity target;

  private View ibtnBackClickView;

  private View btnChangeCategoryClickView;

  private View btnH1NextClickView;

  @UiThread
  public ContentActivity_ViewBinding(ContentActivity target) {
    // With no explicit source, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentActivity_ViewBinding(final ContentActivity target, View source) {
    this.target = target;

    View view;
    // Views that also carry the click handler are first found untyped and then cast, so an error
    // message names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    // Kept only so unbind can remove this listener later.
    ibtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need just one typed lookup and keep no extra reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_category, "field 'btnChangeCategory' and method 'onViewClicked'");
    target.btnChangeCategory = Utils.castView(view, R.id.btn_change_category, "field 'btnChangeCategory'", Button.class);
    btnChangeCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ngvLevel = Utils.findRequiredViewAsType(source, R.id.ngv_level, "field 'ngvLevel'", NestGridView.class);
    target.ngvLevelChildContent = Utils.findRequiredViewAsType(source, R.id.ngv_level_child_content, "field 'ngvLevelChildContent'", NestGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_h1_next, "field 'btnH1Next' and method 'onViewClicked'");
    target.btnH1Next = Utils.castView(view, R.id.btn_h1_next, "field 'btnH1Next'", Button.class);
    btnH1NextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cdvOpration = Utils.findRequiredViewAsType(source, R.id.cdv_opration, "field 'cdvOpration'", CardView.class);
    target.tvCategorySeries = Utils.findRequiredViewAsType(source, R.id.tv_category_series, "field 'tvCategorySeries'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not touch any bound view, since every field is null.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.btnChangeCategory = null;
    target.ngvLevel = null;
    target.ngvLevelChildContent = null;
    target.refreshLayout = null;
    target.btnH1Next = null;
    target.cdvOpration = null;
    target.tvCategorySeries = null;
    target.tvEmpty = null;

    // Each stored clickable view loses its listener and its reference, undoing what the
    // constructor set up.
    ibtnBackClickView.setOnClickListener(null);
    ibtnBackClickView = null;
    btnChangeCategoryClickView.setOnClickListener(null);
    btnChangeCategoryClickView = null;
    btnH1NextClickView.setOnClickListener(null);
    btnH1NextClickView = null;
  }
}
