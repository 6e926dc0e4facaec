/*
 * Shows a pageable list of items of one type, taken from the WaitTitleBean in the fragment
 * arguments, in a pull-to-refresh list. Logged-in users can toggle a heart on each item and submit
 * a new video name. init, and every later visibility change to visible, ask WaitPresenter for page
 * 1. The refresh and load-more listeners change the shared page counter before asking again, and
 * rpWaitInfoSuccess reads that counter to decide whether to replace or append. Failures roll the
 * page back only when a load-more was running. Adding a video shows either a success note or an
 * already-online panel and scrolls it into view.
 */
package com.brilafen.student.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.collection.entity.CollectionEntity;
import com.brilafen.student.collection.ui.CollectionDetailActivity;
import com.brilafen.student.main.adapter.HoldVideoAdapter;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.entity.WaitInfoBean;
import com.brilafen.student.main.entity.WaitTitleBean;
import com.brilafen.student.main.presenter.WaitPresenter;
import com.brilafen.student.main.presenter.contact.WaitContact;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.AddVideoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * description: 待审碎片
 *
 * @name WaitFragment
 * @class WaitFragment
 * @see WaitContact.IView
 * @see WaitPresenter
 */
public class WaitFragment extends RxBaseFragment<WaitPresenter> implements WaitContact.IView {

    /**
     * True only between init and onDestroyView; lazyLoadData checks it because setUserVisibleHint
     * can arrive before init has bound the list and read waitTitleBean, or after the view is gone.
     */
    private boolean viewInit;

    @BindView(R.id.hold_rv_none)
    RecyclerView holdRvNone;
    @BindView(R.id.hold_srl)
    SmartRefreshLayout holdSrl;
    @BindView(R.id.hold_tv_add)
    TextView holdTvAdd;
    @BindView(R.id.hold_tv_add_success)
    TextView holdTvAddSuccess;
    @BindView(R.id.hold_tv_online_name)
    TextView holdTvOnlineName;
    @BindView(R.id.hold_ll_online)
    LinearLayout llOnline;
    @BindView(R.id.hold_btn_tosee)
    Button btnTosee;
    @BindView(R.id.hold_scroll)
    NestedScrollView holdScroll;

    private HoldVideoAdapter holdVideoAdapter;

    /**
     * The 1-based page last requested. rpWaitInfoSuccess reads it to choose replace (page 1) or
     * append (page above 1), so it must be set before each query. page_num is the page size sent
     * to the presenter.
     */
    private int page = 1;
    private int page_num = 10;

    //筛选框实体
    private WaitTitleBean waitTitleBean;
    /**
     * Created on the first add click and then reused; its commit listener is set again before each
     * show.
     */
    private AddVideoDialog addDialog;

    //上线课程
    private VideoEntity onLineInfoBean;

    public static final String WAITTITLEBEAN = "waitTitleBean";

    /**
     * Stores the filter bean under WAITTITLEBEAN so init can read it back; init calls getType on
     * it, so the fragment needs these arguments.
     */
    public static Fragment newInstance(WaitTitleBean waitTitleBean) {
        WaitFragment fragment = new WaitFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(WAITTITLEBEAN, waitTitleBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
    }

    /**
     * Binds the list before the first query because the presenter's result callbacks write into
     * holdVideoAdapter and holdSrl.
     */
    @Override
    protected void init() {
        viewInit = true;
        initRv();
        waitTitleBean = getArguments().getParcelable(WAITTITLEBEAN);

        page = 1;
        mPresenter.queryWaitInfoList(page, page_num, waitTitleBean.getType());
    }

    /**
     * The host calls this when the page's visibility changes; once init has run, each change to
     * visible reloads from page 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewInit = false;
    }

    /**
     * Does nothing until init has run or after the view is destroyed; while visible it resets page
     * to 1 so the result replaces the list.
     */
    private void lazyLoadData() {
        if (!viewInit) {
            return;
        }
        if (getUserVisibleHint()) {
            page = 1;
            mPresenter.queryWaitInfoList(page, page_num, waitTitleBean.getType());
        }
    }

    /**
     * The adapter starts with no data, and the inflated empty view with its fixed text shows while
     * the list is empty.
     */
    private void initRv() {
        holdVideoAdapter = new HoldVideoAdapter(null);
        holdRvNone.setLayoutManager(new LinearLayoutManager(getActivity()));
        holdRvNone.setAdapter(holdVideoAdapter);
        holdVideoAdapter.setOnItemChildClickListener(childClickListener);
        // Load-more raises page before querying, so a failed load must undo that (see rpFailure).
        // Refresh resets page to 1, which makes the result replace the list.
        holdSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                mPresenter.queryWaitInfoList(page, page_num, waitTitleBean.getType());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.queryWaitInfoList(page, page_num, waitTitleBean.getType());
            }
        });

        TextView emptyView = (TextView) View.inflate(getActivity(), R.layout.empty_talk_layout, null);
        emptyView.setText("暂无内容");
        holdVideoAdapter.setEmptyView(emptyView);


    }

    /**
     * The to-see button opens CollectionDetailActivity for the item reported by rpAddApiException,
     * using its category id as the course id. The add view opens the name dialog when logged in
     * and otherwise posts the login event.
     */
    @OnClick({R.id.hold_tv_add, R.id.hold_btn_tosee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hold_btn_tosee:  //去看课程
                if (null != onLineInfoBean) {
                    Intent intent = new Intent(getActivity(), CollectionDetailActivity.class);
                    CollectionEntity collectionEntity = new CollectionEntity();
                    collectionEntity.setCourse_id(onLineInfoBean.getCategory_id());
                    intent.putExtra("request_params", collectionEntity);
                    startActivity(intent);
                } else {
                    // Reuses rpFailure to toast and end any refresh or loading state when no
                    // online item has been reported yet.
                    rpFailure("UI error");
                }
                break;
            case R.id.hold_tv_add: //添加视频
                if (FDUtil.isLogin()) {
                    if (null == addDialog) {
                        addDialog = new AddVideoDialog(getActivity());
                    }
                    // The submitted name goes to the presenter together with this fragment's type.
                    addDialog.setCommitEtListener(name -> mPresenter.addWaitInfoSuccess(waitTitleBean.getType(), name));
                    addDialog.show();
                } else {
                    FDEventBus.postEvent("fd_action_login");
                }
                break;
        }
    }

    /**
     * Only the heart icon in a row reacts; taps on other child views fall through to default.
     */
    private BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            WaitInfoBean infoBean = (WaitInfoBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.hold_video_iv_heart:
                    heartFullOrNull(position, infoBean);
                    break;
                default:
                    break;
            }
        }
    };

    //切换点赞状态
    private void heartFullOrNull(int position, WaitInfoBean waitInfoBean) {
        // Passes the item id, its current is_star value and the row position. The position comes
        // back in rpChangeHeartFullSuccess or rpChangeHeartNullSuccess so that only that row is
        // updated.
        if (FDUtil.isLogin()) {
            mPresenter.changeWaitHeart(waitInfoBean.getWaiting_category_id(), waitInfoBean.getIs_star(), position);
        } else {
            FDEventBus.postEvent("fd_action_login");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait;
    }

    /**
     * Only a running load-more raised page, so only then is it rolled back. For example, a failed
     * page 3 returns page to 2, and the next load-more asks for 3 again. Both finish calls run
     * because either state may be active.
     */
    @Override
    public void rpFailure(String msg) {
        ToastUtil.showToast(msg);
        if (holdSrl.getState() == RefreshState.Loading) {
            page = page - 1;
        }
        holdSrl.finishRefresh(false);
        holdSrl.finishLoadMore(false);
    }

    /**
     * Page 1 replaces the data and ends the refresh; any other page appends and ends the
     * load-more. A null list or fewer than 10 items marks no more data: 7 items turn load-more
     * off, while exactly 10 keep it on.
     */
    @Override
    public void rpWaitInfoSuccess(List<WaitInfoBean> infoBeanList) {
        if (page == 1) {
            holdVideoAdapter.setNewData(infoBeanList);
            holdSrl.finishRefresh();
        } else {
            holdVideoAdapter.addData(infoBeanList);
            holdSrl.finishLoadMore();
        }
        boolean noMore = (infoBeanList == null || infoBeanList.size() < 10);
        holdSrl.setNoMoreData(noMore);
    }

    //点赞成功
    @Override
    public void rpChangeHeartFullSuccess(int position) {
        // Marks the local item as starred and raises its count by one without refetching, then
        // redraws just that row.
        WaitInfoBean infoBean = holdVideoAdapter.getItem(position);
        infoBean.setIs_star(1);
        infoBean.setStar(infoBean.getStar() + 1);
        holdVideoAdapter.notifyItemChanged(position);
    }

    //取消赞
    @Override
    public void rpChangeHeartNullSuccess(int position) {
        // Clears the local star flag and lowers the count by one, then redraws just that row.
        WaitInfoBean infoBean = holdVideoAdapter.getItem(position);
        infoBean.setIs_star(0);
        infoBean.setStar(infoBean.getStar() - 1);
        holdVideoAdapter.notifyItemChanged(position);
    }

    //添加视频成功
    @Override
    public void rpAddWaitInfoSuccess(String name) {
        // The success note and the online panel are shown one at a time. The scroll is posted so
        // that getTop is read after layout has placed the newly visible view.
        holdTvAddSuccess.setVisibility(View.VISIBLE);
        llOnline.setVisibility(View.GONE);
        holdTvAddSuccess.setText("已成功添加《" + name + "》，审核后即可点赞。");
        holdScroll.post(() -> holdScroll.scrollTo(0, holdTvAddSuccess.getTop()));
    }

    //添加视频返回异常
    @Override
    public void rpAddApiException(VideoEntity infoBean) {
        // Keeps the reported item so that the to-see button can open its collection.
        holdTvOnlineName.setText("《" + infoBean.getName() + "》课程已上线");
        this.onLineInfoBean = infoBean;
        llOnline.setVisibility(View.VISIBLE);
        holdTvAddSuccess.setVisibility(View.GONE);
        holdScroll.post(() -> holdScroll.scrollTo(0, llOnline.getTop()));
    }

}
