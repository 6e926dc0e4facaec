/*
 * Binds SummaryDetailActivity's views by id from a root view, which defaults to the window's decor
 * view, and sends back-button clicks to onViewClicked through a debouncing listener. unbind clears
 * the fields and the listener and works only once.
 */
package com.brilafen.student.course.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.tablayout.TabLayout;

public class SummaryDetailActivity_ViewBinding implements Unbinder {
  private SummaryDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View view2131296472;

  @UiThread
  public SummaryDetailActivity_ViewBinding(SummaryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummaryDetailActivity_ViewBinding(final SummaryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, naming the field and the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tblSummary = Utils.findRequiredViewAsType(source, R.id.tbl_summary, "field 'tblSummary'", TabLayout.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vpDetail'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tblSummary = null;
    target.vpDetail = null;

    view2131296472.setOnClickListener(null);
    view2131296472 = null;
  }
}
