/*
 * Shows a paged list of course sessions for one course, whose name and id come from the launching
 * intent. The presenter is asked for pages of 10. Its replies arrive in rpCourseList or rpFailure,
 * which read the shared page counter to choose between replacing and appending the list, and which
 * pull indicator to stop. Pull-to-refresh resets the counter to 1, and load-more raises it before
 * the request is sent. Tapping a row opens the session's detail screen and logs an analytics
 * event.
 */
package com.brilafen.student.trainingplan.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.main.ui.FitnessDetailActivity;
import com.brilafen.student.trainingplan.adapter.CourseApplyListAdapter;
import com.brilafen.student.trainingplan.contract.CourseApplyContract;
import com.brilafen.student.trainingplan.entity.CourseApplyEntity;
import com.brilafen.student.trainingplan.presenter.CourseApplyPresenter;
import com.brilafen.student.util.AnalyticsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 课程报名-列表
 */
public class CourseApplyActivity extends RxBaseActivity<CourseApplyPresenter> implements CourseApplyContract.IView {

    /**
     * Used as the page name for the analytics page start and end calls.
     */
    private final String TAG=getClass().getSimpleName();

    /**
     * 跳转携带参数- 课程名称
     */
    public static final String REQUEST_NAME="name";

    /**
     * 跳转携带参数- 课程id
     */
    public static final String REQUEST_COURSE_ID="course_id";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.courseApply_rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.courseApply_srl_refresh)
    SmartRefreshLayout srlRefresh;

    private CourseApplyListAdapter listAdapter;

    private String name;
    private int courseId;

    /**
     * 1-based page number shared by the listener and the response callbacks. Page 1 means a fresh
     * list, and any higher page means an append.
     */
    private int page = 1;
    private int selectPosition = -1;

    @Override
    protected void init() {
        name = getIntent().getStringExtra(REQUEST_NAME);
        // Falls back to 0 when the intent carries no course id, and that 0 is still sent to the
        // presenter.
        courseId = getIntent().getIntExtra(REQUEST_COURSE_ID,0);

        tvTitle.setText(name);
        initRv();
        // The page size 10 here must match the size check in rpCourseList, which uses it to detect
        // the last page.
        mPresenter.queryCourseList(page, 10,courseId);
    }

    private void initRv() {
        srlRefresh.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter=new CourseApplyListAdapter(R.layout.item_course_apply_list_v1);

        rvCourse.setAdapter(listAdapter);
        // The empty view is shown by the adapter whenever the list holds no items, for example
        // when the first page comes back empty.
        listAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_training_plan_empty,null,false));
        listAdapter.setOnItemClickListener(onItemClickListener);
    }


    @OnClick(R.id.ibtn_back)
    public void onClick() {
        finish();
    }

    @Override
    public Context getContext() {
        return CourseApplyActivity.this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_apply;
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void rpFailure(String errorMessage) {
        ToastUtil.showToast(errorMessage);
        // A failed first page only stops the refresh spinner. A failed later page also lowers
        // page, for example from 3 back to 2, so the next load-more asks for page 3 again.
        if(page==1){
            srlRefresh.finishRefresh();
        }else{
            page-=1;
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void rpCourseList(List<CourseApplyEntity> list) {
        // Page 1 replaces everything, which also clears the results of an earlier refresh. Later
        // pages are appended to the end.
        if(page==1){
            srlRefresh.finishRefresh();
            listAdapter.setNewData(list);
        }else{
            listAdapter.addData(list);
            listAdapter.notifyDataSetChanged();
            srlRefresh.finishLoadMore();
        }
        // A null or short page ends paging. For example, 7 items for page 2 means there is no page
        // 3, so load-more is switched off until the next refresh.
        if(list==null||list.size()<10){
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    BaseQuickAdapter.OnItemClickListener onItemClickListener=new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // The item is cast to the entity type and null-checked before its schedule id is read.
            CourseApplyEntity itemEntity=(CourseApplyEntity) adapter.getItem(position);
            if(itemEntity!=null){
                Intent intent=new Intent(CourseApplyActivity.this, FitnessDetailActivity.class);
                intent.putExtra("tch_schedule_id",itemEntity.getTch_schedule_id());
                intent.putExtra("from_page","from_CourseApplyActivity");
                // Request code 11024 is not checked when a result comes back, because
                // onActivityResult only calls super.
                startActivityForResult(intent,11024);
            }

            // Logged on every tap, even when no item was found at that position.
            AnalyticsUtils.onCustomPlanAppoint(CourseApplyActivity.this);
        }
    };

    OnRefreshLoadMoreListener onRefreshLoadMoreListener=new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // page is raised before the request is sent; rpFailure lowers it again if the
            // request fails.
            page+=1;
            mPresenter.queryCourseList(page, 10,courseId);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Only page is reset here. The list itself is replaced when rpCourseList sees page 1.
            page=1;
            mPresenter.queryCourseList(page,10,courseId);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
        Analytics.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd(TAG);
        Analytics.onPause(this);
    }
}
