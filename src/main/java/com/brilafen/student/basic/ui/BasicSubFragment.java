/*
 * Shows one tab's items as a paged two-column staggered grid with pull-to-refresh and load-more.
 * The tab's TabEntity travels in the fragment arguments and supplies the grade id for every
 * request. The page counter is shared state: refresh resets it to 1, load-more advances it before
 * asking the presenter, and the result or error callbacks read it to decide between replacing and
 * appending, or to roll it back. A page of fewer than 10 items ends load-more.
 */
package com.brilafen.student.basic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.basic.adapter.BasicFlowableAdapter;
import com.brilafen.student.basic.entity.BasicEntity;
import com.brilafen.student.basic.presenter.BasicSubPresenter;
import com.brilafen.student.basic.presenter.contact.BasicSubContact;
import com.brilafen.student.main.entity.TabEntity;
import com.brilafen.student.util.AnalyticsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BasicSubFragment extends RxBaseFragment<BasicSubPresenter> implements BasicSubContact.IView{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Argument key under which newInstance stores the tab and initRecyclerView reads it.
     */
    private static final String TAB_PARAMS = "basic_sub_fragment_params";
    private final String TAG = getClass().getSimpleName();
    private BasicFlowableAdapter mAdapter;
    /**
     * One-based page number of the latest request; each request asks for 10 items.
     */
    private int page = 1;
    private TabEntity mTabEntity;

    /**
     * Passing the tab through the arguments bundle, not a field, keeps it available when the
     * fragment is recreated.
     */
    public static BasicSubFragment newInstance(TabEntity tabEntity){
        BasicSubFragment basicSubFragment = new BasicSubFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TAB_PARAMS, tabEntity);
        basicSubFragment.setArguments(bundle);
        return basicSubFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basic_category;
    }

    @Override
    protected void initView(View rootView) {
        initRecyclerView();
    }

    private void initRecyclerView(){
        // init and both refresh callbacks read the grade id from mTabEntity, so it must be set
        // here first.
        mTabEntity = getArguments().getParcelable(TAB_PARAMS);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reassigning items to spans on each scroll state change keeps the two columns
                // from leaving gaps after item heights change.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and no change duration, notifyDataSetChanged redraws items in
        // place without a fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new BasicFlowableAdapter(R.layout.item_basic_video);
        // Shown by the adapter while it holds no items.
        mAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_course_empty, null, false));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; showError steps it back if the request fails.
                page++;
                mPresenter.getBasicList(mTabEntity.getGrade_id(), page, 10);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showVideoList replace the list instead of appending.
                page = 1;
                mPresenter.getBasicList(mTabEntity.getGrade_id(), page, 10);
            }
        });
    }

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Only positions from 0 to size minus 1 open the detail screen; a click outside that
            // range is ignored.
            if (position >= 0 && position <= adapter.getData().size() - 1) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("request_params", (BasicEntity) adapter.getItem(position));
                startActivity(intent);
                AnalyticsUtils.onSimpleDanceListItemEvent(getActivity(), (BasicEntity) adapter.getItem(position));
            }
        }
    };

    @Override
    protected void init() {
        page = 1;
        mPresenter.getBasicList(mTabEntity.getGrade_id(),page, 10);
    }

    @Override
    public void showVideoList(List<BasicEntity> basicEntities) {
        boolean isEmpty = false;
        // Page 1 replaces the data and ends a refresh; later pages are appended and end a
        // load-more.
        if (page == 1){
            refreshLayout.finishRefresh();
            mAdapter.setNewData(basicEntities);
        }else {
            refreshLayout.finishLoadMore();
            mAdapter.addData(basicEntities);
        }
        // A full page of 10 means more may follow; for example page 3 returning 7 items, or null,
        // ends load-more with no more data.
        if (basicEntities != null && basicEntities.size() >= 10){
            isEmpty = false;
        }else {
            isEmpty = true;
        }
        if (isEmpty){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        // A failed later page is stepped back, so the next load-more asks for the same page again;
        // page 1 stays at 1.
        if (page == 1){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
            page--;
        }
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each tab page reports its own start and end under TAG.
        Analytics.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        Analytics.onPageEnd(TAG);
        super.onPause();
    }
}
