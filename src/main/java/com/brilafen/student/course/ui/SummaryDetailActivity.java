/*
 * Shows one summary course as tabs over a ViewPager. init reads the SummaryEntity from the intent,
 * sets the title, connects the adapter to the fragment and tab-name lists, and then asks the
 * presenter for tab data. The presenter answers through showTabLayoutNew, which refills both lists
 * and notifies the adapter, so the adapter must exist before the request goes out.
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
import com.brilafen.student.course.adapter.TabAdapter;
import com.brilafen.student.course.entity.BasicLevelEntity;
import com.brilafen.student.course.entity.SummaryDetailEntity;
import com.brilafen.student.course.entity.SummaryEntity;
import com.brilafen.student.course.presenter.SummaryDetailPresenter;
import com.brilafen.student.course.presenter.contact.SummaryDetailContact;
import com.brilafen.student.view.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 汇总课程详情页
 */
public class SummaryDetailActivity extends RxBaseActivity<SummaryDetailPresenter> implements SummaryDetailContact.IView {

  /**
   * Intent extra key for the SummaryEntity; SummaryFragment uses it when it opens this page.
   */
  public static final String REQUEST_SUMMARY = "request_summary_params";

  @BindView(R.id.ibtn_back)
  ImageButton ibtnBack;

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.tbl_summary)
  TabLayout tblSummary;

  @BindView(R.id.vp_detail)
  ViewPager vpDetail;

  private TabAdapter mTabAdapter;

  /**
   * Passed to TabAdapter once in initBasicContainer; after that it is only cleared and refilled,
   * never reassigned.
   */
  private List<Fragment> mFragments = new ArrayList<>();

  private List<BasicLevelEntity> mTabNames = new ArrayList<>();

  private SummaryEntity summaryEntity;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_summary_detail;
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public boolean isFullScreen() {
    return false;
  }

  @Override
  protected void init() {
    // A missing extra closes the activity before any view setup or presenter call.
    summaryEntity = getIntent().getParcelableExtra(REQUEST_SUMMARY);
    if (summaryEntity == null) {
      finish();
      return;
    }
    tvTitle.setText(summaryEntity.getName());
    initBasicContainer();
    mPresenter.getTabLayoutIPresenter();
  }

  private void initBasicContainer() {
    mTabAdapter = new TabAdapter(getFragmentManager(), mFragments, mTabNames);
    tblSummary.setupWithViewPager(vpDetail);
    vpDetail.setAdapter(mTabAdapter);
  }

  @OnClick(R.id.ibtn_back)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ibtn_back:
        finish();
        break;
    }
  }

  /**
   * Left empty; only showTabLayoutNew fills the tabs.
   */
  @Override
  public void showTabLayout(List<SummaryDetailEntity> detailEntities) {

  }

  @Override
  public void showTabLayoutNew(List<BasicLevelEntity> details) {
    // A null or empty response leaves the current tabs unchanged.
    if (details == null || details.size() == 0) {
      return;
    }
    mTabNames.clear();
    // An extra first tab with id 0 and the label "全部" goes ahead of the presenter's levels, so
    // three levels give four tabs and four fragments.
    mTabNames.add(0, new BasicLevelEntity(0, "全部"));
    mTabNames.addAll(details);
    mFragments.clear();
    // One fragment per tab name in the same order, so fragment i belongs to tab i.
    for (BasicLevelEntity detail : mTabNames) {
      mFragments.add(SummaryDetailItemFragment.newInstance(detail));
    }
    mTabAdapter.notifyDataSetChanged();
  }

  @Override
  public void showMsg(String msg) {
    ToastUtil.showToast(msg);
  }
}
