/*
 * Shows the details of one course. newInstance packs a CourseDetailEntity and a source marker into
 * the fragment's arguments, and init reads them back and fills the teacher photo, name, type,
 * hours, level, time, start date, price, introduction and start tips. When the marker equals
 * "fitness", the same views are relabelled: the time and date rows are hidden, the price shows
 * class coins and the count shows a duration.
 */
package com.brilafen.student.course.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.CourseDetailEntity;
import com.brilafen.student.course.presenter.CourseBriefPresenter;
import com.brilafen.student.course.presenter.contact.CourseBriefContact;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.glide.CircleTransform;

public class CourseBriefFragment extends RxBaseFragment<CourseBriefPresenter> implements CourseBriefContact.IView {
    private static final String REQUEST_PARAMS = "request_params";
    public static final String REQUEST_PARMAS_FITNESS = "from_fitness";
    /**
     * Source marker read from the arguments; only the value "fitness" changes the layout.
     */
    private String fromPage;

    /**
     * Both values travel in the arguments bundle, so they are restored along with the fragment; a
     * null marker leaves the default layout.
     */
    public static CourseBriefFragment newInstance(CourseDetailEntity courseDetailEntity, String fitness) {

        Bundle args = new Bundle();
        args.putParcelable(REQUEST_PARAMS, courseDetailEntity);
        args.putString(REQUEST_PARMAS_FITNESS, fitness);
        CourseBriefFragment fragment = new CourseBriefFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.iv_teacher_photo)
    ImageView ivTeacherPhoto;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_coure_type)
    TextView tvCoureType;
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;
    @BindView(R.id.tv_course_level)
    TextView tvCourseLevel;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.fl_course_introduce)
    FrameLayout flCourseIntroduce;
    @BindView(R.id.tv_coure_introduce)
    TextView tvCoureIntroduce;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.tv_course_start_date)
    TextView tvCourseStartDate;
    @BindView(R.id.tv_start_course_tips)
    TextView tvStartCourseTips;
    @BindView(R.id.tv_target_course_type)
    TextView tvTargetCourseType;
    @BindView(R.id.tv_target_plan_hours)
    TextView tvTargetPlanHours;
    @BindView(R.id.tv_target_coins)
    TextView tvTargetCoins;
    @BindView(R.id.ll_target_time)
    LinearLayout llTargetTime;
    @BindView(R.id.ll_target_date)
    LinearLayout llTargetDate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_brief;
    }

    @Override
    protected void init() {
        fromPage = getArguments().getString(REQUEST_PARMAS_FITNESS);
        CourseDetailEntity courseDetailEntity = getArguments().getParcelable(REQUEST_PARAMS);

        // Without the entity, all views keep their layout defaults.
        if (courseDetailEntity == null) return;

        // The photo is cropped to a circle and shows R.mipmap.ic_photo while loading.
        Glide.with(getActivity()).load(courseDetailEntity.getTch_img()).transform(new CircleTransform(getActivity())).placeholder(R.mipmap.ic_photo).into(ivTeacherPhoto);
        tvTeacherName.setText(courseDetailEntity.getTch_name());
        tvCoureType.setText(courseDetailEntity.getClass_type());
        tvCourseCount.setText(getString(R.string.unit_course_tag_without_level, courseDetailEntity.getPlan_hours()));
        tvCourseLevel.setText(courseDetailEntity.getLevel());
        tvCourseTime.setText(FDUtil.getCourseTime(getActivity(),courseDetailEntity.getTime_section()));
        // start_time is formatted as year-month-day by CalendarUtil before it goes into the string
        // template.
        tvCourseStartDate.setText(getString(R.string.unit_start_course_time, CalendarUtil.format(courseDetailEntity.getStart_time(), "yyyy-MM-dd")));
        // The default price is plan_coins; the fitness branch below overwrites it with
        // class_coins, and likewise overwrites the hours count with the duration.
        tvCoursePrice.setText(getString(R.string.unit_bean, courseDetailEntity.getPlan_coins()));
        // The introduction shows for class_person 1 whatever the description, or on the fitness
        // page when the description is not empty. Example: class_person 2 from the fitness page
        // with an empty description hides it.
        if (courseDetailEntity.getClass_person() == 1 || ("fitness".equals(fromPage) && !TextUtils.isEmpty(courseDetailEntity.getDesc()))){
            flCourseIntroduce.setVisibility(View.VISIBLE);
            tvCoureIntroduce.setText(Html.fromHtml(courseDetailEntity.getDesc()));
        }else{
            flCourseIntroduce.setVisibility(View.GONE);
        }
        // class_msg is rendered as HTML, so markup in it becomes styled text.
        tvStartCourseTips.setText(Html.fromHtml(courseDetailEntity.getClass_msg()));

        if ("fitness".equals(fromPage)){
            // Fixed label texts replace the default captions of the type, hours and price rows.
            tvTargetCourseType.setText("类型：");
            tvTargetPlanHours.setText("时长：");
            tvTargetCoins.setText("舞豆：");
            llTargetTime.setVisibility(View.GONE);
            llTargetDate.setVisibility(View.GONE);
            tvCoursePrice.setText(getString(R.string.unit_bean, courseDetailEntity.getClass_coins()));
            tvCourseCount.setText(getString(R.string.fitness_duration, courseDetailEntity.getDuration()));
        }
    }

}
