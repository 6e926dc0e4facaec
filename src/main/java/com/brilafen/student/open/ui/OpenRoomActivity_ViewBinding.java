/*
 * Binds OpenRoomActivity's views. The constructor looks up each required id under the source view,
 * assigns the activity's fields, and wires the back, input and share views to onViewClicked
 * through debouncing listeners. unbind undoes this once by clearing the fields and the listeners,
 * and a second call throws.
 */
package com.brilafen.student.open.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class OpenRoomActivity_ViewBinding implements Unbinder {
  private OpenRoomActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View ibtnBackView;

  private View rlInputMessageView;

  private View btnShareView;

  @UiThread
  public OpenRoomActivity_ViewBinding(OpenRoomActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenRoomActivity_ViewBinding(final OpenRoomActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView fails with an error that names the
    // field and method, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // The debouncing listener ignores further clicks until its reset post runs, so taps arriving
    // in that gap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that have no click
    // binding.
    target.tvRoomTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'tvRoomTitle'", TextView.class);
    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_message, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_input_message, "field 'rlInputMessage' and method 'onViewClicked'");
    target.rlInputMessage = Utils.castView(view, R.id.rl_input_message, "field 'rlInputMessage'", RelativeLayout.class);
    rlInputMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.exoPlay = Utils.findRequiredViewAsType(source, R.id.feel_exo_play, "field 'exoPlay'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenRoomActivity target = this.target;
    // target doubles as the bound flag and is cleared first, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvRoomTitle = null;
    target.tvWatchNum = null;
    target.mRecyclerView = null;
    target.rlInputMessage = null;
    target.btnShare = null;
    target.exoPlay = null;

    // The listeners are removed because each one captures the activity as target.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    rlInputMessageView.setOnClickListener(null);
    rlInputMessageView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
