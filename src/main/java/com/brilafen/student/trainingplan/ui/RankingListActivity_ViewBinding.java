/*
 * Connects a RankingListActivity to the views of its layout. The constructor finds each required
 * view by id, checks its type, stores it in an activity field and routes back-button clicks to
 * onViewClicked(). unbind later clears those fields and that listener; a missing id or a wrong
 * view type throws from the constructor, and unbind may run only once.
 */
package com.brilafen.student.trainingplan.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  private View ibtnBackView;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    // Searches the whole window's decor view, so this must run after the activity's content view
    // is set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    View view;
    // The untyped view is kept in ibtnBackView as well as the typed field, so unbind can still
    // detach the listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // The debouncing listener drops rapid repeat taps; the anonymous class captures target, so the
    // view holds a reference back to the activity until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvMinePosition = Utils.findRequiredViewAsType(source, R.id.tv_mine_position, "field 'tvMinePosition'", TextView.class);
    target.ivHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_head_photo, "field 'ivHeadPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvItemMinute = Utils.findRequiredViewAsType(source, R.id.tv_item_minute, "field 'tvItemMinute'", TextView.class);
    target.rlMineRanking = Utils.findRequiredViewAsType(source, R.id.rl_mine_ranking, "field 'rlMineRanking'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListActivity target = this.target;
    // Clearing target first makes a second call fail here instead of resetting fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvMinePosition = null;
    target.ivHeadPhoto = null;
    target.tvName = null;
    target.tvItemMinute = null;
    target.rlMineRanking = null;

    // Removing the listener drops the view's reference back to the activity.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
