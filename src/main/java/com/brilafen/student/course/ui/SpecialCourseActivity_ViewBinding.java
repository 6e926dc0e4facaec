/*
 * Binds SpecialCourseActivity's back button, title, tab layout and pager to the activity's fields,
 * and sends back button clicks to onViewClicked. unbind may be called only once; it nulls those
 * fields and takes the listener off the back button.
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

public class SpecialCourseActivity_ViewBinding implements Unbinder {
  private SpecialCourseActivity target;

  private View view2131296472;

  @UiThread
  public SpecialCourseActivity_ViewBinding(SpecialCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialCourseActivity_ViewBinding(final SpecialCourseActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception quoting this description if the layout has no ibtn_back.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    view2131296472 = view;
    // Repeated quick taps are debounced, so finish is called once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tblSummary = Utils.findRequiredViewAsType(source, R.id.tbl_summary, "field 'tblSummary'", TabLayout.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vpDetail'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCourseActivity target = this.target;
    // A second unbind fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tblSummary = null;
    target.vpDetail = null;

    // Taking the listener off releases its captured reference to the activity.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
  }
}
