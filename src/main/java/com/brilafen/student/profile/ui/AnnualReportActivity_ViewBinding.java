/*
 * Wires AnnualReportActivity's @BindView fields and @OnClick handler the way ButterKnife does. The
 * constructor finds each view by id under a source view, casts it to the field's type and assigns
 * it to the activity. The back, share and submit views also get a debouncing click listener that
 * forwards to onViewClicked, and they are kept so that unbind can detach those listeners. unbind
 * nulls every field and listener, and it can run only once.
 */
package com.brilafen.student.profile.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class AnnualReportActivity_ViewBinding implements Unbinder {
  private AnnualReportActivity target;

  private View ibtnBackView;

  private View btnShareView;

  private View btnSubmitView;

  @UiThread
  public AnnualReportActivity_ViewBinding(AnnualReportActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualReportActivity_ViewBinding(final AnnualReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout, so a
    // missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // ButterKnife's debouncing listener ignores clicks that follow an accepted click before the
    // next main-thread frame, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned; they get no listeners.
    target.wvAnnualReport = Utils.findRequiredViewAsType(source, R.id.wv_annual_report, "field 'wvAnnualReport'", WebView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", AppCompatEditText.class);
    target.llInputGiven = Utils.findRequiredViewAsType(source, R.id.ll_input_given, "field 'llInputGiven'", LinearLayout.class);
    target.etYaowei = Utils.findRequiredViewAsType(source, R.id.et_yaowei, "field 'etYaowei'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsvInput = Utils.findRequiredViewAsType(source, R.id.nsv_input, "field 'nsvInput'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualReportActivity target = this.target;
    // A second call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.btnShare = null;
    target.wvAnnualReport = null;
    target.etWeight = null;
    target.llInputGiven = null;
    target.etYaowei = null;
    target.btnSubmit = null;
    target.nsvInput = null;

    // Detaching the listeners drops their captured reference to the activity.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
