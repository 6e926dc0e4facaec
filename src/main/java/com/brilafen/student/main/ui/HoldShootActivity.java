/*
 * Shows a tab bar above a ViewPager with one WaitFragment per wait title that the presenter
 * returns, plus back and search buttons. init first builds the adapter over two empty lists, then
 * asks the presenter for titles. rpWaitTitleSuccess clears and refills those same two lists and
 * tells the adapter to refresh, so the pager and tab bar show the new pages. Failures only show a
 * toast.
 */
package com.brilafen.student.main.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.main.adapter.WaitAdapter;
import com.brilafen.student.main.entity.WaitTitleBean;
import com.brilafen.student.main.presenter.HoldShootPresenter;
import com.brilafen.student.main.presenter.contact.HoldShootContact;
import com.brilafen.student.search.ui.SearchActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HoldShootActivity extends RxBaseActivity<HoldShootPresenter> implements HoldShootContact.IView {
    @BindView(R.id.hold_tab_layout)
    TabLayout holdTabLayout;
    @BindView(R.id.hold_view_page)
    ViewPager  holdViewPage;

    private WaitAdapter waitAdapter;
    /**
     * Filled in parallel: index i of listFragment and listTitle both come from the i-th
     * WaitTitleBean.
     */
    private List<Fragment> listFragment = new ArrayList<>();//标题的Fragment集合
    private List<String>   listTitle    = new ArrayList<>();//标题的标题集合

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hold_shoot;
    }

    @Override
    protected void init() {
        // The adapter is created here before the request, so it exists when rpWaitTitleSuccess
        // calls notifyDataSetChanged on it.
        initTabs();
        mPresenter.queryWaitTitle();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.hold_iv_search, R.id.ibtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.hold_iv_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }

    /**
     * 初始化tab栏
     */
    private void initTabs() {
        //设置tab selected和unselected相关监听事件
        holdTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets an inflated TextView that carries the tab's text.
                // onTabUnselected removes it, so only the current tab uses the custom layout.
                TextView tabView = (TextView) View.inflate(getContext(), R.layout.tab_hold_layout, null);
                tabView.setText(tab.getText());
                tab.setCustomView(tabView);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        waitAdapter = new WaitAdapter(getSupportFragmentManager(), listFragment, listTitle);
        //设置TabLayout和ViewPager当前项联动
        holdTabLayout.setupWithViewPager(holdViewPage);
        holdViewPage.setAdapter(waitAdapter);
    }

    @Override
    public void rpFailure(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void rpWaitTitleSuccess(List<WaitTitleBean> waitTitleBeans) {
        // A null or empty result returns early, so any pages already shown stay as they are.
        if (waitTitleBeans == null || waitTitleBeans.size() < 1) {
            return;
        }
        listFragment.clear();
        listTitle.clear();
        for (WaitTitleBean titleBean : waitTitleBeans) {
            // Three beans, for example, give three fragments and three titles taken from
            // getType_name, in the same order.
            listFragment.add(WaitFragment.newInstance(titleBean));
            listTitle.add(titleBean.getType_name());
        }
        waitAdapter.notifyDataSetChanged();
    }
}
