/*
 * Runs the home screen. A top TabLayout is linked to a ViewPager that holds one VideoFragment per
 * TabEntity returned by the presenter's getTabs. A failed or empty load shows an error frame,
 * whose refresh button repeats getTabs. The first successful load after a failure posts a
 * play-video event on the bus. The sign callbacks fill a SignDialog created by initSignDialog. The
 * presenter answers them with sign info and a clothes list, and a successful sign triggers a fresh
 * info query.
 */
package com.brilafen.student.main.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.main.adapter.TopTabAdapter;
import com.brilafen.student.main.entity.TabEntity;
import com.brilafen.student.main.presenter.HomePresenter;
import com.brilafen.student.main.presenter.contact.HomeContact;
import com.brilafen.student.shop.bean.SignAdClothesBean;
import com.brilafen.student.shop.bean.SignInfoBean;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.SignDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends RxBaseFragment<HomePresenter> implements HomeContact.IView {
    @BindView(R.id.btn_refresh) Button btnRefresh;
    @BindView(R.id.category_pager) ViewPager categoryPager;
    @BindView(R.id.fl_net_error) FrameLayout flNetError;
    @BindView(R.id.ll_tab_bar) RelativeLayout llTabBar;
    @BindView(R.id.top_tab_layout) TabLayout   topTabLayout;

    /**
     * showError sets this flag. showTabs reads it and clears it, so the play-video event is posted
     * once per recovery.
     */
    private boolean isNetError = false;

    /**
     * Kept in step with mTabNames: the fragment at index i is built from the tab entity at index
     * i.
     */
    private List<Fragment> mFragments = new ArrayList<>();//标签的Fragment集合
    private List<TabEntity> mTabNames = new ArrayList<>();//标签的标题集合
    private TopTabAdapter   mTabAdapter;
    private SignDialog signDialog;

    /**
     * Passed to querySignClothes as the first page with 10 items per page.
     */
    private int page = 1;
    private int page_size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_v1;
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Retries the same tab request that init makes.
                mPresenter.getTabs();
                break;
        }
    }

    @Override
    protected void initView(View view) {
        // Builds the adapter over the empty lists that showTabs later fills.
        initTopTab();
    }

    @Override
    protected void init() {
        mPresenter.getTabs();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus subscription lasts from onCreate to onDestroy, where it is removed again.
        FDEventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FDEventBus.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunicateEntity entity) {

    }

    /**
     * 初始化签到弹出框
     */
    private void initSignDialog() {
        // When logged in, this asks for sign info and the clothes list (page 1, size 10), creates
        // the dialog and wires its sign button. Otherwise it posts the "fd_action_login" event
        // instead.
        if (FDUtil.isLogin()) {
            mPresenter.querySignInfo();
            mPresenter.querySignClothes(page, page_size);
            signDialog = new SignDialog(getActivity());
            signDialog.setClickFuncListener(new SignDialog.OnClickFuncListener() {
                @Override
                public void clickBtnSign() {
                    // On success, rpChangeSignSuccess asks for sign info again, so the dialog is
                    // refreshed with the new sign state.
                    mPresenter.changeSign();
                    AnalyticsUtils.onSignBtn(getActivity());
                }
            });
        } else {
            FDEventBus.postEvent("fd_action_login");
        }
    }

    /**
     * 切换tab
     */
    private void setSelectedTab(TabLayout.Tab tab) {
        View tabLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_tab, null);
        // The cast requires layout_custom_tab to have a TextView as its root.
        TextView tabView = (TextView) tabLayout;
        tabView.setText(tab.getText());
        tab.setCustomView(tabView);
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            setSelectedTab(tab);
            // Logs an analytics event with the selected tab's text.
            AnalyticsUtils.onHomecategoryEvent(getActivity(), tab.getText().toString());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * 初始化头部分类tab
     */
    private void initTopTab() {
        //设置tab selected和unselected相关监听事件
        topTabLayout.addOnTabSelectedListener(onTabSelectedListener);

        // Child 0 of the TabLayout is its strip of tabs. Vertical dividers are drawn between
        // neighbouring tabs and inset 20dp at each end.
        LinearLayout ll = (LinearLayout) topTabLayout.getChildAt(0);
        ll.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ll.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tablayout_divider_vertical));
        ll.setDividerPadding(SystemUtil.dp2px(getActivity(), 20));

        mTabAdapter = new TopTabAdapter(getChildFragmentManager(), mFragments, mTabNames);
        //设置TabLayout和ViewPager当前项联动
        topTabLayout.setupWithViewPager(categoryPager);
        categoryPager.setAdapter(mTabAdapter);
        // Keeps one page on each side of the current page alive.
        categoryPager.setOffscreenPageLimit(1);
    }

    @Override
    public void showTabs(List<TabEntity> tabEntities) {
        // An empty or null list shows the error frame and keeps the existing pages. It does not
        // set isNetError, so no play-video event follows the next load.
        if (tabEntities == null || tabEntities.size() == 0) {
            flNetError.setVisibility(View.VISIBLE);
            return;
        }
        flNetError.setVisibility(View.GONE);
        mTabNames.clear();
        mFragments.clear();

        if (tabEntities != null) {
            mTabNames.addAll(tabEntities);
        }
        int size = mTabNames.size();
        for (int i = 0; i < size; i++) {
            // Each tab entity becomes one VideoFragment.
            mFragments.add(VideoFragment.newInstance(mTabNames.get(i)));
        }
        mTabAdapter.notifyDataSetChanged();

        // For example, getTabs fails and showError sets the flag. Refresh then returns 3 tabs, so
        // 3 fragments are built, the flag is cleared and "fd_action_play_video" is posted. Later
        // loads post nothing.
        if (isNetError) {
            isNetError = false;
            FDEventBus.postEvent("fd_action_play_video");
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
        // The error frame covers the content, but the current pages stay loaded.
        isNetError = true;
        flNetError.setVisibility(View.VISIBLE);
    }

    @Override
    public void signErrorMsg(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void rpSignInfoSuccess(SignInfoBean data) {
        // The dialog is shown first and then given the sign info data.
        signDialog.show();
        signDialog.setSignInfoBean(data);
    }

    @Override
    public void rpChangeSignSuccess() {
        mPresenter.querySignInfo();
    }

    @Override
    public void rpClothesListSuccess(SignAdClothesBean data) {
        // Hands the clothes list data to the dialog for its list.
        signDialog.setCloseAdapter(data);
    }
}
