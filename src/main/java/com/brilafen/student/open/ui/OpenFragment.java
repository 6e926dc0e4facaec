/*
 * Shows a paged list of open courses with pull-to-refresh and load-more, and lets the user open a
 * course's detail screen or share it to WeChat through WxUtils. init() wires up the list and loads
 * page 1. The refresh listener resets or advances page and asks the presenter for 10 items; the
 * presenter answers through showCourseList or showError, which read page to decide between
 * replacing and appending. Sharing runs in steps: a tap stores the course and asks for share info,
 * showShareDialog starts the share and sets shareFromOpen, and a later success event on the event
 * bus reports the share for the stored course.
 */
package com.brilafen.student.open.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.open.adapter.OpenAdapter;
import com.brilafen.student.open.contract.OpenContract;
import com.brilafen.student.open.entity.OpenListEntity;
import com.brilafen.student.open.presenter.OpenPresenter;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.ShareDialog;
import com.brilafen.student.wxapi.WxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenFragment extends RxBaseFragment<OpenPresenter> implements OpenContract.View {

    /**
     * The class's simple name, used as the page name for analytics.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OpenAdapter openAdapter;
    /**
     * 需要分享的数据对象，在处理分享结果时，根据其中的课程id
     * 告诉服务器对应的课程进行了分享
     */
    private OpenListEntity openListEntity;
    /**
     * Share target chosen in the dialog: 1 after onPositive, 0 after onNavigate. It is also passed
     * to getWxShareInfo, so that request uses the last choice made, or 0 before any choice.
     */
    private int mShareType = 0;
    /**
     * Set when a dialog choice starts a share and cleared once the success event is handled, so
     * success events posted while it is false are ignored.
     */
    private boolean shareFromOpen = false;

    /**
     * 1-based page of the latest request; showCourseList and showError read it to tell a refresh
     * from a load-more.
     */
    private int page = 1;
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Advanced before the request; showError steps it back if the load-more fails, so a
            // retry asks for the same page again.
            page++;
            getOpenCourse();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            getOpenCourse();
        }
    };

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Kept in a field rather than a local because the share success handler later reads
            // its course id and name.
            openListEntity = (OpenListEntity)adapter.getItem(position);
            switch (view.getId()) {
                case R.id.btn_share:
                    if (FDUtil.isLogin()){
                        mPresenter.getWxShareInfo(openListEntity,mShareType,getActivity());
                    }else {
                        // Not logged in: instead of fetching share info, it asks for the login
                        // flow through the event bus.
                        FDEventBus.postEvent("fd_action_login");
                    }
                    break;
                case R.id.iv_open_image:
                    Intent intent = new Intent(getActivity(), OpenDetailActivity.class);
                    intent.putExtra("course_id",openListEntity.getCourse_id());
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open;
    }

    @Override
    protected void initView(View v) {

    }


    /**
     * Runs on the main thread for every posted CommunicateEntity. Only the share success action is
     * handled, and only while shareFromOpen is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity entity) {
        if (entity.getAction().equals("fd_action_share_wx_success")){
            if (shareFromOpen){
                mPresenter.shareToWx(openListEntity.getCourse_id(),openListEntity.getCourse_name(),mShareType);
                shareFromOpen = false;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events that arrive between
        // onPause and onDestroy still reach this fragment.
        FDEventBus.register(this);
    }

    @Override
    protected void init() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        openAdapter = new OpenAdapter(R.layout.item_open);
        rvList.setAdapter(openAdapter);
        openAdapter.setOnItemChildClickListener(onItemChildClickListener);

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        getOpenCourse();
    }

    private void getOpenCourse(){
        // The page size 10 must match the 10 in showCourseList's no-more-data check.
        mPresenter.getCourseList(page, 10);
    }

    @Override
    public void showCourseList(List<OpenListEntity> list) {

        // Any non-empty page, load-more pages included, updates the tab dot from its first course;
        // an empty or null page clears the dot.
        if (list != null && list.size()!=0) {
            //第一个课程的状态为2时才显示红点
            FDEventBus.postEvent("fd_action_to_refresh_tab_point", list.get(0).getStatus() == 2);
        }else {
            FDEventBus.postEvent("fd_action_to_refresh_tab_point", false);
        }
      // page == 1 means a refresh or the first load, so the list is replaced; any later page is
      // appended.
      if (page == 1){
          refreshLayout.finishRefresh();
          openAdapter.setNewData(list);
      }else {
          refreshLayout.finishLoadMore();
          openAdapter.addData(list);
      }
        // A short page ends paging. For example, 7 items (< 10) or null turns load-more off, while
        // a full page of 10 keeps it on.
        refreshLayout.setNoMoreData(list == null || list.size() < 10);
        openAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        // The Loading state with page > 1 means a load-more failed, so page rolls back: a failure
        // on page 3 leaves page at 2, and the next load-more asks for 3 again.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        // Both are finished as failed because either gesture may have been running.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ToastUtil.showToast(message);
    }

    @Override
    public void showShareDialog(ShareEntity shareEntity,OpenListEntity openEntity,int shareType) {
        // When share info is missing, empty strings and the course's own cover are used; the
        // course cover also replaces an empty share image.
        String url = shareEntity != null ? shareEntity.getShare_url():"";
        String title = shareEntity != null ? shareEntity.getTitle():"";
        String desc = shareEntity != null ? shareEntity.getDesc():"";
        String imgUrl = shareEntity != null ? (!TextUtils.isEmpty(shareEntity.getCover_image()) ? shareEntity.getCover_image():openEntity.getCover_img()):openEntity.getCover_img();
        // Both buttons set shareFromOpen before handing off to WxUtils, so the later success event
        // is handled here; they differ only in the share type, 1 or 0.
        ShareDialog dialog = new ShareDialog(getActivity(), new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                shareFromOpen = true;
                mShareType = 1;
                WxUtils.getInstance().shareUrlToWx(url,title,desc,imgUrl,mShareType);
            }

            @Override
            public void onNavigate(View view) {
                mShareType = 0;
                shareFromOpen = true;
                WxUtils.getInstance().shareUrlToWx(url,title,desc,imgUrl,mShareType);
            }
        },shareType);
        dialog.show();
        dialog.setTopTips(getString(R.string.open_share_tips));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FDEventBus.unRegister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is paired: onResume starts it and onPause ends it, both under TAG.
        Analytics.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd(TAG);
    }


    @Override
    public void onShareSuccess(RespMsgEntity entity) {
    }
}
