/*
 * Lists the student's courses in pages of ten. The page counter starts at 1; pull-to-refresh
 * resets it to 1 and load-more advances it, each time requesting that page from the presenter,
 * which answers through showMyCourseList or showError. Page 1 replaces the adapter's data and
 * later pages append to it, and a short page marks the end of the list. Tapping a row opens
 * MyCourseDetailActivity for that course.
 */
package com.brilafen.student.course.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.course.adapter.ManageCourseAdapter;
import com.brilafen.student.course.entity.ManagerCourseEntity;
import com.brilafen.student.course.presenter.CourseAllPresenter;
import com.brilafen.student.course.presenter.contact.CourseAllContract;
import com.brilafen.student.util.AnalyticsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CourseAllFragment extends RxBaseFragment<CourseAllPresenter> implements CourseAllContract.IView{
    private final String TAG = getClass().getSimpleName();

    /**
     * One-based page of the last request; the refresh listener, the result callback and the error
     * path all read or change it.
     */
    private int page = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ManageCourseAdapter mAdapter;

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The row's entity supplies the course name for the analytics event and the two plan
            // ids passed as extras to the detail screen.
            ManagerCourseEntity courseEntity = (ManagerCourseEntity) adapter.getItem(position);

            AnalyticsUtils.onBuycourseInfoEvent(getActivity(),  courseEntity.getCourse_name());

            Intent intent = new Intent(getActivity(), MyCourseDetailActivity.class);
            intent.putExtra("request_my_course_params", courseEntity.getTch_course_plan_id());
            intent.putExtra("request_stu_course_plan_id", courseEntity.getStu_course_plan_id());
            startActivity(intent);
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        Analytics.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        Analytics.onPageEnd(TAG);

        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_all;
    }

    @Override
    protected void init() {
        initRecyclerView();
    }

    @Override
    protected void initView(View view) {

    }

    private void initRecyclerView() {
        mAdapter = new ManageCourseAdapter(R.layout.item_appointment_course);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(mOnItemClickListener);

        // Inflated without a parent and handed to the adapter as the view it shows when the list
        // has no items.
        TextView tvView=(TextView) LayoutInflater.from(getActivity()).inflate(R.layout.empty_text_layout,null);
        mAdapter.setEmptyView(tvView);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, load-more sets page to 3 and requests
                // 10 items from it.
                page++;
                mPresenter.getMyCourseList(page,10);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                mPresenter.getMyCourseList(page,10);
            }
        });

        // First load of page 1, run once when the fragment initialises.
        mPresenter.getMyCourseList(page,10);
    }

    @Override
    public void showMyCourseList(List<ManagerCourseEntity> appointmentCourses) {
        // The page value decides whether the results replace or extend the list and which
        // indicator is finished.
        if (1 == page) {
            smartRefreshLayout.finishRefresh();
            mAdapter.setNewData(appointmentCourses);
        } else {
            smartRefreshLayout.finishLoadMore();
            mAdapter.addData(appointmentCourses);
        }

        Boolean mNoMore = false;
        // A null result or fewer than 10 items means there is nothing further to load. Example: 7
        // items on page 2 turns load-more off until a refresh returns a full page.
        if(appointmentCourses == null || appointmentCourses.size() < 10){
            mNoMore = true;
        }
        smartRefreshLayout.setNoMoreData(mNoMore);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
        // The refresh indicator is ended; a failed load-more also ends load-more and steps the page back.
        smartRefreshLayout.finishRefresh();
        // Example: a failed request for page 3 sets page back to 2, so the next load-more asks for
        // page 3 again.
        if (page > 1) {
            smartRefreshLayout.finishLoadMore();
            page--;
        }
    }

}
