/*
 * Builds a sectioned schedule list where header rows carry a text label and item rows wrap a
 * CourseEntity. The library calls convertHead for header rows and convert for course rows. convert
 * fills the descriptions, start time and teacher line. It then uses StatusUtil's readiness and
 * entry checks, plus whether a schedule plan exists, to decide which action buttons show and
 * whether the start button is active. Clicks on both buttons go to the adapter's child-click
 * listener.
 */
package com.brilafen.student.course.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.course.entity.SectionCourseEntity;
import com.brilafen.student.main.entity.TeacherEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.StatusUtil;

import java.util.List;

/**
 * @Title: CourseSectionAdapter
 * @Package com.brilafen.student.course.adapter
 */
public class CourseSectionAdapter extends BaseSectionQuickAdapter<SectionCourseEntity, BaseViewHolder> {


    public CourseSectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionCourseEntity item) {
        helper.setText(R.id.tv_today_time, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionCourseEntity itemEntity) {
        CourseEntity courseEntity = itemEntity.t;
        // A wrapper with no course returns here and leaves the row's views as they were.
        if (courseEntity == null)
            return;
        String startTime = CalendarUtil.format(courseEntity.getStart_time(), "yyyy/MM/dd HH:mm");
        helper.setText(R.id.tv_title_content, courseEntity.getFirst_desc());
        helper.setText(R.id.tv_sec_content,courseEntity.getSecond_desc());
        helper.setText(R.id.tv_start_time, startTime);
        TeacherEntity teacherEntity = courseEntity.getTeacher_data();
        // Without teacher data the teacher line is cleared; the entry buttons and click listeners
        // are still set for that row.
        helper.setText(R.id.teacher_info, teacherEntity == null ? ""
                : mContext.getString(R.string.unit_teacher, teacherEntity.getName()));
        // Two flags drive the action area: isReady shows the start button and hasPlan shows the
        // content button. When both are false, the entry strip and the separator are both hidden.
        boolean isReady = StatusUtil.isReady(courseEntity);
        boolean hasPlan = !TextUtils.isEmpty(courseEntity.getSchedule_plan());
        LinearLayout ll = helper.getView(R.id.ll_have_entry);
        ll.setVisibility(!isReady && !hasPlan ? View.GONE : View.VISIBLE);
        View sepView = helper.getView(R.id.v_sep_line);
        sepView.setVisibility(isReady || hasPlan ? View.VISIBLE : View.GONE);
        Button btnStart = helper.getView(R.id.btn_start_course);
        Button btnContent = helper.getView(R.id.btn_course_content);
        // The buttons use INVISIBLE rather than GONE. For example, a ready course with no plan
        // keeps an empty slot where the content button would be, and the start button stays in
        // place.
        btnStart.setVisibility(isReady ? View.VISIBLE : View.INVISIBLE);
        btnContent.setVisibility(hasPlan ? View.VISIBLE : View.INVISIBLE);
        // Visibility and clickability are separate checks. A ready course that cannot yet be
        // entered shows a disabled start button with the waiting label.
        boolean canOpen = StatusUtil.canEntry(courseEntity);
        btnStart.setEnabled(canOpen);
        btnStart.setText(mContext.getString(canOpen ? R.string.start_course : R.string.wait_for_course));
        // Listeners are added on every bind, including rows whose buttons are hidden or disabled.
        helper
                .addOnClickListener(R.id.btn_start_course)
                .addOnClickListener(R.id.btn_course_content);
    }
}
