/*
 * Binds CategoryActivity's annotated view fields and click handler to the inflated layout. The
 * constructor looks up each id under the source view, failing if a required view is missing or of
 * the wrong type. Clicks on the close and next buttons are routed to onViewClicked through
 * debouncing listeners. unbind reverses every step and may run only once per binding.
 */
package com.brilafen.student.appointment.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.NestGridView;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  private View ibtnCloseClickView;

  private View btnH1NextClickView;

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // With no explicit source, lookups start from the activity window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    target.ngvCategory = Utils.findRequiredViewAsType(source, R.id.ngv_category, "field 'ngvCategory'", NestGridView.class);
    target.ngvDepartment = Utils.findRequiredViewAsType(source, R.id.ngv_department, "field 'ngvDepartment'", NestGridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_close, "field 'ibtnClose' and method 'onViewClicked'");
    target.ibtnClose = Utils.castView(view, R.id.ibtn_close, "field 'ibtnClose'", ImageButton.class);
    // The clickable view is kept so unbind can detach its listener after the target's fields are
    // cleared.
    ibtnCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_h1_next, "field 'btnH1Next' and method 'onViewClicked'");
    target.btnH1Next = Utils.castView(view, R.id.btn_h1_next, "field 'btnH1Next'", Button.class);
    btnH1NextClickView = view;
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
    CategoryActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ngvCategory = null;
    target.ngvDepartment = null;
    target.ibtnClose = null;
    target.btnH1Next = null;

    // Detaching the listeners stops later clicks from calling into the released activity.
    ibtnCloseClickView.setOnClickListener(null);
    ibtnCloseClickView = null;
    btnH1NextClickView.setOnClickListener(null);
    btnH1NextClickView = null;
  }
}
