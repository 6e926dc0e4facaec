/*
 * Connects the fragment's annotated view fields to the views of an inflated layout, and sends
 * clicks on the two arrow images to onViewClicked. The constructor looks up each required id in
 * source and casts it to the field's type. It keeps the two clickable views so unbind can remove
 * their listeners. unbind clears everything and may be called only once.
 */
package com.brilafen.student.trainingplan.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BMIFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private BMIFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View reduceDataView;

  private View addDataView;

  @UiThread
  public BMIFragment_ViewBinding(final BMIFragment target, View source) {
    this.target = target;

    target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
    View view;
    // findRequiredView fails with the given description when the id is missing from source; the
    // text names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_reduce_data, "field 'ivReduceData' and method 'onViewClicked'");
    target.ivReduceData = Utils.castView(view, R.id.iv_reduce_data, "field 'ivReduceData'", ImageView.class);
    reduceDataView = view;
    // Both arrows call the same onViewClicked, which tells them apart by view id; the debouncing
    // listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_data, "field 'ivAddData' and method 'onViewClicked'");
    target.ivAddData = Utils.castView(view, R.id.iv_add_data, "field 'ivAddData'", ImageView.class);
    addDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvFat = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'tvFat'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.tvThin = Utils.findRequiredViewAsType(source, R.id.tv_thin, "field 'tvThin'", TextView.class);
    target.pbCalculate = Utils.findRequiredViewAsType(source, R.id.pb_calculate, "field 'pbCalculate'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BMIFragment target = this.target;
    // A second unbind throws instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment holds no views after unbinding.
    target.llEmptyData = null;
    target.ivReduceData = null;
    target.tvDateTime = null;
    target.ivAddData = null;
    target.lineChart = null;
    target.rvList = null;
    target.nestedScrollView = null;
    target.refreshLayout = null;
    target.tvFat = null;
    target.tvWeight = null;
    target.tvNormal = null;
    target.tvThin = null;
    target.pbCalculate = null;

    // The listeners are removed so the views stop referring to the fragment through them.
    reduceDataView.setOnClickListener(null);
    reduceDataView = null;
    addDataView.setOnClickListener(null);
    addDataView = null;
  }
}
