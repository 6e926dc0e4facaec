/*
 * Binds the fragment's view fields from the inflated layout and sends clicks on the two image
 * buttons to onViewClicked. unbind reverses this: it clears the fields and detaches the click
 * listeners. The two clickable views are kept in fields so unbind can still reach them after the
 * fragment's own references are cleared.
 */
package com.brilafen.student.trainingplan.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class WeightFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private WeightFragment target;

  /**
   * The iv_reduce_data view, kept so unbind can remove its listener.
   */
  private View view2131296723;

  /**
   * The iv_add_data view, kept for the same reason.
   */
  private View view2131296672;

  /**
   * Each required lookup throws an exception that names the field if the id is missing from the
   * layout or has the wrong type.
   */
  @UiThread
  public WeightFragment_ViewBinding(final WeightFragment target, View source) {
    this.target = target;

    View view;
    target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce_data, "field 'ivReduceData' and method 'onViewClicked'");
    target.ivReduceData = Utils.castView(view, R.id.iv_reduce_data, "field 'ivReduceData'", ImageView.class);
    view2131296723 = view;
    // Rapid repeated taps collapse into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_data, "field 'ivAddData' and method 'onViewClicked'");
    target.ivAddData = Utils.castView(view, R.id.iv_add_data, "field 'ivAddData'", ImageView.class);
    view2131296672 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightFragment target = this.target;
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

    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
