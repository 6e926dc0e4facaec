/*
 * Shows one product tab's courses as a paged list that loads five per page, with pull to refresh
 * and load more. The tab is passed in through the arguments by newInstance. init reads it and asks
 * the presenter for page 1, and the refresh and load more callbacks ask for further pages. The
 * presenter answers through showProductCourse or showError, and both of these read the shared page
 * counter to decide whether the answer replaces the list or extends it. Tapping a row opens
 * ProductCourseDetailActivity for that course.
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
import com.brilafen.student.course.adapter.ProductCourseAdapter;
import com.brilafen.student.course.entity.ProductTabEntity;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.presenter.ProductCourseListPresenter;
import com.brilafen.student.course.presenter.contact.ProductCourseListContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ProductCourseListFragment extends RxBaseFragment<ProductCourseListPresenter> implements
        ProductCourseListContact.IView {

    @BindView(R.id.rcv_detail)
    RecyclerView rcvDetail;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Starts at 0, so if init finds no tab the counter is only bumped by load more, and no request
     * is ever sent.
     */
    private int page = 0;

    private static final String REQUEST_PARAMS = "request_params_product_tabs";

    private ProductTabEntity mTab;

    public static ProductCourseListFragment newInstance(ProductTabEntity entity) {
        ProductCourseListFragment fragment = new ProductCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(REQUEST_PARAMS, entity);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvDetail.setLayoutManager(manager);

        // The adapter is built only once and reused if the view is set up again, so the course
        // list and the click listener survive the rebuild.
        if (mAdapter == null) {
            mAdapter = new ProductCourseAdapter(R.layout.item_product_course, mScheduleCourseEntities);
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
        rcvDetail.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Counts up before the request; on failure showError counts it back down, so the
                // next load more asks for the same page again.
                page++;
                if (mTab != null) {
                    mPresenter.getProductCourseTabes(mTab.getId(), mTab.getSeries_id(),
                            page, 5);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts again at page 1, which makes showProductCourse clear the
                // list before it adds the new rows.
                page = 1;
                if (mTab != null) {
                    mPresenter.getProductCourseTabes(mTab.getId(), mTab.getSeries_id(),
                            page, 5);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_course;
    }

    @Override
    protected void init() {
        // The tab is read from the arguments, so the fragment needs to come from newInstance; if
        // the tab is missing, init returns early and the list stays empty.
        mTab = getArguments().getParcelable(REQUEST_PARAMS);
        if (mTab == null) {
            return;
        }
        page = 1;
        mPresenter.getProductCourseTabes(mTab.getId(), mTab.getSeries_id(), page, 5);
    }


    private ProductCourseAdapter mAdapter;
    private List<ScheduleCourseEntity> mScheduleCourseEntities = new ArrayList<>();
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Guards against positions outside the backing list, such as a tap on the footer or
            // empty view.
            if (position < 0 || position >= mScheduleCourseEntities.size()) {
                return;
            }

            Intent intent = new Intent(getActivity(), ProductCourseDetailActivity.class);
            // The row entity is cast to Parcelable so it can be put into the intent, which means
            // ScheduleCourseEntity has to implement Parcelable or the tap throws a
            // ClassCastException.
            intent.putExtra("request_product_params", (Parcelable) mScheduleCourseEntities.get(position));
            startActivity(intent);
        }
    };

    @Override
    public void showProductCourse(List<ScheduleCourseEntity> courseEntities) {
        // Page 1 means a first load or a refresh, so old rows are dropped. Any other page is load
        // more, and its rows are appended.
        if (page == 1) {
            refreshLayout.finishRefresh();
            mScheduleCourseEntities.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (courseEntities != null) {
            mScheduleCourseEntities.addAll(courseEntities);
        }
        // A short page marks the end of the list. For example, 3 rows back when 5 were asked for
        // sets noMoreData, and so does a null result.
        boolean noMoreData = courseEntities == null || courseEntities.size() < 5;
        refreshLayout.setNoMoreData(noMoreData);
        mAdapter.notifyDataSetChanged();
        // Footers are cleared before one is added, so repeated responses never stack up more than
        // a single footer.
        mAdapter.removeAllFooterView();
        if (noMoreData) {
            mAdapter.addFooterView(getFooterView());
        } else {
            mAdapter.removeAllFooterView();
        }
        // A new empty view is inflated and set on every response.
        mAdapter.setEmptyView(getEmptyView());
    }

    private View getFooterView() {
        // Inflated without a parent, since the adapter attaches the view itself as a footer.
        return getActivity().getLayoutInflater().inflate(R.layout.layout_no_more_course, null, false);
    }

    private View getEmptyView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null, false);
        TextView tvFirst = view.findViewById(R.id.tv_first_tips);
        tvFirst.setText(getString(R.string.no_course_tips));
        view.findViewById(R.id.tv_sec_tips).setVisibility(View.GONE);
        return view;
    }


    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
        // When page 1 fails, only the refresh spinner stops; the existing rows stay and the
        // counter is left as it was.
        if (page <= 1) {
            refreshLayout.finishRefresh();
        } else {
            // A failed load more steps back one page. For example, page 3 fails, so page goes back
            // to 2, and the next load more asks for 3 again.
            page--;
            refreshLayout.finishLoadMore();
        }
    }
}
