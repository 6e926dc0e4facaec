/*
 * Lists fitness courses ten at a time with pull-to-refresh and load-more, and opens a course list
 * screen when an item is tapped. The page field is shared between the refresh listener and the
 * presenter callbacks. Refresh resets it to 1 and load-more increments it before requesting.
 * showFitnessList then replaces the list on page 1 and appends otherwise, while showError undoes a
 * failed load-more. Page start and end are reported to analytics.
 */
package com.brilafen.student.course.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.course.adapter.FitnessCourseAdapter;
import com.brilafen.student.course.entity.FitnessCourseEntity;
import com.brilafen.student.course.presenter.FitnessCoursePresenter;
import com.brilafen.student.course.presenter.contact.FitnessContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FitnessFragment extends RxBaseFragment<FitnessCoursePresenter>
    implements FitnessContract.IView {
  /**
   * The simple class name serves as the analytics page name.
   */
  private final String TAG = getClass().getSimpleName();
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;
  private FitnessCourseAdapter mAdapter;
  /**
   * One-based index of the page last requested. It also tells the callbacks whether to replace or
   * append.
   */
  private int page = 1;

  @Override
  protected void init() {
    initRecyclerView();
  }

  private void initRecyclerView() {
    mAdapter = new FitnessCourseAdapter(R.layout.item_fitness_course);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(mOnItemClickListener);
    TextView emptyView =
        (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.empty_text_layout, null);
    // The adapter shows this whenever its data is empty, including after a refresh that returns
    // nothing.
    mAdapter.setEmptyView(emptyView);

    //刷新加载
    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so showFitnessList sees the new page; showError rolls it
        // back on failure.
        page++;
        mPresenter.getFitnessList(page, 10);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getFitnessList(page, 10);
      }
    });
    // Page 1 is loaded on setup, without waiting for a pull gesture.
    mPresenter.getFitnessList(page, 10);
  }

  private BaseQuickAdapter.OnItemClickListener mOnItemClickListener =
      new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          //跳转到课程列表
          FitnessCourseEntity entity = (FitnessCourseEntity) adapter.getItem(position);
          Intent intent = new Intent(getActivity(), FitnessCourseListActivity.class);
          intent.putExtra(FitnessCourseListActivity.REQUEST_ENTITY, entity);
          startActivity(intent);
        }
      };



  @Override
  public void showFitnessList(List<FitnessCourseEntity> list) {
    if (page == 1) {
      smartRefreshLayout.finishRefresh();
      mAdapter.setNewData(list);
    } else {
      smartRefreshLayout.finishLoadMore();
      mAdapter.addData(list);
    }
    // A null or short page ends paging. For example, 7 rows on page 3 (fewer than 10) sets no more
    // data, while exactly 10 leaves load-more enabled.
    boolean isNoMore = list == null || list.size() < 10;
    smartRefreshLayout.setNoMoreData(isNoMore);
  }

  @Override
  public void showError(String msg) {
    ToastUtil.showToast(msg);
    // A failed refresh keeps page at 1. A failed load-more steps back, so if page 3 fails, page
    // becomes 2 and the next load-more asks for 3 again.
    if (page == 1) {
      smartRefreshLayout.finishRefresh(false);
    } else {
      smartRefreshLayout.finishLoadMore(false);
      page--;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    Analytics.onPageStart(TAG);
  }

  @Override
  public void onPause() {
    // Ended before super.onPause, pairing with the onPageStart call in onResume.
    Analytics.onPageEnd(TAG);
    super.onPause();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_fitness;
  }

  @Override
  protected void initView(View view) {

  }
}
