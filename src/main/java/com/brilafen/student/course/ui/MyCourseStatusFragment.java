/*
 * Lists the lessons of one student course plan in a pull-to-refresh RecyclerView. The plan id
 * travels through the fragment arguments set by newInstance. init reads it and loads the list
 * through the presenter, and each pull repeats that call. The presenter answers with
 * showCourseList or showError, and both end the refresh spinner. Tapping an item's status view
 * opens VideoPlaybackActivity for that item's video.
 */
package com.brilafen.student.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.student.R;
import com.brilafen.student.course.adapter.AdultCourseStatusAdapter;
import com.brilafen.student.course.entity.AdultCourseEntity;
import com.brilafen.student.course.presenter.MyCourseStatusPresenter;
import com.brilafen.student.course.presenter.contact.MyCourseStatusContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/*******************************************
 * <p>
 * 课程状态 fragment
 *******************************************/
public class MyCourseStatusFragment extends RxBaseFragment<MyCourseStatusPresenter> implements MyCourseStatusContact.IView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Argument key for the plan id; it is private, so only this class writes it.
     */
    private static final String REQUEST_PARAMS = "request_params";
    private int stuCoursePlanId;
    private AdultCourseStatusAdapter mAdapter;

    public static MyCourseStatusFragment newInstance(int stuCoursePlanId) {
        MyCourseStatusFragment fragment = new MyCourseStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST_PARAMS, stuCoursePlanId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course_status;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void init() {
        // The arguments come from newInstance; a missing key reads as 0.
        stuCoursePlanId = getArguments().getInt(REQUEST_PARAMS);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new AdultCourseStatusAdapter(R.layout.item_course_status);
        recyclerView.setAdapter(mAdapter);
        // Only child views that the adapter registers for clicks report here, not taps on the
        // whole row.
        mAdapter.setOnItemChildClickListener(mOnItemClickListener);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getCourseList(stuCoursePlanId);
            }
        });
        // Loads once on start; each refresh repeats the same request with the same id.
        mPresenter.getCourseList(stuCoursePlanId);
    }

    private BaseQuickAdapter.OnItemChildClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The entity at the tapped adapter position; only tv_status clicks act on it.
            AdultCourseEntity item = (AdultCourseEntity) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_status:
                    Intent intent = new Intent(getActivity(), VideoPlaybackActivity.class);
                    // Passed under the extra key video, so the playback screen must read that same
                    // key.
                    intent.putExtra("video", item.getVideo());
                    startActivity(intent);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void showCourseList(List<AdultCourseEntity> entityList) {
        // setNewData replaces the whole list, so a refresh never duplicates rows.
        mAdapter.setNewData(entityList);
        // The refresh finishes on success here; showError finishes it on failure.
        refreshLayout.finishRefresh();
        // Removing footers first keeps exactly one bottom spacer, however many times the list
        // loads.
        mAdapter.removeAllFooterView();
        mAdapter.addFooterView(getFooterView());
    }

    private View getFooterView() {
        // Inflated unattached because addFooterView places it; each load makes a new view.
        return getActivity().getLayoutInflater().inflate(R.layout.layout_margin_bottom_93, null, false);
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        // Without this, a failed load would leave the refresh spinner running.
        refreshLayout.finishRefresh();
    }
}
