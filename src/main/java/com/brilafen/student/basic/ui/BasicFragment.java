/*
 * Shows a tab strip over a ViewPager, one page per grade tab, and fills both from tabs the
 * presenter delivers. initTabs builds the adapter over two lists the fragment owns, and
 * showBasicTabs later refills those same lists and notifies the adapter, so the view must exist
 * before the tabs arrive. The selected tab gets a custom text view that is removed again when it
 * loses selection. Page start and end events are sent to analytics on resume and pause.
 */
package com.brilafen.student.basic.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.basic.presenter.BasicPresenter;
import com.brilafen.student.basic.presenter.contact.BasicContact;
import com.brilafen.student.main.adapter.TopTabAdapter;
import com.brilafen.student.main.entity.TabEntity;
import com.brilafen.student.util.AnalyticsUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BasicFragment extends RxBaseFragment<BasicPresenter> implements BasicContact.IView{

    @BindView(R.id.category_pager)
    ViewPager categoryPager;
    @BindView(R.id.top_tab_layout)
    TabLayout topTabLayout;
    @BindView(R.id.ll_tab_bar)
    LinearLayout llTabBar;

    private TopTabAdapter mTabAdapter;
    /**
     * Simple class name, used as the page name for analytics start and end events.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * One BasicSubFragment per entry of mTabNames, in the same order; both lists are shared with
     * mTabAdapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<TabEntity> mTabNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basic;
    }

    @Override
    protected void initView(View rootView) {
        initTabs();
    }

    @Override
    protected void init() {
        mPresenter.getBasicTabs();
    }

    private void initTabs(){
        topTabLayout.addOnTabSelectedListener(onTabSelectedListener);
        // The tab layout's first child is taken as the LinearLayout holding the tab views, so
        // dividers can be drawn between tabs.
        LinearLayout linearLayout = (LinearLayout) topTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tablayout_divider_vertical));
        linearLayout.setDividerPadding(SystemUtil.dp2px(getActivity(), 20));
        // The adapter holds these list instances, so showBasicTabs must mutate them in place
        // instead of replacing them. onDestroyView drops the fragment list, so a rebuilt view
        // starts a new one.
        if (mFragments == null) mFragments = new ArrayList<>();
        mTabAdapter = new TopTabAdapter(getChildFragmentManager(), mFragments, mTabNames);
        // Linking the tab layout to the pager before setting the adapter lets the tabs follow the
        // adapter each time it changes.
        topTabLayout.setupWithViewPager(categoryPager);
        categoryPager.setAdapter(mTabAdapter);
        // Keeps one page on each side of the current one alive.
        categoryPager.setOffscreenPageLimit(1);
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The selected tab shows the inflated custom view; the others keep the default look.
            setSelectedTab(tab);
            AnalyticsUtils.onSimpleDanceTopListEvent(getActivity(), tab.getText().toString());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Removing the custom view returns the tab to its default look.
            tab.setCustomView(null);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) { }
    };

    private void setSelectedTab(TabLayout.Tab tab) {
        TextView tabView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_tab, null);//选中的顶部菜单样式
        tabView.setText(tab.getText());
        tab.setCustomView(tabView);
    }

    @Override
    public void showBasicTabs(List<TabEntity> tabEntities) {
        // Clearing and refilling the lists in place keeps the adapter's references valid; an empty
        // input leaves no tabs.
        mTabNames.clear();
        mFragments.clear();
        mTabNames.addAll(tabEntities);
        int size = mTabNames.size();
        for (int i = 0; i < size; i++){
            mFragments.add(BasicSubFragment.newInstance(mTabNames.get(i)));
        }
        mTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started after super and ended before super in onPause, so the page timing spans only the
        // resumed state.
        Analytics.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        Analytics.onPageEnd(TAG);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The list is set to null; initTabs makes a new one when the view is rebuilt.
        if (mFragments != null){
            mFragments.clear();
            mFragments = null;
        }
        super.onDestroyView();
    }
}
