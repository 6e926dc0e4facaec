/*
 * Shows a paged history of body records as a BMI line chart and a list, with pull-to-refresh,
 * load-more and two arrow buttons that move through ten-row pages. init sets the category labels
 * and asks the presenter for page 1. showBodyHistoryList fills or extends totalList, updates the
 * list and the date range, and asks the presenter for chart entries. Those entries return through
 * showRxBmi, which draws the chart on the UI thread. page, totalList and isNoMoreData are shared
 * by the refresh listener, the arrow clicks and these callbacks, so page must track how many
 * ten-row pages totalList holds.
 */
package com.brilafen.student.trainingplan.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.brilafen.student.trainingplan.adapter.BMIAdapter;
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

/**
 * 体质指数
 */
public class BMIFragment extends RxBaseFragment<BodyFatPresenter> implements BodyFatContract.IView {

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
    @BindView(R.id.tv_fat)
    TextView tvFat;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_thin)
    TextView tvThin;
    private BMIAdapter adapter;
    /**
     * Set when the latest page held fewer than ten rows, or none; while true the down arrow shows
     * a toast instead of requesting more.
     */
    private boolean isNoMoreData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private final String TAG = getClass().getSimpleName();
    /**
     * 1-based index of the last requested page; it is raised before a request, and showError
     * lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * All rows loaded so far, in page order; it feeds the adapter, the date range, the x-axis
     * labels and the chart calculation.
     */
    private List<BodyHistoryEntity> totalList = new ArrayList<>();
    private XAxis xAxis;
    private YAxis leftYAxis, rightYaxis;
    /**
     * queryType and orderBy are passed unchanged to every history request; init sets them to 3 and
     * 1.
     */
    private int queryType;
    private int orderBy;
    @BindView(R.id.pb_calculate)
    ProgressBar pbCalculate;

    /**
     * SmartRefreshLayout刷新事件相应
     */
    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Raising page first makes showBodyHistoryList append the reply instead of replacing
            // the list.
            page++;
            mPresenter.getBodyHistoryList(page, 10, orderBy, queryType);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Page 1 makes showBodyHistoryList clear totalList before adding the reply.
            page = 1;
            mPresenter.getBodyHistoryList(page, 10, orderBy, queryType);
        }
    };

    /**
     * Runs on the main thread because it touches refreshLayout; autoRefresh leads to onRefresh in
     * the listener, which reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunicateEntity message) {
        if (message.getAction().equals("fd_action_refresh_body_bmi")){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bmi;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void init() {
        tvFat.setText("肥胖(28.0以上)");
        tvWeight.setText("过重(24.0-28.0)");
        tvNormal.setText("正常(18.5-24.0)");
        tvThin.setText("偏瘦(18.5以下)");
        page = 1;
        queryType = 3;
        orderBy = 1;
        adapter = new BMIAdapter(R.layout.item_bmi);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // The first load is requested directly, with page already reset to 1.
        mPresenter.getBodyHistoryList(page, 10,orderBy,queryType);
    }

    /**
     * Scratch buffer for the up arrow, which holds the rows being kept while totalList is rebuilt.
     */
    private List<BodyHistoryEntity> subList = new ArrayList<>();

    @OnClick({R.id.iv_reduce_data, R.id.iv_add_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_data://箭头上移,view-1
                // The up arrow drops the last loaded page, and it does nothing while ten or fewer
                // rows are loaded.
                if (null == totalList || totalList.size() <= 10) {

                } else {
                    // currentCount is the number of rows on the last page. With page 3 and 25 rows
                    // it is 10-(30-25)=5, so changeCount is 20, rows 0–19 stay and page becomes 2.
                    int currentCount = (10 - (page * 10 - totalList.size()));
                    int changeCount = totalList.size() - currentCount;
                    // The kept rows are copied out first, because the view returned by subList is
                    // backed by totalList and cannot be read after totalList.clear().
                    subList.clear();
                    subList.addAll(totalList.subList(0, changeCount));
                    totalList.clear();
                    totalList.addAll(subList);
                    adapter.setNewData(totalList);
                    // The chart is recalculated for the shorter list, and the result arrives in
                    // showRxBmi.
                    mPresenter.getBmiData(totalList);
                    // After a page is dropped there is again more data to load.
                    isNoMoreData = false;
                    page--;
                }
                break;
            case R.id.iv_reduce_data://箭头下移,view+1
                // The down arrow loads the next page and appends it, like load-more.
                if (isNoMoreData) {
                    ToastUtil.showToast("没有更多数据");
                } else {
                    page++;
                    mPresenter.getBodyHistoryList(page, 10,orderBy,queryType);
                }
                break;
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
        // Undoes the increment made before a failed request, so page never goes below 1.
        if (page > 1) {
            page--;
        }
        // Both are finished because the failure may belong to either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A load failure hides the chart and list only when no rows have been loaded yet.
        setEmpty(totalList.isEmpty());
    }

    @Override
    public void showBodyHistoryList(List<BodyHistoryEntity> next) {
        // Page 1 replaces the contents; any later page is appended to the rows already shown.
        if (page == 1) {
            totalList.clear();
            refreshLayout.finishRefresh();
            totalList.addAll(next);
            adapter.setNewData(totalList);
        } else {
            refreshLayout.finishLoadMore();
            totalList.addAll(next);
            adapter.setNewData(totalList);
            adapter.notifyDataSetChanged();
        }
        // A reply shorter than ten rows is treated as the last page. For example, 7 rows turn off
        // further loading.
        isNoMoreData = next == null ||  next.size() < 10;
        if (isNoMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (null == totalList || totalList.size() == 0) {
            setEmpty(true);
        } else {
            setEmpty(false);
            // The progress bar stays visible until showRxBmi delivers the chart entries.
            showLoading();
            setTimeDate(totalList);
            mPresenter.getBmiData(totalList);

        }
    }

    @Override
    public void showRxBodyFat(List<Entry> entries) {

    }

    @Override
    public void showRxBmi(List<Entry> entries) {
        // The work is posted to the UI thread so the views are updated there, whichever thread
        // delivered the entries.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dissLoading();
                showLineChart(entries);
            }
        });

    }

    private void showLineChart(List<Entry> entries) {
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        // The line colours and the circle colours are both taken from the presenter and depend on
        // the entries.
        lineDataSet.setColors(mPresenter.getBmiColors(entries));
        lineDataSet.setDrawCircles(true);
        lineDataSet.setCircleColors(mPresenter.getBmiCirclesColors(entries));
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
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
        // The y-axis runs from 0 to the largest BMI plus 20. For example, a peak of 26.3 gives a
        // maximum of 46.3.
        leftYAxis.setAxisMaximum(lineDataSet.getYMax() + 20);
        leftYAxis.setAxisMinimum(0f);

        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        rightYaxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(true);
        lineChart.setDrawGridBackground(false);
        // Touch is turned off, so the chart cannot be zoomed or dragged.
        lineChart.setTouchEnabled(false);
        List<String> xList = new ArrayList<>();
        // The label for x index i is the "MM-dd" date of row i of totalList.
        for (BodyHistoryEntity entity : totalList) {
            xList.add(CalendarUtil.format(entity.getDay(), "MM-dd"));
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xList));

        LineData lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);


        lineChart.invalidate();
    }

    private void setTimeDate(List<BodyHistoryEntity> totalList) {
        if (null == totalList || totalList.size() == 0) {
            return;
        }
        // The range runs from the first row to the last row in list order, shown as
        // "yyyy/MM/dd-yyyy/MM/dd".
        int startDate = totalList.get(0).getDay();
        int endDate = totalList.get(totalList.size() - 1).getDay();
        tvDateTime.setText(CalendarUtil.format(startDate, "yyyy/MM/dd") + "-" +
                CalendarUtil.format(endDate, "yyyy/MM/dd"));
    }

    /**
     * Switches between the scrolling chart and list and the empty-data placeholder.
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


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy lets onEvent receive messages for the
        // fragment's whole lifetime.
        FDEventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FDEventBus.unRegister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is recorded under TAG, the simple class name, and it ends in onPause.
        Analytics.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        Analytics.onPageEnd(TAG);
        super.onPause();
    }

    private void showLoading(){
        pbCalculate.setVisibility(View.VISIBLE);
    }

    private void dissLoading(){
        pbCalculate.setVisibility(View.GONE);
    }
}
