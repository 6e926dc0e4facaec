/*
 * One tab page that lists the course items for a single level. newInstance stores the
 * BasicLevelEntity in the fragment arguments, init reads it back and asks the presenter for items
 * by its id, and pull-to-refresh repeats the same request. The presenter answers through
 * showBasicList, which replaces the adapter data and rebuilds the empty and footer views, or
 * through showMsg; both stop the refresh spinner. Tapping an item opens CourseDetailActivity with
 * that item.
 */
package com.brilafen.student.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.course.adapter.SummaryDetailNewItemAdapter;
import com.brilafen.student.course.entity.BasicLevelEntity;
import com.brilafen.student.course.entity.BasicTypeItemEntity;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.presenter.SummaryDetailItemPresenter;
import com.brilafen.student.course.presenter.contact.SummaryDetailItemContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SummaryDetailItemFragment extends RxBaseFragment<SummaryDetailItemPresenter> implements SummaryDetailItemContact.IView {

  private static final String REQUEST_PARAMS = "request_params_summary_detail";

  @BindView(R.id.tv_suggest_age)
  TextView tvSuggestAge;

  @BindView(R.id.tv_course_times)
  TextView tvCourseTimes;

  @BindView(R.id.rcv_detail)
  RecyclerView rcvDetail;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  private SummaryDetailNewItemAdapter mAdapter;

  private BasicLevelEntity mDetail;

  private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      List<BasicTypeItemEntity> entities = adapter.getData();
      if (position < 0 || position > entities.size()) {
        return;
      }
      // Opens course detail with the tapped item as a Parcelable extra, plus a from_page tag that
      // names this fragment as the source.
      Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
      intent.putExtra("request_course_detail_params", (Parcelable) entities.get(position));
      intent.putExtra("from_page", "page_summary_detail_item_fragment");
      startActivity(intent);
    }
  };

  /**
   * The level travels in the arguments Bundle, so init can read it back through getArguments.
   */
  public static SummaryDetailItemFragment newInstance(BasicLevelEntity detail) {
    SummaryDetailItemFragment fragment = new SummaryDetailItemFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(REQUEST_PARAMS, detail);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initView(View view) {

    initRecyclerView();
  }

  @Override
  protected void init() {
    mDetail = getArguments().getParcelable(REQUEST_PARAMS);
    if (mDetail == null) {
      // Without a level, no request is sent.
      return;
    }
    mPresenter.getBasicIPresenter(mDetail.getId());
  }

  private void initRecyclerView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rcvDetail.setLayoutManager(linearLayoutManager);
    // The adapter is created only once; if initView runs again, the same adapter and its data are
    // attached to the new RecyclerView.
    if (mAdapter == null) {
      mAdapter = new SummaryDetailNewItemAdapter(R.layout.item_summary_detail_item_new);
    }
    mAdapter.setOnItemClickListener(onItemClickListener);
    rcvDetail.setAdapter(mAdapter);

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mDetail == null) {
          return;
        }
        // Refresh sends the same request as init, for the same level id.
        mPresenter.getBasicIPresenter(mDetail.getId());
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_summary_detail_item;
  }

  @Override
  public void showCourseList(List<ScheduleCourseEntity> entities) {
  }

  @Override
  public void showBasicList(List<BasicTypeItemEntity> entities) {
    // The refresh indicator stops first, so it also ends when the list comes back empty.
    refreshLayout.finishRefresh();
    mAdapter.setNewData(entities);
    // The footer is removed before it is added again, so repeated loads keep a single "no more"
    // footer; the empty view is replaced on each load.
    mAdapter.removeAllFooterView();
    mAdapter.setEmptyView(getEmptyView());
    mAdapter.addFooterView(getFooterView());
  }

  private View getFooterView(){
    View view = getActivity().getLayoutInflater().inflate(R.layout.layout_no_more_course, null,
        false);
    return view;
  }

  /**
   * Empty-state view showing the no-course tip on its first line, with the second tip line hidden.
   */
  private View getEmptyView() {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null, false);
    TextView tvFirstTips = view.findViewById(R.id.tv_first_tips);
    tvFirstTips.setText(getString(R.string.no_course_tips));
    TextView tvSecTips = view.findViewById(R.id.tv_sec_tips);
    tvSecTips.setVisibility(View.GONE);
    return view;
  }

  @Override
  public void showMsg(String msg) {
    // Errors also stop the refresh, so the spinner does not keep running after a failed load.
    refreshLayout.finishRefresh();
    ToastUtil.showToast(msg);
  }
}
