/*
 * Shows a paged list of courses for one category received in the intent, with pull-to-refresh and
 * load-more. The refresh listener, the result callback and showError share page and perPage. A
 * refresh resets page to 1 and a load-more increments it, and showClassCourseInfo uses page to
 * choose between replacing and appending the data. Tapping a card asks the presenter for a course
 * record, which returns through showCourseRecord, opens the detail screen, or shows a toast,
 * depending on schedule type and status.
 */
package com.brilafen.student.course.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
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
import com.brilafen.student.course.adapter.FitnessCourseListAdapter;
import com.brilafen.student.course.entity.AlreadyCourseList;
import com.brilafen.student.course.entity.FitnessCourseEntity;
import com.brilafen.student.course.presenter.FitnessCourseListPresenter;
import com.brilafen.student.course.presenter.contact.FitnessCourseListContact;
import com.brilafen.student.main.ui.FitnessDetailActivity;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.DoubleConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FitnessCourseListActivity extends RxBaseActivity<FitnessCourseListPresenter>
        implements FitnessCourseListContact.IView {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private FitnessCourseListAdapter listAdapter;
    private FitnessCourseEntity fitnessCourseEntity;
    /**
     * One-based number of the last page requested; while it is 1, the next result replaces the
     * list instead of appending to it.
     */
    private int page = 1;
    /**
     * Page size sent to the presenter; a result shorter than this ends load-more.
     */
    private int perPage = 10;
    private int selectPosition ;

    /**
     * Intent key for the parcelable category entity that init requires.
     */
    public static String REQUEST_ENTITY = "request_entity";

    @Override
    protected void init() {
        fitnessCourseEntity = getIntent().getParcelableExtra(REQUEST_ENTITY);
        // Without the category entity, init returns before the adapter and listeners exist, which
        // leaves the screen empty.
        if (fitnessCourseEntity == null) return;
        tvTitle.setText(fitnessCourseEntity.getCategory_name());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new FitnessCourseListAdapter(R.layout.item_fitness_activity_course_list);
        rvList.setAdapter(listAdapter);
        // A child-click listener only receives clicks from child views the adapter registers, and
        // the handler acts only on rl_card_view.
        listAdapter.setOnItemChildClickListener(mOnItemClickListener);
        TextView emptyView = (TextView) LayoutInflater.from(FitnessCourseListActivity.this).inflate(R.layout.empty_text_layout, null);
        listAdapter.setEmptyView(emptyView);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request; if that request fails while loading,
                // showError rolls it back.
                page ++ ;
                mPresenter.getClassCourseInfo(page, perPage, fitnessCourseEntity.getCategory_id());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getClassCourseInfo(page, perPage, fitnessCourseEntity.getCategory_id());
            }
        });
        mPresenter.getClassCourseInfo(page, perPage, fitnessCourseEntity.getCategory_id());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitness_course_list;
    }

    /**
     * Returns the activity itself as the Context for the presenter's view contract.
     */
    @Override
    public Context getContext() {
        return FitnessCourseListActivity.this;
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
    public void showError(String error) {
        ToastUtil.showToast(error);
        // Only a failed load-more rolls page back: for example, page 3 failing in the Loading
        // state becomes 2, so the next pull-up asks for page 3 again; a failed first load keeps
        // page at 1.
        if (smartRefreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        // Both finish calls run because either state may be active; false marks the operation as
        // failed.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    private BaseQuickAdapter.OnItemChildClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            AlreadyCourseList alreadyCourseList = (AlreadyCourseList) adapter.getItem(position);
            // Type 5 and other types both fetch a record for status 4 or 5; for any other status,
            // type 5 shows a toast and other types open FitnessDetailActivity.
            if (R.id.rl_card_view == view.getId()) {
                if (alreadyCourseList.getSchedule_type() == 5) {
                    if (alreadyCourseList.getStatus() == 5 || alreadyCourseList.getStatus() == 4){
                        mPresenter.getCourseRecord(alreadyCourseList.getTch_schedule_id());
                    }else{
                        ToastUtil.showToast("暂无详情");
                    }
                } else {
                    if (alreadyCourseList.getStatus() == 5 || alreadyCourseList.getStatus() == 4){
                        mPresenter.getCourseRecord(alreadyCourseList.getTch_schedule_id());
                    }else{
                        Intent intent = new Intent(FitnessCourseListActivity.this, FitnessDetailActivity.class);
                        intent.putExtra("tch_schedule_id", alreadyCourseList.getTch_schedule_id());
                        startActivity(intent);
                    }
                }
            }
        }
    };

    @Override
    public void showClassCourseInfo(List<AlreadyCourseList> data) {
        // Page 1 replaces the list and ends the refresh; later pages append and end the load-more.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            listAdapter.setNewData(data);
        } else {
            listAdapter.addData(data);
            listAdapter.notifyDataSetChanged();
            smartRefreshLayout.finishLoadMore();
        }
        // A page shorter than perPage disables load-more: with perPage 10, a page of 7 stops it,
        // while exactly 10 leaves it on even if the next page turns out empty.
        boolean noMore = data == null || data.size() < perPage;
        if (noMore) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void cancelCourseSuccess() {
        mPresenter.changeStatus(listAdapter, selectPosition);
    }

    @Override
    public void showCourseRecord(int tch_schedule_id) {
        Intent intent = new Intent(FitnessCourseListActivity.this, RecordCourseActivity.class);
        intent.putExtra("request_tch_schedule_id", tch_schedule_id);
        startActivity(intent);
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    private void cancelCourseDialog(int stu_schedule_id) {
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(FitnessCourseListActivity.this)
                .setTitle(getString(R.string.fitness_toast))
                .setTipMain(getString(R.string.fitness_cancel_course))
                .setPositive(getString(R.string.fitness_confirm))
                .setNavigate(getString(R.string.fitness_cancel))
                .setmClickListener(new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View v) {
                        mPresenter.getCancelCourse(stu_schedule_id);
                    }

                    @Override
                    public void onNavigate(View v) {

                    }
                })
                .build().show();
    }

}
