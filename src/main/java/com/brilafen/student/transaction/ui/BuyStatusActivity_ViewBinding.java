/*
 * Looks up the views of a BuyStatusActivity by resource id, stores them in the activity's fields,
 * and routes clicks on four of them to the activity's onViewClicked(View) through debouncing
 * listeners. The two-argument constructor does all the binding against a given root view, and the
 * one-argument form passes the activity window's decor view as that root. The four view7f...
 * fields hold the clickable views so unbind can detach their listeners after clearing the
 * activity's fields. unbind works once; a second call throws IllegalStateException.
 */
package com.brilafen.student.transaction.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class BuyStatusActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null here is how unbind detects that bindings were
   * already cleared.
   */
  private BuyStatusActivity target;

  /**
   * These four fields exist only so unbind can reach the same view objects again and remove their
   * click listeners.
   */
  private View view7f090072;

  private View view7f090088;

  private View view7f090184;

  private View view7f090061;

  @UiThread
  public BuyStatusActivity_ViewBinding(BuyStatusActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyStatusActivity_ViewBinding(final BuyStatusActivity target, View source) {
    this.target = target;

    View view;
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvPackageCourseTimes = Utils.findRequiredViewAsType(source, R.id.tv_package_course_times, "field 'tvPackageCourseTimes'", TextView.class);
    // Looked up as a plain View first because the same object is both cast into btnPayResult and
    // given the click listener; the description string names the field and method in any lookup
    // error.
    view = Utils.findRequiredView(source, R.id.btn_pay_result, "field 'btnPayResult' and method 'onViewClicked'");
    target.btnPayResult = Utils.castView(view, R.id.btn_pay_result, "field 'btnPayResult'", Button.class);
    view7f090072 = view;
    // All four clickable views share the activity's onViewClicked(View), which tells them apart by
    // the view passed in; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_home, "field 'btnToHome' and method 'onViewClicked'");
    target.btnToHome = Utils.castView(view, R.id.btn_to_home, "field 'btnToHome'", Button.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llDoubleBtn = Utils.findRequiredViewAsType(source, R.id.ll_double_btn, "field 'llDoubleBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBottomView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyStatusActivity target = this.target;
    // Reading target into a local first lets the field be cleared before the views are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayStatus = null;
    target.tvPayStatus = null;
    target.tvPackageCourseTimes = null;
    target.btnPayResult = null;
    target.btnToHome = null;
    target.ibtnBack = null;
    target.tvTitle = null;
    target.llDoubleBtn = null;
    target.btnConfirm = null;
    target.rlBottomView = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity
    // from views that may outlive it.
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
  }
}
