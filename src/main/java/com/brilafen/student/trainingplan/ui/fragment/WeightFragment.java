/*
 * Shows a user's body-weight history as a paged list plus a line chart, filled through
 * BodyFatPresenter. Every request asks for 10 rows using page, orderBy and queryType. The
 * presenter answers through showBodyHistoryList or showError, which grow or trim totalList and
 * then update the adapter, the date range, the chart and the empty view. page holds the last
 * requested page. It is stepped back on a failed load or when a page is dropped. Pull-to-refresh,
 * load-more, the two image buttons and an event-bus message all feed this one request path.
 */
package com.brilafen.student.trainingplan.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.main.entity.BodyHistoryEntity;
import com.brilafen.student.trainingplan.adapter.WeightAdapter;
import com.brilafen.student.trainingplan.contract.BodyFatContract;
import com.brilafen.student.trainingplan.presenter.BodyFatPresenter;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeightFragment extends RxBaseFragment<BodyFatPresenter> implements BodyFatContract.IView {

    /**
     * Page name reported to Analytics when the fragment resumes and pauses.
     */
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.ll_empty_data)
    LinearLayout llEmptyData;
    @BindView(R.id.iv_reduce_data)
    ImageView ivReduceData;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.iv_add_data)
    ImageView ivAddData;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based number of the last page requested; since each page is 10 rows, totalList holds at
     * most page * 10 rows.
     */
    private int page = 1;
    private WeightAdapter adapter;
    /**
     * Set when the latest response had fewer than 10 rows; while true, iv_reduce_data shows a
     * toast instead of requesting another page.
     */
    private boolean isNoMoreData;
    /**
     * init sets this to 2 and orderBy to 1, and every request passes both unchanged.
     */
    private int queryType;
    private int orderBy;
    /**
     * The same list object is handed to the adapter and the chart, so it is mutated in place
     * rather than replaced.
     */
    private List<BodyHistoryEntity> totalList = new ArrayList<>();
    /**
     * Scratch buffer for trimming, needed because totalList.subList is a view that becomes invalid
     * once totalList is cleared.
     */
    private List<BodyHistoryEntity> subList = new ArrayList<>();
    /**
     * Load-more increments page before requesting; refresh resets page to 1 so showBodyHistoryList
     * replaces the rows instead of appending.
     */
    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            page++;
            mPresenter.getBodyHistoryList(page, 10, orderBy, queryType);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            mPresenter.getBodyHistoryList(page, 10, orderBy, queryType);
        }
    };
    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYaxis;

    /**
     * On this action, autoRefresh runs onRefresh, so the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunicateEntity event) {

        if (event.getAction().equals("fd_action_refresh_body_weight")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_weight;
    }

    @Override
    protected void initView(View view) {


    }

    @Override
    protected void init() {
        page = 1;
        queryType = 2;
        orderBy = 1;

        adapter = new WeightAdapter(R.layout.item_weight);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        mPresenter.getBodyHistoryList(page, 10, orderBy, queryType);
    }

    @OnClick({R.id.iv_add_data, R.id.iv_reduce_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_data:
                // Needs more than one page loaded, so at least one page stays after trimming.
                if (totalList != null && totalList.size() > 10) {
                    // drop the most recently loaded page
                    int lastPageNum = 10 - (page * 10 - totalList.size());
                    int showNum = totalList.size() - lastPageNum;
                    subList.clear();
                    subList.addAll(totalList.subList(0, showNum));
                    totalList.clear();
                    totalList.addAll(subList);
                    adapter.setNewData(totalList);
                    showLineChart(totalList);
                    // The dropped rows still exist on the server, so loading is allowed again, and
                    // page steps back so the next load refetches that page.
                    isNoMoreData = false;
                    page--;
                }
                break;
            case R.id.iv_reduce_data:
                // iv_reduce_data fetches the next page, the same as load-more.
                if (isNoMoreData) {
                    ToastUtil.showToast("没有更多数据");
                } else {
                    page++;
                    mPresenter.getBodyHistoryList(page, 10, orderBy, queryType);
                }
                break;
        }
    }

    /**
     * Body-fat and BMI results are part of the contract but are not shown on this screen.
     */
    @Override
    public void showRxBodyFat(List<Entry> list) {

    }

    @Override
    public void showRxBmi(List<Entry> list) {

    }

    /**
     * Undoes the page++ from a failed load-more so a retry asks for the same page; page never
     * drops below 1.
     */
    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
        if (page > 1) {
            page--;
        }
        // Both indicators are finished because the failure may come from either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A load failure hides the chart and list only when no rows have been loaded yet.
        setEmpty(totalList.isEmpty());
    }

    @Override
    public void showBodyHistoryList(List<BodyHistoryEntity> list) {
        if (page == 1) {
            totalList.clear();
            refreshLayout.finishRefresh();
            totalList.addAll(list);
            adapter.setNewData(totalList);
        } else {
            refreshLayout.finishLoadMore();
            totalList.addAll(list);
            adapter.setNewData(totalList);
            adapter.notifyDataSetChanged();
        }

        // A short or null page marks the end, and the layout then stops offering load-more.
        isNoMoreData = (list == null || list.size() < 10);

        if (isNoMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        if (totalList == null || totalList.size() == 0) {
            setEmpty(true);
        } else {

            setEmpty(false);
            setTimeDate(totalList);
            showLineChart(totalList);
        }
    }

    /**
     * Converts the rows to chart entries through the presenter, styles a single pink line, and
     * labels the x axis with each row's month-day.
     */
    private void showLineChart(List<BodyHistoryEntity> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        List<Entry> entryList = ((BodyFatPresenter) mPresenter).getWeightList(list);

        LineDataSet lineDataSet = new LineDataSet(entryList, "");
        lineDataSet.setColors(new int[]{Color.parseColor("#ff2c6d")});
        lineDataSet.setDrawCircles(true);
        lineDataSet.setCircleColor(Color.parseColor("#ff2c6d"));
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawValues(false);

        xAxis = lineChart.getXAxis();
        leftYAxis = lineChart.getAxisLeft();
        rightYaxis = lineChart.getAxisRight();
        xAxis.setTextSize(12f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        leftYAxis.setTextSize(12f);
        rightYaxis.setEnabled(false);
        leftYAxis.setAxisMinimum(0f);
        rightYaxis.setAxisMinimum(0f);
        // Gives headroom above the highest value: a peak of 65 gives an axis from 0 to 85.
        leftYAxis.setAxisMaximum(lineDataSet.getYMax() + 20);
        leftYAxis.setAxisMinimum(0);

        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);//设置描述
        Legend legend = lineChart.getLegend();  // 得到 Chart 的图例
        legend.setForm(Legend.LegendForm.NONE);//不显示图例
        legend.setTextColor(Color.WHITE);

        xAxis.setDrawGridLines(false);
        rightYaxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(false);

        List<String> valueList = new ArrayList<>();

        // Label i is the day of row i; IndexAxisValueFormatter maps an x value to the label at
        // that index.
        for (BodyHistoryEntity entity : list) {

            valueList.add(CalendarUtil.format(entity.getDay(), "MM-dd"));
        }

        xAxis.setValueFormatter(new IndexAxisValueFormatter(valueList));
        // Asks for about three labels that need not fall on exact steps, which keeps the dates
        // readable.
        xAxis.setLabelCount(3, false);
        LineData lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    /**
     * Shows the range from the first row's day to the last row's day, in whatever order the rows
     * arrived.
     */
    private void setTimeDate(List<BodyHistoryEntity> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        int startTime = list.get(0).getDay();
        int endTime = list.get(list.size() - 1).getDay();

        tvDateTime.setText(CalendarUtil.format(startTime, "yyyy/MM/dd") + "-" + CalendarUtil.format(endTime, "yyyy/MM/dd"));
    }

    /**
     * Shows either the scrollable chart and list or the empty-data layout, never both.
     */
    private void setEmpty(boolean isEmpty) {

        if (isEmpty) {
            nestedScrollView.setVisibility(View.GONE);
            llEmptyData.setVisibility(View.VISIBLE);
        } else {
            nestedScrollView.setVisibility(View.VISIBLE);
            llEmptyData.setVisibility(View.GONE);
        }
    }

    /**
     * Registered here and unregistered in onDestroy, so the refresh event is received for the
     * fragment's whole lifetime.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FDEventBus.register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        FDEventBus.unRegister(this);
    }

    /**
     * Page timing starts here and ends in onPause, before super.onPause runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        Analytics.onPageEnd(TAG);
        super.onPause();
    }

}
