/*
 * Shows a two-column grid of video items for one sort type, paging through the presenter's
 * queryVideoList results with pull-to-refresh and load-more. The page counter is shared state:
 * page 1 replaces the adapter's data, higher pages append, and a failed load-more rolls the
 * counter back. Tapping an item opens UgcDetailListActivity with the current list, position, page
 * and sort type. When that screen returns a list and page, they replace the grid's data and
 * counter.
 */
package com.brilafen.student.ugc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.ugc.adapter.UgcAdapter;
import com.brilafen.student.ugc.contract.UgcContract;
import com.brilafen.student.ugc.entity.UgcInfoEntity;
import com.brilafen.student.ugc.entity.UgcVideoEntity;
import com.brilafen.student.ugc.presenter.UgcPresenter;
import com.brilafen.student.util.AnalyticsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class UgcFragment extends RxBaseFragment<UgcPresenter> implements UgcContract.IView {
    /**
     * Bundle key for the sort type; init reads it back with a default of 0.
     */
    public static final String UGC_SORT_TYPE = "ugc_sort_type";
    @BindView(R.id.ugc_rv)
    RecyclerView ugcRv;
    @BindView(R.id.ugc_srl)
    SmartRefreshLayout ugcSrl;
    private UgcAdapter ugcAdapter;
    /**
     * Factory used so the sort type reaches init through the arguments bundle, which init reads
     * without a null check.
     */
    public static UgcFragment newInstance(int type) {
        UgcFragment fragment = new UgcFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(UGC_SORT_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 1-based page counter; rpVideoListSuccess and rpFailure use page == 1 to tell a refresh from
     * a load-more.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Overwritten in init from the arguments, so the initial 1 is only a placeholder until then.
     */
    private int sort_hot = 1;

    @Override
    protected void init() {
        // The adapter must exist before the first query, because rpVideoListSuccess writes into
        // it.
        initRv();

        sort_hot = getArguments().getInt(UGC_SORT_TYPE, 0);
        mPresenter.queryVideoList(page, page_size, sort_hot);

        // Value 1 counts as the hot list for analytics; any other value, including the default 0,
        // counts as the new list.
        if (sort_hot == 1) {
            AnalyticsUtils.onUgcHotCount(getActivity());
        } else {
            AnalyticsUtils.onUgcNewCount(getActivity());
        }
    }

    private void initRv() {
        ugcRv.setLayoutManager(new GridLayoutManager(getActivity(),2));
        // Starts with no data; rows arrive through setNewData or addData in rpVideoListSuccess.
        ugcAdapter = new UgcAdapter(null);
        ugcRv.setAdapter(ugcAdapter);
        ugcAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<UgcVideoEntity> videoEntityList = adapter.getData();

                Intent intent = new Intent(getActivity(),UgcDetailListActivity.class);
                // Sends the whole loaded list plus page and sort so the detail screen can keep
                // paging from where the grid stopped.
                intent.putExtra("ugc_info_key", new UgcInfoEntity(videoEntityList, position,page,sort_hot));
                // The same request code is matched in onActivityResult to accept the returned
                // list.
                startActivityForResult(intent, 10371);

                AnalyticsUtils.onUgcInfoCount(getActivity());
            }
        });

        // Shown by the adapter while its data is empty, for example when the first page comes back
        // with no items.
        TextView emptyView = (TextView) View.inflate(getActivity(), R.layout.empty_talk_layout,null);
        emptyView.setPadding(0,0,0,0);
        emptyView.setText("暂无内容");
        ugcAdapter.setEmptyView(emptyView);
        ugcSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; rpFailure undoes it if the load fails.
                page++;
                mPresenter.queryVideoList(page, page_size, sort_hot);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the result replace the adapter data instead of appending.
                page =1;
                mPresenter.queryVideoList(page, page_size, sort_hot);
            }
        });
    }

    @Override
    public void rpFailure(String message) {
        ToastUtil.showToast(message);
        // On a failed load-more, for example page 3, the counter drops back to 2, so the next
        // load-more asks for page 3 again.
        if (page == 1) {
            ugcSrl.finishRefresh(false);
        } else {
            ugcSrl.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void rpVideoListSuccess(List<UgcVideoEntity> ugcItemData) {
        if (page == 1) {
            ugcSrl.finishRefresh();
            ugcAdapter.setNewData(ugcItemData);
        } else {
            ugcSrl.finishLoadMore();
            ugcAdapter.addData(ugcItemData);
        }

        boolean noMore = true;
        // A page shorter than page_size, or null, ends paging: for example, 7 items with page_size
        // 10 sets no-more, while exactly 10 leaves load-more enabled.
        if (ugcItemData != null && ugcItemData.size() >= page_size) {
            noMore = false;
        }
        ugcSrl.setNoMoreData(noMore);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Covers a back press without a result Intent; the grid is left unchanged.
        if (data == null) {
            return;
        }

        if (requestCode == 10371) {
            UgcInfoEntity ugcInfoEntity = data.getParcelableExtra("ugc_info_key");
            if (ugcInfoEntity != null) {
                // Adopts the detail screen's list and page so the next load-more continues after
                // the last page loaded there.
                ugcAdapter.setNewData(ugcInfoEntity.getVideoList());
                page = ugcInfoEntity.getCurListPage();
            }
        }
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ugc;
    }
}
