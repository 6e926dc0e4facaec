/*
 * Connects a DetailActivity's fields to views in its layout and routes clicks back to it. The
 * constructor finds each required id under the source view, casts it to the field's type and
 * stores it on the activity. Five of those views also get a debouncing click listener that calls
 * the activity's onViewClicked with the clicked view. The five clickable views are also kept in
 * this object's own fields so that unbind can remove their listeners. unbind clears everything
 * once; calling it again throws IllegalStateException.
 */
package com.brilafen.student.basic.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private DetailActivity target;

  /**
   * Held, like the four view fields below, only so unbind can detach the click listener set on
   * that view.
   */
  private View view7f090184;

  private View view7f090388;

  private View view7f090421;

  private View view7f090431;

  private View view7f0903d9;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set; any
    // required id not found there makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method bound to this id, and it is used in the error
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClicked with the view that was clicked, so that
        // method must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.exoPlayView = Utils.findRequiredViewAsType(source, R.id.exo_play_view, "field 'exoPlayView'", PlayerView.class);
    target.ivFirstPage = Utils.findRequiredViewAsType(source, R.id.iv_first_page, "field 'ivFirstPage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.playerControlView = Utils.findRequiredViewAsType(source, R.id.player_controll_view, "field 'playerControlView'", PlayerControlView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view7f090421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButtonArea = Utils.findRequiredViewAsType(source, R.id.ll_button_area, "field 'llButtonArea'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_talk, "field 'tvTalk' and method 'onViewClicked'");
    target.tvTalk = Utils.castView(view, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    view7f090431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_invite has no field on the activity; only its click listener is bound, which is why the
    // lookup names just the method.
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.exoPlayView = null;
    target.ivFirstPage = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.playerControlView = null;
    target.tvCollect = null;
    target.tvShare = null;
    target.llButtonArea = null;
    target.recyclerView = null;
    target.tvTalk = null;

    // Removing the listeners detaches the anonymous listeners, each of which refers to the
    // activity, from the views.
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f090431.setOnClickListener(null);
    view7f090431 = null;
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
  }
}
