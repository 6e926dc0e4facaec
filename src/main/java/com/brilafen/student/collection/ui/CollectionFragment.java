/*
 * Shows the user's favourite courses as a two-column staggered grid, fetched through the presenter
 * ten at a time. The field page holds the number of the page last requested. It is set before each
 * request, and showFavorates and showError read it to decide whether to replace or append the list
 * and how to undo a failed load. Tapping an item opens a detail screen for a result. On RESULT_OK
 * the list is loaded again from the first page.
 */
package com.brilafen.student.collection.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.basic.entity.BasicEntity;
import com.brilafen.student.basic.ui.DetailActivity;
import com.brilafen.student.collection.adapter.CollectionAdapter;
import com.brilafen.student.collection.entity.CollectionEntity;
import com.brilafen.student.collection.presenter.CollectionPresenter;
import com.brilafen.student.collection.presenter.contact.CollectionContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我赞过的 - 课程：收藏的课程两列瀑布流，下拉刷新、上拉加载，每页 10 条。
 * 舞蹈课（course_type 1）进入 CollectionDetailActivity，基本功（2，多段为 3）进入 DetailActivity；
 * 详情页取消收藏后返回 RESULT_OK，列表从第一页重新加载。
 */
public class CollectionFragment extends RxBaseFragment<CollectionPresenter> implements CollectionContact.IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Marks results that come back from either detail screen, so onActivityResult can ignore other
     * requests.
     */
    private static final int REQUEST_DETAIL_CODE = 564;
    private CollectionAdapter mAdapter;
    /**
     * This value must already match the page in flight when a response arrives, because the
     * response callbacks branch on it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initView(View rootView) {
        initRecyclerView();
    }

    /**
     * Loads the first page of ten as soon as the fragment is set up.
     */
    @Override
    protected void init() {
        page = 1;
        mPresenter.getFavorates(page, 10);
    }

    private void initRecyclerView() {
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //防止item换位
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputes which column each item sits in whenever scrolling starts or stops.
                // This closes gaps left once gap handling is turned off.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A zero change duration together with no change animations keeps items from flashing when
        // their data is refreshed.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new CollectionAdapter(R.layout.item_basic_video);
        // The empty view is shown by the adapter whenever it holds no data, for example after the
        // first page returns an empty list.
        mAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_course_empty, null, false));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request fails, showError lowers it
                // again.
                page++;
                mPresenter.getFavorates(page, 10);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getFavorates(page, 10);
            }
        });
    }

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A null entity, for example from a position outside the data, opens nothing.
            CollectionEntity entity = (CollectionEntity) adapter.getItem(position);
            if (entity == null) {
                return;
            }
            Intent intent;
            // Only type 1 passes the whole entity. Every other type opens DetailActivity with a
            // BasicEntity built from the course id alone.
            if (entity.getCourse_type() == 1) {
                intent = new Intent(getActivity(), CollectionDetailActivity.class);
                intent.putExtra(CollectionDetailActivity.REQUEST_PARAMS, entity);
            } else {
                intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra(DetailActivity.REQUEST_PARAMS, new BasicEntity(entity.getCourse_id()));
            }
            startActivityForResult(intent, REQUEST_DETAIL_CODE);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情页里取消了收藏
        if (requestCode == REQUEST_DETAIL_CODE && resultCode == Activity.RESULT_OK) {
            page = 1;
            mPresenter.getFavorates(page, 10);
        }
    }

    @Override
    public void showFavorates(List<CollectionEntity> favorates) {
        // Page 1, whether from init, pull-to-refresh or a returned detail screen, replaces the
        // list. A later page appends to it.
        if (page == 1) {
            refreshLayout.finishRefresh();
            mAdapter.setNewData(favorates);
        } else {
            refreshLayout.finishLoadMore();
            mAdapter.addData(favorates);
        }
        // A page shorter than the page size of ten ends paging. For example, 7 items stop
        // load-more. Exactly 10 items allow one more request, which may come back empty.
        boolean noMoreData = favorates == null || favorates.size() < 10;
        refreshLayout.setNoMoreData(noMoreData);
    }

    @Override
    public void showError(String error) {
        // Undoes the increment made by load-more. For example, a failed page 3 sets page back to
        // 2, so the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
        }
        // Both spinners are stopped because the failing request may have been a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showToast(error);
    }
}
