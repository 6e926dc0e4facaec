/*
 * Connects ChooseTeacherActivity to its layout. The constructor looks up the back button, the
 * title and course texts, the tab layout and the view pager, assigns them to the activity's fields
 * and routes back-button clicks to onViewClicked. unbind reverses this and may run once per
 * instance.
 */
package com.brilafen.student.course.ui;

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

public class ChooseTeacherActivity_ViewBinding implements Unbinder {
  private ChooseTeacherActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View view7f090184;

  @UiThread
  public ChooseTeacherActivity_ViewBinding(ChooseTeacherActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTeacherActivity_ViewBinding(final ChooseTeacherActivity target, View source) {
    this.target = target;

    View view;
    // The view must exist in the layout; the description string names the field and method in the
    // error raised when it is missing.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    view7f090184 = view;
    // Debouncing keeps rapid repeated taps from each calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseTag = Utils.findRequiredViewAsType(source, R.id.tv_course_tag, "field 'tvCourseTag'", TextView.class);
    target.tblCourseType = Utils.findRequiredViewAsType(source, R.id.tbl_course_type, "field 'tblCourseType'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTeacherActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvCourseTitle = null;
    target.tvCourseTag = null;
    target.tblCourseType = null;
    target.viewPager = null;

    view7f090184.setOnClickListener(null);
    view7f090184 = null;
  }
}
