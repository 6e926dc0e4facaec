/*
 * Lists the special courses for one tab and opens SpecialCourseDetailActivity for a tapped course.
 * newInstance stores the tab in the fragment arguments. init reads it back and asks the presenter
 * for that tab's courses, and pull-to-refresh repeats the same request. Results arrive in
 * showSpecialCourse, which copies them into the fragment's own list, refreshes the adapter and
 * resets the empty and footer views. showError shows the message as a toast, and both callbacks
 * end the refresh animation.
 */
package com.brilafen.student.course.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.brilafen.student.course.adapter.SpecialCourseAdapter;
import com.brilafen.student.course.entity.SpecialTabEntity;
import com.brilafen.student.course.entity.SummaryDetailEntity;
import com.brilafen.student.course.presenter.SpecialCourseListPresenter;
import com.brilafen.student.course.presenter.contact.SpecialCourseListContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * (专项课程)商品列表的子项
 */
public class SpecialCourseListFragment extends RxBaseFragment<SpecialCourseListPresenter>
        implements SpecialCourseListContact.IView {
    /**
     * Argument key for the tab entity; it is private, so newInstance is the way to supply the tab.
     */
    private static final String REQUEST_PARAMS = "request_params_product_tabs";

    @BindView(R.id.rcv_detail)
    RecyclerView rcvDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 列表适配器
     */
    private SpecialCourseAdapter mAdapter;
    /**
     * 课程实体列表
     */
    private List<SummaryDetailEntity> mSpecialCourseEntities = new ArrayList<>();

    /**
     * 商品项
     */
    private SpecialTabEntity mTab;

    /**
     * Built in the instance initializer, so each fragment has its own listener bound to its own
     * course list.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    {
        onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position outside the fragment's copy of the list, such as -1 or a tap after
                // the list shrank, is ignored instead of throwing.
                if (position < 0 || position >= mSpecialCourseEntities.size()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SpecialCourseDetailActivity.class);
                // The tapped entity becomes the detail screen's required REQUEST_PARAMS extra; no
                // schedule extra is added, so the detail opens in browse mode.
                intent.putExtra(SpecialCourseDetailActivity.REQUEST_PARAMS,
                        mSpecialCourseEntities.get(position));
                startActivity(intent);
            }
        };
    }

    public static SpecialCourseListFragment newInstance(SpecialTabEntity specialCourseTabEntity) {
        SpecialCourseListFragment fragment = new SpecialCourseListFragment();

        Bundle bundle = new Bundle();
        // Android keeps arguments set through setArguments when it recreates the fragment, so the
        // tab survives recreation.
        bundle.putParcelable(REQUEST_PARAMS, specialCourseTabEntity);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvDetail.setLayoutManager(linearLayoutManager);

        // The adapter is created once and reused, so a rebuilt view keeps the existing data while
        // the layout manager is replaced.
        if (mAdapter == null) {
            mAdapter = new SpecialCourseAdapter(R.layout.item_special_course, mSpecialCourseEntities);
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
        rcvDetail.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a tab there is nothing to request, so the refresh returns early.
                if (mTab == null) {
                    return;
                }
                // Refresh asks for the tab's own id, as the first load does.
                mPresenter.getSpecialCourseList(mTab.getId());
            }
        });
    }

    @Override
    protected void init() {
        // A missing tab means no request is made and the list stays empty.
        mTab = getArguments().getParcelable(REQUEST_PARAMS);
        if (mTab == null) {
            return;
        }
        mPresenter.getSpecialCourseList(mTab.getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_course;
    }

    @Override
    public void showSpecialCourse(List<SummaryDetailEntity> specialCourseEntities) {
        // The refresh animation is stopped first, whatever the result.
        refreshLayout.finishRefresh();

        mSpecialCourseEntities.clear();
        // A null result leaves the fragment's copy empty.
        if (specialCourseEntities != null) {
            mSpecialCourseEntities.addAll(specialCourseEntities);
        }
        mAdapter.setNewData(specialCourseEntities);
        mAdapter.notifyDataSetChanged();
        // Footers are removed before one is added, so repeated loads keep a single no-more-courses
        // footer.
        mAdapter.removeAllFooterView();
        mAdapter.setEmptyView(getEmptyView());
        mAdapter.addFooterView(getFooterView());
    }

    /**
     * 初始化footerview
     */
    private View getFooterView() {
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.layout_no_more_course, null, false);
        return footerView;
    }

    /**
     * 获取空view
     */
    private View getEmptyView() {
        // A new empty view is inflated on each call; only the first tip is shown, and it carries
        // no_course_tips.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null, false);
        ((TextView)view.findViewById(R.id.tv_first_tips)).setText(getString(R.string.no_course_tips));
        view.findViewById(R.id.tv_sec_tips).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
        // Stopping the refresh here lets the user pull again after a failure.
        refreshLayout.finishRefresh();
    }
}
