/*
 * Wires a CourseFragment's view fields to views found by ID under a root view, and releases them
 * again. The constructor looks up each required view, checks and casts it to the field's type, and
 * stores it on the fragment. The appointed-course view also gets a debouncing click listener that
 * forwards to onViewClicked. unbind may run once after construction: it nulls all thirteen fields
 * it set and detaches that listener, so the fragment holds no views afterwards.
 */
package com.brilafen.student.course.ui;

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

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener; that listener captures the
   * fragment, so leaving it attached would keep the fragment reachable from the view.
   */
  private View view7f090085;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from source, and the quoted text names both
    // the field and the method that depend on it; castView then checks the class.
    view = Utils.findRequiredView(source, R.id.btn_to_appointed_course, "field 'btnToAppointedCourse' and method 'onViewClicked'");
    target.btnToAppointedCourse = Utils.castView(view, R.id.btn_to_appointed_course, "field 'btnToAppointedCourse'", TextView.class);
    view7f090085 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap reaches onViewClicked once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind throws here because target was cleared on the first call; target is cleared
    // before the fields are reset.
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

    view7f090085.setOnClickListener(null);
    view7f090085 = null;
  }
}
