/*
 * Shows the user's collected short videos in a two-column staggered grid with pull-to-refresh and
 * load-more. init builds the list and asks the presenter for page 1. Each refresh or load-more
 * gesture changes the shared page field and requests that page. The presenter's reply then lands
 * in rpUgcCollectList or rpFailure, which read the same page field to decide whether to replace or
 * append and which spinner to stop. A tapped item opens UgcInfoActivity with its video id.
 */
package com.brilafen.student.collection.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import com.brilafen.student.collection.adapter.UgcCollectAdapter;
import com.brilafen.student.collection.presenter.CollectFindPresenter;
import com.brilafen.student.collection.presenter.contact.CollectFindContract;
import com.brilafen.student.ugc.entity.UgcVideoEntity;
import com.brilafen.student.ugc.ui.UgcInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CollectFindFragment
        extends RxBaseFragment<CollectFindPresenter>
        implements CollectFindContract.IView {

    @BindView(R.id.collect_ugc_rv)
    RecyclerView ugcRv;
    @BindView(R.id.collect_ugc_srl)
    SmartRefreshLayout ugcSrl;
    private UgcCollectAdapter mAdapter;
    /**
     * Page last requested, 1-based; it must still hold that page when the reply arrives, since the
     * reply handlers branch on it.
     */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_find;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void init() {
        initRv();
        // initRv runs first because the reply handlers use mAdapter and the refresh listener it
        // sets up.
        mPresenter.queryCollectUgcList(page, 10);
    }

    private void initRv() {

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, items are not moved between columns automatically, so the scroll
        // listener below forces it instead.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ugcRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each scroll state change makes the layout manager recompute which column each
                // item sits in.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });

        ((DefaultItemAnimator) ugcRv.getItemAnimator())
                .setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) ugcRv.getItemAnimator())
                .setSupportsChangeAnimations(false);

        // A zero change duration, added to the disabled change animations above, makes updated
        // items redraw at once without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = ugcRv.getItemAnimator();
        itemAnimator.setChangeDuration(0);

        ugcRv.setLayoutManager(staggeredGridLayoutManager);

        // The adapter starts with no data; rows arrive through setNewData or addData.
        mAdapter = new UgcCollectAdapter(null);
        ugcRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(itemClickListener);

        page = 1;
        // The inflated view is cast to TextView, so the layout's root must be a TextView.
        TextView emptyView = (TextView) View.inflate(getActivity(), R.layout.empty_talk_layout, null);
        emptyView.setPadding(0, 0, 0, 0);
        emptyView.setText("暂无内容");
        mAdapter.setEmptyView(emptyView);

        ugcSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request; if it fails, rpFailure steps it back.
                page++;
                mPresenter.queryCollectUgcList(page, 10);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list rather than append to it.
                page = 1;
                mPresenter.queryCollectUgcList(page, 10);
            }
        });

    }

    @Override
    public void rpFailure(String msg) {
        ToastUtil.showToast(msg);
        // Only the spinner for the current gesture is stopped: refresh on page 1, load-more
        // otherwise.
        if (page == 1) {
            ugcSrl.finishRefresh();
        } else {
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again, e.g. a failed page 3 leaves page at 2 and the retry requests 3.
            page--;
            ugcSrl.finishLoadMore();
        }

    }

    @Override
    public void rpUgcCollectList(List<UgcVideoEntity> entities) {

        // Page 1 replaces the whole list; later pages are appended below the existing items.
        if (page == 1) {
            ugcSrl.finishRefresh();
            mAdapter.setNewData(entities);
        } else {
            ugcSrl.finishLoadMore();
            mAdapter.addData(entities);
        }

        // Fewer than 10 rows means this was the last page, since 10 is the limit sent with every
        // request; e.g. 7 rows on page 3 stops further loading, and a null list counts the same
        // way.
        boolean noMoreData = entities == null || entities.size() < 10;

        if (noMoreData) {
            ugcSrl.finishLoadMoreWithNoMoreData();
        }

    }

    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The item is cast to UgcVideoEntity, which holds as long as the adapter is filled
            // only through rpUgcCollectList.
            UgcVideoEntity item = (UgcVideoEntity) adapter.getItem(position);
            Intent intent = new Intent(getActivity(), UgcInfoActivity.class);
            // The video id is passed under the "ugc_info_key" extra, so UgcInfoActivity must read
            // that same key.
            intent.putExtra("ugc_info_key", item.getVideo_id());
            startActivity(intent);
        }
    };
}
