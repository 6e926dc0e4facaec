/*
 * Displays one custom training plan that is passed in as a Parcelable argument. init reads the
 * plan, fills three header texts from it and loads the sectioned list that getData builds from the
 * plan's categories. The fragment must be created through newInstance so the argument is present.
 * Clicks on certain child views of a course row open CourseApplyActivity, but only for courses
 * with status 0 or 5.
 */
package com.brilafen.student.trainingplan.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.BaseFragment;
import com.brilafen.student.R;
import com.brilafen.student.trainingplan.adapter.TrainingPlanAdapter;
import com.brilafen.student.trainingplan.entity.AllPlanEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanListEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanSection;
import com.brilafen.student.trainingplan.ui.CourseApplyActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomPlanFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the plan and init reads it back.
     */
    public static final String PARAMS_CUSTOM_PLAN = "custom_plan";

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_target_show)
    TextView tvTargetShow;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_week_times)
    TextView tvWeekTimes;

    private AllPlanEntity selectPlan;
    private TrainingPlanAdapter adapter;

    public static CustomPlanFragment newInstance(AllPlanEntity entity) {
        CustomPlanFragment fragment = new CustomPlanFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAMS_CUSTOM_PLAN, entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Arguments exist only when the fragment was created through newInstance; otherwise
        // getArguments returns null and this line throws.
        selectPlan = getArguments().getParcelable(PARAMS_CUSTOM_PLAN);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data and is filled below only when a plan was supplied.
        adapter = new TrainingPlanAdapter(R.layout.item_training_plan_content,R.layout.item_training_plan_head,null);
        rvList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(onItemChildClickListener);
        // With no plan, the header texts and the list stay empty.
        if (selectPlan != null) {
            tvTargetShow.setText(selectPlan.getTarget());
            tvDuration.setText(selectPlan.getDuration());
            tvWeekTimes.setText(getString(R.string.training_plan_custom_week_times, selectPlan.getWeek_times()));
            adapter.setNewData(getData(selectPlan.getList()));

        }
    }


    /**
     * Each category becomes a header section followed by one content section per course. The last
     * course is checked before the first, so a single course is marked last only. Example: three
     * courses give index 0 marked first, index 1 unmarked and index 2 marked last. The flags are
     * set on the course entities themselves, and a null input yields an empty list.
     */
    public List<TrainingPlanSection> getData(List<TrainingPlanListEntity> listEntities) {

        List<TrainingPlanSection> sectionList  = new ArrayList<>();
        if (listEntities != null) {
            for (TrainingPlanListEntity listEntity : listEntities) {
                sectionList.add(new TrainingPlanSection(true, listEntity.getCategory_name(), listEntity.getCategory_id(), listEntity.getIs_order()));
                int index = 0;
                for (TrainingPlanEntity contentEntity : listEntity.getCourse_list()) {
                    if (index == listEntity.getCourse_list().size() - 1) {
                        contentEntity.setLast(true);
                        sectionList.add(new TrainingPlanSection(contentEntity,listEntity.getCategory_id()));
                    } else if (index == 0) {
                        contentEntity.setFirst(true);
                        sectionList.add(new TrainingPlanSection(contentEntity,listEntity.getCategory_id()));
                    } else {
                        sectionList.add(new TrainingPlanSection(contentEntity,listEntity.getCategory_id()));
                    }
                    ++index;
                }
            }
        }
        return sectionList;
    }

    /**
     * Header rows are ignored. A content row opens the apply screen only for status 0 or 5,
     * passing the course id and name as extras.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            TrainingPlanSection item = (TrainingPlanSection) adapter.getItem(position);
            switch (view.getId()){
                case R.id.ll_content_view:
                case R.id.tv_no_content_title:
                case R.id.tv_status:

                    if (!item.isHeader){
                        TrainingPlanEntity contentEntity = item.t;
                        if (contentEntity != null && (contentEntity.getStatus() == 0
                                || contentEntity.getStatus() == 5)){
                            Intent intent = new Intent(getActivity(), CourseApplyActivity.class);
                            intent.putExtra("course_id",contentEntity.getCourse_id());
                            intent.putExtra("name", contentEntity.getName());
                            startActivity(intent);
                        }
                    }
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_plan;
    }

    @Override
    protected void initView(View view) {

    }


}
