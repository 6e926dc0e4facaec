/*
 * Lists the logged-in user's companion sessions with pull-to-refresh and load-more paging. The
 * page field is shared state: refresh sets it to 1 and load-more increments it. showCompanionList
 * and showErro read it to decide whether a result replaces or extends the list, and which
 * indicator to close. With no user logged in, the list starts with the empty view and both
 * gestures close at once. Item buttons open the course plan text or the detail screen for that
 * session.
 */
package com.brilafen.student.companion.ui;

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
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.companion.adapter.CompanionListAdapter;
import com.brilafen.student.companion.entity.CompanionEntity;
import com.brilafen.student.companion.presenter.CompanionPresenter;
import com.brilafen.student.companion.presenter.contact.CompanionContact;
import com.brilafen.student.course.ui.CoursePlanActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的陪练
 */
public class CompanionListActivity extends RxBaseActivity<CompanionPresenter> implements CompanionContact.IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private CompanionListAdapter mAdapter;
    /**
     * Passed to the adapter in init; click callbacks index this list by adapter position.
     */
    private List<CompanionEntity> companionEntities;

    /**
     * Starts at 0, and the first refresh sets it to 1; a result arriving while it is still 0 is
     * handled as a load-more page.
     */
    private int page = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_companion_list;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void init() {
        tvTitle.setText(getString(R.string.fd_my_companion_list));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        companionEntities = new ArrayList<>();
        mAdapter = new CompanionListAdapter(R.layout.item_companion, companionEntities);
        mAdapter.setOnItemChildClickListener(mItemChildClickListener);
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A logged-out user has nothing to page through, so the footer closes and is
                // marked as having no more data.
                if (GlobalSetting.isUserLogin()) {
                    page++;
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (GlobalSetting.isUserLogin()) {
                    // Resetting to 1 makes the next showCompanionList clear the list before adding
                    // the new page.
                    page = 1;
                } else {
                    smartRefreshLayout.finishRefresh();
                }
            }
        });

        if (GlobalSetting.isUserLogin()) {
            // autoRefresh triggers onRefresh, so page is already 1 when the first result arrives.
            smartRefreshLayout.autoRefresh();
        } else {
            mAdapter.setEmptyView(getEmptyView());
        }
    }

    private View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_companion_empty, null);
    }


    @Override
    public void showCompanionList(List<CompanionEntity> list) {
        // Example: with page 1 and 8 old items, the list is cleared and the refresh indicator
        // closes; with page 2, the old items stay and only the load-more indicator closes.
        if (page == 1) {
            companionEntities.clear();
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        if (list != null) {
            companionEntities.addAll(list);
        }
        // The empty view is set only when nothing at all is held, for example after a refresh
        // returns an empty or null list.
        if (null == companionEntities || companionEntities.size() == 0) {
            mAdapter.setEmptyView(getEmptyView());
        }
        // A page of fewer than 5 items counts as the last one: 3 items turn load-more off, 5 items
        // leave it on, and a null list also turns it off.
        boolean noMoreData = (list == null || list.size() < 5);
        smartRefreshLayout.setNoMoreData(noMoreData);//关闭上拉加载
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErro(String msg) {
        ToastUtil.showToast(msg);
        // On a failed refresh the empty view is installed, and the adapter shows it only if the
        // list holds no items.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            mAdapter.setEmptyView(getEmptyView());
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        // Any error turns load-more off until a later successful result sets it again.
        smartRefreshLayout.setNoMoreData(true);//关闭上拉加载

    }

    @OnClick(R.id.ibtn_back)
    public void onBackClick(View view) {
        finish();
    }

    private BaseQuickAdapter.OnItemChildClickListener mItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            CompanionEntity companionEntity = companionEntities.get(position);
            Intent intent;
            switch (view.getId()) {
                case R.id.btn_view_course_content:
                    intent = new Intent(CompanionListActivity.this, CoursePlanActivity.class);
                    intent.putExtra("course_plan_text", companionEntity.getSchedule_plan());
                    startActivity(intent);
                    break;
                case R.id.btn_view_comment://查看点评
                    // The new flag is cleared on the entity and the row redrawn before the detail
                    // screen opens, so the marker is gone when the user returns.
                    if (companionEntity.isIs_new()) {
                        companionEntity.setIs_new(false);
                        mAdapter.notifyItemChanged(position);
                    }

                    //查看点评
                    intent = new Intent(CompanionListActivity.this, CompanionDetailActivity.class);
                    intent.putExtra("compainion_entity_params", companionEntity);
                    startActivity(intent);
                    break;
            }
        }
    };
}
