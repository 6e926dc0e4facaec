/*
 * Shows one summary item as a screen of tabs, each tab holding a SpecialCourseListFragment. init
 * reads the SummaryEntity from the intent and closes the screen if none is there. Otherwise it
 * sets the title, wires the pager adapter to lists that are still empty, and asks the presenter
 * for the tabs. When they arrive, showSpecialTabLayout refills those same lists and notifies the
 * adapter.
 */
package com.brilafen.student.course.ui;

import android.app.Fragment;
import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.course.adapter.SpecialTabAdapter;
import com.brilafen.student.course.entity.SpecialTabEntity;
import com.brilafen.student.course.entity.SummaryEntity;
import com.brilafen.student.course.presenter.SpecialTabPresenter;
import com.brilafen.student.course.presenter.contact.SpecialTabContact;
import com.brilafen.student.view.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecialCourseActivity extends RxBaseActivity<SpecialTabPresenter> implements SpecialTabContact.IView {
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tbl_summary)
    TabLayout tblSummary;
    @BindView(R.id.vp_detail)
    ViewPager vpDetail;

    public static final String REQUEST_PARAMS = "request_product_params";

    private SummaryEntity summaryEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_summary_detail;
    }

    @Override
    protected void init() {
        // The extra is read under REQUEST_PARAMS, so a caller has to put the SummaryEntity under
        // that key.
        summaryEntity = getIntent().getParcelableExtra(REQUEST_PARAMS);
        if (summaryEntity == null) {
            finish();
            return;
        }
        tvTitle.setText(summaryEntity.getName());
        // The adapter must exist before the request goes out, because showSpecialTabLayout calls
        // notifyDataSetChanged on it.
        initBasicContainer();
        mPresenter.getSpecialTabs(summaryEntity.getId());
    }

    @OnClick({R.id.ibtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
        }
    }

    /**
     * These two lists are shared with SpecialTabAdapter and are filled in place. Index i in
     * mFragments belongs to index i in mTabNames.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<SpecialTabEntity> mTabNames = new ArrayList<>();
    private SpecialTabAdapter mTabAdapter;

    private void initBasicContainer() {
        mTabAdapter = new SpecialTabAdapter(getFragmentManager(), mFragments, mTabNames);
        tblSummary.setupWithViewPager(vpDetail);
        vpDetail.setAdapter(mTabAdapter);
    }

    @Override
    public void showSpecialTabLayout(List<SpecialTabEntity> tabEntities) {
        if (tabEntities == null) {
            return;
        }
        mTabNames.clear();
        // A fixed first tab with id 0 is put before the tabs from the server, so the pager always
        // has one more page than the response has entries.
        mTabNames.add(new SpecialTabEntity(0, "全部"));
        mTabNames.addAll(tabEntities);
        // Both lists are rebuilt from scratch in matching order, one fragment per tab name, so a
        // repeated response replaces the tabs rather than adding to them.
        mFragments.clear();
        for (SpecialTabEntity entity : mTabNames) {
            mFragments.add(SpecialCourseListFragment.newInstance(entity));
        }
        mTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }


    /**
     * The activity itself is the context the presenter gets through the view contract.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
