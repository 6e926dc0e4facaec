/*
 * Binds BodyFatFragment's annotated view fields to views found under a given root and routes
 * clicks on the two arrow images to onViewClicked. The constructor looks up each view and stores
 * it on the target. unbind reverses every step and may run only once.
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

public class BodyFatFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it to mark the bindings as cleared.
   */
  private BodyFatFragment target;

  /**
   * Kept so unbind can remove the click listener it set on this view; view7f0901a0 plays the same
   * role for the other arrow.
   */
  private View view7f0901d3;

  private View view7f0901a0;

  @UiThread
  public BodyFatFragment_ViewBinding(final BodyFatFragment target, View source) {
    this.target = target;

    View view;
    target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce_data, "field 'ivReduceData' and method 'onViewClicked'");
    target.ivReduceData = Utils.castView(view, R.id.iv_reduce_data, "field 'ivReduceData'", ImageView.class);
    view7f0901d3 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding one to
    // onViewClicked, which tells the two arrows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_data, "field 'ivAddData' and method 'onViewClicked'");
    target.ivAddData = Utils.castView(view, R.id.iv_add_data, "field 'ivAddData'", ImageView.class);
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    BodyFatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
