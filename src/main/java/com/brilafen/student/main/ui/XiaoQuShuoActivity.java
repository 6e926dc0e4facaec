/*
 * Shows a two-column staggered grid of videos for a fixed TabEntity, fetched from XiaoQSPresenter
 * ten per page, with pull-to-refresh and load-more. The shared page counter decides in
 * showIndexList whether results replace or extend the grid, and showError rolls it back after a
 * failed load-more. Tapping an item hands the current list, the tapped position and the page to
 * CourseDetailListActivity. When that screen returns, the list and page it sends back replace the
 * local ones, so paging continues from there.
 */
package com.brilafen.student.main.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.main.adapter.FlowableAdapter;
import com.brilafen.student.main.entity.ExtraEntity;
import com.brilafen.student.main.entity.TabEntity;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.presenter.XiaoQSPresenter;
import com.brilafen.student.main.presenter.contact.XiaoQSContact;
import com.brilafen.student.util.AnalyticsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class XiaoQuShuoActivity extends RxBaseActivity<XiaoQSPresenter> implements XiaoQSContact.IView {

    private int page = 1;
    /**
     * Sent empty with each request and passed on unchanged to the detail screen.
     */
    private String level = "";

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_white_title)
    TextView tvWhiteTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TabEntity tabEntity;
    private FlowableAdapter mFlowableAdapter;


    @Override
    protected int getContentViewId() {
        return R.layout.avtivity_xiaoqushuo_list;
    }

    @Override
    protected void init() {
        tvWhiteTitle.setText("小趣说");
        // Its series and grade ids are what getIndexListData sends with every request.
        tabEntity = new TabEntity(4000000, 300008, "小趣说");
        //适配竖屏布局
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //防止item换位
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Reassigning spans whenever scrolling changes state works with GAP_HANDLING_NONE to keep
        // items from jumping between columns.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off and their duration is zero, so the full redraws after each
        // load do not make items flash.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        mFlowableAdapter = new FlowableAdapter(R.layout.item_flow_video);
        recyclerView.setAdapter(mFlowableAdapter);
        mFlowableAdapter.setOnItemClickListener(mOnItemClickListener);
        page = 1;
        // Requests page 1 before the empty view and refresh listener are installed.
        getIndexListData();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_video_empty, null, false);
        mFlowableAdapter.setEmptyView(view);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    private void getIndexListData() {
        // The page size 10 here matches the under-10 test in showIndexList.
        mPresenter.getIndexList(tabEntity.getSeries_id(), tabEntity.getGrade_id(), page, 10, level);
    }

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent toFlowableDetailIntent = new Intent(XiaoQuShuoActivity.this, CourseDetailListActivity.class);
            // Passes the full current data, the tapped position and the current page along with
            // tabEntity and level. Request code 10021 is what onActivityResult matches to pick up
            // the returned list.
            toFlowableDetailIntent.putExtra("request_extra_params", new ExtraEntity(mFlowableAdapter.getData(), 1, position, page, tabEntity, null, 0, level));
            startActivityForResult(toFlowableDetailIntent, 10021);
            AnalyticsUtils.onVideoClickEvent(XiaoQuShuoActivity.this, (VideoEntity) adapter.getItem(position));
        }
    };

    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Raises page first so showIndexList appends the result; showError lowers it again if
            // the request fails.
            page = page + 1;
            getIndexListData();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            getIndexListData();
        }
    };

    @Override
    public void showIndexList(List<VideoEntity> videoEntities) {
        if (page == 1) {
            refreshLayout.finishRefresh();
            mFlowableAdapter.setNewData(videoEntities);
        } else {
            mFlowableAdapter.addData(videoEntities);
            refreshLayout.finishLoadMore();
        }
        boolean noMore = (videoEntities == null || videoEntities.size() < 10);
        refreshLayout.setNoMoreData(noMore);
        mFlowableAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String s) {
        ToastUtil.showToast(s);
        // page above 1 can only come from a load-more, because refresh resets it to 1. For
        // example, a failed page 4 goes back to 3 and only the load-more state is ended.
        if (page > 1) {
            page = page - 1;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 10021) //表示哪个请求返回
        {
            ExtraEntity extraEntity = data.getParcelableExtra("request_extra_params");
            if (extraEntity != null) {
                mFlowableAdapter.setNewData(extraEntity.getVideoEntities());
                page = extraEntity.getCurListPage();
            }
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
