/*
 * One constructor binds from the activity's decor view, the other from any given root. Both find
 * the back button, store it in ibtnBack and in a private field, route its debounced clicks to
 * onViewClicked, and then bind the title and the WebView. unbind, allowed once, nulls the three
 * activity fields and removes the back button's listener.
 */
package com.brilafen.student.profile.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

/**
 * Wires ScreenGuideActivity's annotated fields and its back-button handler.
 */
public class ScreenGuideActivity_ViewBinding implements Unbinder {
  private ScreenGuideActivity target;

  private View ibtnBackView;

  @UiThread
  public ScreenGuideActivity_ViewBinding(ScreenGuideActivity target) {
    // The decor view is the top of the window's view tree, so every id is searched from there;
    // this must run after setContentView, or the required views are missing and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenGuideActivity_ViewBinding(final ScreenGuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view p0 is dropped here.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvGuide = Utils.findRequiredViewAsType(source, R.id.wv_guide, "field 'wvGuide'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.wvGuide = null;

    // Removing the listener ends its hold on the captured target before the stored view is
    // dropped.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
