/*
 * Shows a paged history of body records as a list plus a line chart of values the presenter
 * computes from them. init labels the status bands, attaches the adapter and refresh listener and
 * asks the presenter for page 1 with 10 records. showBodyHistoryList merges each reply into
 * totalList, replacing it on page 1 and appending otherwise, then updates the date range and asks
 * the presenter for chart entries, which come back through showRxBodyFat. The fields page,
 * totalList and isNoMoreData are shared by the refresh listener, the two arrow buttons and error
 * handling. An event-bus action triggers a pull-to-refresh, with registration held from onCreate
 * to onDestroy.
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
import com.brilafen.student.trainingplan.adapter.BodyFatAdapter;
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

public class BodyFatFragment extends RxBaseFragment<BodyFatPresenter> implements BodyFatContract.IView {

    /**
     * Passed as the page name to the Analytics start and end calls in onResume and onPause.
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
    @BindView(R.id.tv_fat)
    TextView tvFat;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_thin)
    TextView tvThin;
    @BindView(R.id.pb_calculate)
    ProgressBar pbCalculate;

    /**
     * Set to 1 in init and sent unchanged with every list request, as is orderBy.
     */
    private int queryType; //查询类型
    private BodyFatAdapter adapter;
    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYaxis;

    /**
     * One-based index of the last page requested; every request asks for 10 records, so totalList
     * holds at most page*10 entries.
     */
    private int page = 1;//页码
    private int orderBy;//排序
    /**
     * True once a reply had fewer than 10 entries or was null; the reduce arrow then shows a toast
     * instead of requesting, and the add arrow resets it.
     */
    private boolean isNoMoreData;
    /**
     * Every record loaded so far, in reply order; the adapter, the date-range label and the
     * chart's x-axis labels all read this one list.
     */
    private List<BodyHistoryEntity> totalList = new ArrayList<>();
    /**
     * Scratch buffer used only while the add arrow trims totalList.
     */
    private List<BodyHistoryEntity> subList = new ArrayList<>();


    /**
     * Runs on the main thread; autoRefresh fires onRefresh, which reloads from page 1, and other
     * actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunicateEntity event){
        switch (event.getAction()){
            case "fd_action_refresh_body_fat":
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    protected void init() {
        //健康状态显示
        tvFat.setText("肥胖(0.32以上)");
        tvWeight.setText("过重(0.25-0.32)");
        tvNormal.setText("正常(0.21-0.24)");
        tvThin.setText("偏瘦(0.21以下)");
        page = 1;
        queryType = 1;
        orderBy = 1;
        adapter = new BodyFatAdapter(R.layout.item_body_fat);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // First load goes straight to the presenter; the reply arrives in showBodyHistoryList with
        // page still 1.
        mPresenter.getBodyHistoryList(page,10,orderBy,queryType);
        enableChartTouch(false);
    }


    /**
     * Load-more advances page before requesting, so the reply is appended; refresh resets page to
     * 1, so the reply replaces totalList.
     */
    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            page = page + 1;
            mPresenter.getBodyHistoryList(page,10,orderBy,queryType);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            mPresenter.getBodyHistoryList(page,10,orderBy,queryType);
        }
    };

    /**
     * The add arrow drops the most recently loaded page from totalList and steps page back; the
     * reduce arrow requests the next page, which showBodyHistoryList appends.
     */
    @OnClick({R.id.iv_add_data, R.id.iv_reduce_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_data:
                //时间右移
                if (totalList!=null&&totalList.size()>10){
                    // Works out how many records the last page held. Example: page 3 with 25
                    // records gives nowPageCount 5, lastNum 5 and viewNum 20; a full 30 gives
                    // lastNum 10 and also keeps 20.
                    int nowPageCount = page*10 - totalList.size();
                    int lastNum = 10 - nowPageCount;
                    int viewNum = totalList.size() - lastNum;
                    // The kept range is copied out first because totalList.subList is a view
                    // backed by totalList and stops being valid once totalList is cleared.
                    subList.clear();
                    subList.addAll(totalList.subList(0,viewNum));
                    totalList.clear();
                    totalList.addAll(subList);
                    page = page - 1;
                    adapter.setNewData(totalList);
                    mPresenter.getBodyFatData(totalList);
                    // After trimming there is again a page to fetch, so the reduce arrow may
                    // request one.
                    isNoMoreData = false;
                }
                break;
            case R.id.iv_reduce_data:
                if (isNoMoreData){
                    ToastUtil.showToast("没有更多数据");
                }else {
                    page += 1;
                    mPresenter.getBodyHistoryList(page,10,orderBy,queryType);
                }
                break;
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
        if (page > 1) {
            page = page - 1;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
        setEmpty(totalList.size() == 0);
    }

    /**
     * Visible from when chart data is requested in showBodyHistoryList until showRxBodyFat hides
     * it.
     */
    private void showLoading(){
        pbCalculate.setVisibility(View.VISIBLE);
    }

    private void dissLoading(){
        pbCalculate.setVisibility(View.GONE);
    }

    //根据page==1和！=1加数据
    @Override
    public void showBodyHistoryList(List<BodyHistoryEntity> entityList) {
        if (page == 1){
            totalList.clear();
            refreshLayout.finishRefresh();
            totalList.addAll(entityList);
            adapter.setNewData(totalList);
        }else {
            refreshLayout.finishLoadMore();
            totalList.addAll(entityList);
            adapter.setNewData(totalList);
            adapter.notifyDataSetChanged();
        }
        //loadmore判断
        isNoMoreData = entityList == null || entityList.size() < 10;
        if (isNoMoreData){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // With records present, the loading indicator is shown before the presenter is asked for
        // chart data, and showRxBodyFat hides it.
        if (totalList == null || totalList.size() == 0) {
            setEmpty(true);
        } else {
            setEmpty(false);
            showLoading();
            setTimeDate(totalList);
            mPresenter.getBodyFatData(totalList);
        }
    }

    /**
     * Left empty; this screen draws only body fat entries.
     */
    @Override
    public void showRxBmi(List<Entry> entries) {

    }

    @Override
    public void showRxBodyFat(final List<Entry> entries) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dissLoading();
                showLineChart(entries);
            }
        });


    }

    /**
     * Empty or null entries return early and leave any earlier chart in place. The x-axis labels
     * come from totalList by position, so entry x values act as indexes into totalList.
     */
    private void showLineChart(List<Entry> entries){

        if (entries == null || entries.size() == 0){
            return;
        }

        LineDataSet dataSet = new LineDataSet(entries, "");

        // Line and circle colours are computed per entry by the presenter.
        dataSet.setColors(mPresenter.getColors(entries));
        dataSet.setDrawCircles(true);//设置有圆点
        dataSet.setCircleColors(mPresenter.getCirclesColors(entries));
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleRadius(3);
        dataSet.setLineWidth(2);
        dataSet.setDrawValues(false);


        xAxis = lineChart.getXAxis();        //获取XAxis实例
        leftYAxis = lineChart.getAxisLeft();        //获取左边Y轴实例
        rightYaxis = lineChart.getAxisRight();


        //----------------------属性设置start

        xAxis.setTextSize(12);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴设置在底部
        xAxis.setAxisMinimum(0f);//x起始值
        // A step of 1 places one label on each whole x value, which matches one date per index.
        xAxis.setGranularity(1);//间隔

        leftYAxis.setTextSize(12);
        rightYaxis.setEnabled(false);
        leftYAxis.setAxisMinimum(0);
        rightYaxis.setAxisMinimum(0);
        // Left axis fixed from 0 to 0.7, a range that takes in every band labelled in init.
        leftYAxis.setAxisMaximum(0.7f);
        leftYAxis.setAxisMinimum(0f);

        xAxis.setDrawGridLines(false);  //设置x轴上每个点对应的线
        rightYaxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(true); //显示y轴上的水平网格线

        lineChart.setDrawGridBackground(false); //设置是否显示背景网格
//----------------------属性设置end


        //----------------------图例设置start
        Legend legend = lineChart.getLegend(); //不显示图例
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
//----------------------图例设置end



        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);

        // One month-day label per record, in totalList order; IndexAxisValueFormatter maps x value
        // i to dateList entry i.
        List<String> dateList = new ArrayList<>();
        for (BodyHistoryEntity entity : totalList){
            dateList.add(CalendarUtil.format(entity.getDay(),"MM-dd"));
        }

        //设置显示日期
        xAxis.setValueFormatter(new IndexAxisValueFormatter(dateList));

        LineData lineData = new LineData(dataSet);

        lineChart.setData(lineData);

        // Redraws the chart with the data just set.
        lineChart.invalidate(); //刷新

    }

    //是否关闭手势
    private void enableChartTouch(boolean result){
        lineChart.setTouchEnabled(result);
    }

    /**
     * The label reads the first record's date, a dash, then the last record's date, both as
     * year/month/day; lists with no records leave the label unchanged.
     */
    private void setTimeDate(List<BodyHistoryEntity> entityList){
        if (entityList == null || entityList.size() == 0){
            return;
        }

        int bigTime = entityList.get(0).getDay();
        int smallTime = entityList.get(entityList.size() - 1).getDay();
        StringBuilder stringBuilder = new StringBuilder();
        String date = stringBuilder.append(CalendarUtil.format(bigTime,"yyyy/MM/dd"))
                .append("-")
                .append(CalendarUtil.format(smallTime,"yyyy/MM/dd"))
                .toString();

        tvDateTime.setText(date);
    }

    /**
     * Shows exactly one of the scrolling content and the empty placeholder.
     */
    private void setEmpty(boolean result){
        if (result){
            nestedScrollView.setVisibility(View.GONE);
            llEmptyData.setVisibility(View.VISIBLE);
        }else {
            nestedScrollView.setVisibility(View.VISIBLE);
            llEmptyData.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_body_fat;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so refresh events reach
        // the fragment for its whole lifetime.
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
        Analytics.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd(TAG);
    }
}
