/*
 * Shows the changed courses in a RecyclerView inside a pull-to-refresh layout and loads five
 * entries per page through the presenter. A refresh resets to page one and replaces the list,
 * while a load-more moves to the next page and appends to it. showList and showError both read the
 * shared page field to decide whether to finish a refresh or a load-more, so page has to match the
 * request that is still in flight.
 */
package com.brilafen.student.course.ui;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.course.adapter.ChangedCoursesAdapter;
import com.brilafen.student.course.entity.ChangedCourseEntity;
import com.brilafen.student.course.presenter.ChangedCoursesPresenter;
import com.brilafen.student.course.presenter.contact.ChangedCoursesContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChangedCoursesActivity extends RxBaseActivity<ChangedCoursesPresenter> implements ChangedCoursesContact.IView {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ChangedCoursesAdapter mAdapter;
    private List<ChangedCourseEntity> changedCourseEntities;

    /**
     * Starts at 0, but the automatic refresh at the end of initRecyclerView sets it to 1, so the
     * first request asks for page 1.
     */
    private int page = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_changed_courses;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void init() {
        tvTitle.setText(getString(R.string.course_cost));
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // showList edits this list in place and then notifies the adapter it was given to, rather
        // than passing the adapter a new list.
        changedCourseEntities = new ArrayList<>();
        mAdapter = new ChangedCoursesAdapter(R.layout.item_changed_course, changedCourseEntities);
        recyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Advanced before the request and rolled back in showError when it fails, so a retry
                // asks for the same page.
                page++;
                mPresenter.getChangedCourses(page, 5);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getChangedCourses(page, 5);
            }
        });
        // Fires onRefresh, which requests page 1, so the screen fills without any user action.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showList(List<ChangedCourseEntity> list) {
        boolean b = true;
        // Page 1 means the response answers a refresh, so the old entries are dropped. Any other
        // page is a load-more whose entries are appended after them.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            changedCourseEntities.clear();
        } else {
            smartRefreshLayout.finishLoadMore();
        }

        // A page shorter than the requested size of 5 is taken as the last one. Three entries turn
        // load-more off, while exactly five keep it on, even if the next page turns out to be
        // empty.
        if (list == null || list.size() < 5) b = true;
        else b = false;

        smartRefreshLayout.setNoMoreData(b);
        if (list != null)
            changedCourseEntities.addAll(list);
        mAdapter.notifyDataSetChanged();
        // A new empty-state view is inflated and set on every response, including responses that
        // contain entries.
        mAdapter.setEmptyView(getEmpty());
    }

    private View getEmpty() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_change_course, null, false);
        return view;
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
        // A failed refresh leaves page at 1 and keeps the current entries. A failed load-more
        // steps page back, for example from 3 to 2, so the next scroll requests page 3 again.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            mAdapter.setEmptyView(getEmpty());
        } else {
            page--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
        }
    }
}
