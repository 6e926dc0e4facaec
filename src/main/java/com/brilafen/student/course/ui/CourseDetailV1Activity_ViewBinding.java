/*
 * Connects CourseDetailV1Activity's annotated fields and click handler to its inflated views. The
 * constructor looks up each required id under the decor view, or under a given root, casts it, and
 * writes it into the activity's package-visible fields, so it must run after the layout is set.
 * The back button and the choose-teacher frame get listeners that forward to onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.brilafen.student.course.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class CourseDetailV1Activity_ViewBinding implements Unbinder {
  private CourseDetailV1Activity target;

  private View ibtnBackClickedView;

  private View flToChooseTeacherClickedView;

  @UiThread
  public CourseDetailV1Activity_ViewBinding(CourseDetailV1Activity target) {
    // Defaults the lookup root to the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailV1Activity_ViewBinding(final CourseDetailV1Activity target, View source) {
    this.target = target;

    View view;
    // Throws with the description string if the layout lacks this id, so layout and fields must
    // stay in step.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    // Kept so unbind can detach the listener after the field itself has been cleared.
    ibtnBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_detail_desc, "field 'tvDetailDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_to_choose_teacher, "field 'flToChooseTeacher' and method 'onViewClicked'");
    target.flToChooseTeacher = Utils.castView(view, R.id.fl_to_choose_teacher, "field 'flToChooseTeacher'", FrameLayout.class);
    flToChooseTeacherClickedView = view;
    // Both clickable views route to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailV1Activity target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvCourseTitle = null;
    target.tvLevel = null;
    target.tvCost = null;
    target.tvContent = null;
    target.tvDetailDesc = null;
    target.recyclerView = null;
    target.flToChooseTeacher = null;
    target.rvList = null;

    // Removing the listeners drops the anonymous classes' hold on the activity once it is unbound.
    ibtnBackClickedView.setOnClickListener(null);
    ibtnBackClickedView = null;
    flToChooseTeacherClickedView.setOnClickListener(null);
    flToChooseTeacherClickedView = null;
  }
}
