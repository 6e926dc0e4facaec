/*
 * Shows a course plan's companion practice reports in a pull-to-refresh list, reading the plan
 * from the arguments set by newInstance. init reads the CourseDetailEntity and, if it is present,
 * wires the refresh listener, asks the presenter for the reports by plan id, and sets up the
 * adapter with an empty view. The presenter answers through showCompanionList or showErro. Item
 * child clicks open the report detail or a review video.
 */
package com.brilafen.student.companion.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.student.R;
import com.brilafen.student.companion.adapter.CompanionAdapter;
import com.brilafen.student.companion.entity.CompanionEntity;
import com.brilafen.student.companion.presenter.CompanionPresenter;
import com.brilafen.student.companion.presenter.contact.CompanionContact;
import com.brilafen.student.course.entity.CourseDetailEntity;
import com.brilafen.student.course.ui.VideoPlaybackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * <p>功能：陪练页面</p>
 */
public class CompanionFragment extends RxBaseFragment<CompanionPresenter> implements CompanionContact.IView {

    /**
     * Argument key used by both newInstance and init; the two must stay the same string.
     */
    private static final String REQUEST_PARAMS = "request_params";

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    CourseDetailEntity mCourseDetailEntity;
    private CompanionAdapter mAdapter;

    /**
     * The entity travels as a Parcelable in the arguments bundle, so it is still there when the
     * fragment is re-created.
     */
    public static CompanionFragment newInstance(CourseDetailEntity courseDetailEntity) {
        CompanionFragment fragment = new CompanionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(REQUEST_PARAMS, courseDetailEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_companion_lilst_v1;
    }

    @Override
    protected void init() {
        mCourseDetailEntity = getArguments().getParcelable(REQUEST_PARAMS);
        // Without a plan there is no id to query, so the refresh listener, the request and the
        // adapter are all left unset.
        if (null == mCourseDetailEntity) return;
        initRecyclerView();
    }

    @Override
    protected void initView(View view) {

    }

    private void initRecyclerView() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the same request, and its result replaces the whole list
                // rather than appending to it.
                mPresenter.getReportList(mCourseDetailEntity.getTch_course_plan_id());
            }
        });
        mPresenter.getReportList(mCourseDetailEntity.getTch_course_plan_id());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CompanionAdapter(R.layout.item_companion_v1);
        mAdapter.setOnItemChildClickListener(mOnItemClickListener);
        recyclerView.setAdapter(mAdapter);

        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_companion_empty, null);
        // The adapter shows this layout whenever its data is empty, including after a refresh
        // returns nothing.
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void showCompanionList(List<CompanionEntity> companionEntities) {
        //设置数据
        mAdapter.setNewData(companionEntities);
        smartRefreshLayout.finishRefresh();
        // Removing footers first keeps exactly one bottom-margin footer, however many times the
        // list reloads.
        mAdapter.removeAllFooterView();
        mAdapter.addFooterView(getFooterView());
    }

    private View getFooterView() {
        return getActivity().getLayoutInflater().inflate(R.layout.layout_margin_bottom_93, null, false);
    }

    @Override
    public void showErro(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    private BaseQuickAdapter.OnItemChildClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
            // Reads the item from the adapter that was clicked, so the position matches the data
            // on screen.
            CompanionEntity companionEntity = (CompanionEntity) adapter.getItem(position);
            Intent intent;
            switch (view.getId()) {
                case R.id.btn_go_companion_detail://查看陪练报告
                    // The detail screen opens only for items whose status equals 2; taps on other
                    // items do nothing.
                    if (companionEntity.getStatus() == 2) {
                        intent = new Intent(getActivity(), CompanionDetailActivity.class);
                        intent.putExtra("compainion_entity_params", companionEntity);
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_status_tips://查看点评视频
                    intent = new Intent(getActivity(), VideoPlaybackActivity.class);
                    intent.putExtra("video", companionEntity.getVideo());
                    startActivity(intent);
                    break;
            }
        }
    };
}
