/*
 * Shows a paged, pull-to-refresh list of celebrity entries and opens a detail screen for a tapped
 * entry. init reads an optional CelebrityEntity from the Intent, wires the adapter, footer and
 * listeners, and then asks the presenter for page 1. Results come back through showCelebrity or
 * showError. Both use the shared page field to decide whether a refresh or a load-more is ending,
 * and whether to replace or append the list.
 */
package com.brilafen.student.main.ui;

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
import com.brilafen.student.main.adapter.CelebrityAdapter;
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.main.presenter.CelebrityPresenter;
import com.brilafen.student.main.presenter.contact.CelebrityContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CelebrityActivity extends RxBaseActivity<CelebrityPresenter> implements CelebrityContact.IView {
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_white_title)
    TextView tvWhiteTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static final String ACTION_CELEBRITY_TEACHER = "action_celebrity_teacher";
    private CelebrityAdapter adapter;
    /**
     * The current page, starting at 1. The listeners change it before each request, and the
     * callbacks read it to pick refresh or load-more handling.
     */
    private int page = 1;
    private CelebrityEntity celebrityEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_celebrity;
    }

    @Override
    public boolean immersiveDark() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void init() {
        // This is null when the extra is absent. Every request passes it along to the presenter as
        // is.
        celebrityEntity = getIntent().getParcelableExtra(ACTION_CELEBRITY_TEACHER);
        tvWhiteTitle.setText("网红列表");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CelebrityAdapter(R.layout.item_celebrity);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(onItemClickListener);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // The footer is inflated without a parent and always sits after the list rows.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_celebrity_foot, null);
        adapter.addFooterView(view);
        getData();
    }

    private void getData() {
        // Each request sends the current page together with the same entity read in init.
        mPresenter.getCelebrity(page, celebrityEntity);
    }

    @OnClick({R.id.ibtn_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
        // On page 1 the refresh is ended as failed. On later pages the load-more is ended as
        // failed, so a failed page 3 leaves page at 2.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void showCelebrity(List<CelebrityEntity> data) {
        // Page 1 replaces the whole list, which resets it after a pull-to-refresh; later pages are
        // appended.
        if (page == 1) {
            refreshLayout.finishRefresh();
            adapter.setNewData(data);
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(data);
        }
        // A page with fewer than 10 items is the last one
        boolean noMoreData = true;
        // A null list is also treated as the last page. For example, 10 items keep load-more
        // enabled, while 7 items disable it.
        if (data != null && data.size() >= 10) {
            noMoreData = false;
        }
        refreshLayout.setNoMoreData(noMoreData);
        adapter.notifyDataSetChanged();
    }

    BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A null item is skipped so no detail screen opens without data.
            CelebrityEntity item = (CelebrityEntity) adapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(CelebrityActivity.this, CelebrityDetailActivity.class);
                // CelebrityDetailActivity receives the tapped entry under the key
                // "action_celebrity".
                intent.putExtra("action_celebrity", item);
                startActivity(intent);
            }
        }
    };

    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page is incremented before the request; a failure reaches showError, which
            // steps the page back, so the next load more retries it.
            page++;
            getData();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resetting to 1 makes showCelebrity replace the list rather than append to it.
            page = 1;
            getData();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return null;
    }
}
