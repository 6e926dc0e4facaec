/*
 * Connects BodyDataActivity's annotated fields and its click handler to views in the inflated
 * layout. The constructor looks up each view by id, assigns it to the activity's field, and routes
 * the back button and the write-data button to onViewClicked. unbind clears those fields and
 * listeners, and may be called only once.
 */
package com.brilafen.student.trainingplan.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.google.android.material.tabs.TabLayout;

public class BodyDataActivity_ViewBinding implements Unbinder {
  private BodyDataActivity target;

  private View ibtnBackView;

  private View tvWriteDataView;

  @UiThread
  public BodyDataActivity_ViewBinding(BodyDataActivity target) {
    // Searches the window's whole decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyDataActivity_ViewBinding(final BodyDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description text names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    // Kept in a separate reference so unbind can remove the listener after the activity's field is
    // nulled.
    ibtnBackView = view;
    // The debouncing listener drops rapid repeat taps. Both buttons share onViewClicked, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_write_data, "field 'tvWriteData' and method 'onViewClicked'");
    target.tvWriteData = Utils.castView(view, R.id.tv_write_data, "field 'tvWriteData'", TextView.class);
    tvWriteDataView = view;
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
    BodyDataActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPage = null;
    target.tvWriteData = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    tvWriteDataView.setOnClickListener(null);
    tvWriteDataView = null;
  }
}
