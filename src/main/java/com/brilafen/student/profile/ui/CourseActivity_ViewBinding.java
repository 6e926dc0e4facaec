/*
 * Binds CourseActivity's layout views into its fields, routes clicks on the appointed-course
 * button and the back button to its onViewClicked, and undoes all of this in unbind. The
 * constructor looks up each view by id under the source view. When only the activity is passed,
 * the source is its window's decor view. Each lookup is required and must match the field's type,
 * and a failure message names the quoted field. The two clickable views are kept here so that
 * unbind can detach their listeners. unbind works once, and a second call throws.
 */
package com.brilafen.student.profile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here marks the binding as already
   * released.
   */
  private CourseActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View btnToAppointedCourseView;

  private View ibtnBackView;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    // Uses the whole window as the search root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source. It is looked up once untyped, then cast for
    // the field, and its raw View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_to_appointed_course, "field 'btnToAppointedCourse' and method 'onViewClicked'");
    target.btnToAppointedCourse = Utils.castView(view, R.id.btn_to_appointed_course, "field 'btnToAppointedCourse'", TextView.class);
    btnToAppointedCourseView = view;
    // Both click views share onViewClicked, which tells them apart by the view passed in. The
    // debouncing listener stops a burst of rapid taps from triggering it repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'ivTeacherPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvCourseTypes = Utils.findRequiredViewAsType(source, R.id.tv_course_types, "field 'tvCourseTypes'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.llCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_course_info, "field 'llCourseInfo'", LinearLayout.class);
    target.btnStartCourse = Utils.findRequiredViewAsType(source, R.id.btn_start_course, "field 'btnStartCourse'", Button.class);
    target.llCurrentCourse = Utils.findRequiredViewAsType(source, R.id.ll_current_course, "field 'llCurrentCourse'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button is bound for its click only, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onViewClicked'");
    ibtnBackView = view;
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
    CourseActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnToAppointedCourse = null;
    target.ivTeacherPhoto = null;
    target.tvTeacherName = null;
    target.tvCourseTypes = null;
    target.tvCourseTitle = null;
    target.tvCourseTime = null;
    target.llCourseInfo = null;
    target.btnStartCourse = null;
    target.llCurrentCourse = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llContent = null;
    target.llEmpty = null;
    target.tvTitle = null;

    // Removing the listeners drops their hold on the activity, which they reach through the final
    // target parameter.
    btnToAppointedCourseView.setOnClickListener(null);
    btnToAppointedCourseView = null;
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
