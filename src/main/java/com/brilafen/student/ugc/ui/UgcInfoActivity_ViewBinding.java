/*
 * Wires a UgcInfoActivity to its layout. The constructor looks up each required view under a
 * source root, stores it in the activity's fields, and attaches debounced click listeners that all
 * forward to the activity's onViewClicked. The views that got listeners are also kept here so
 * unbind can later detach them. unbind clears the activity's view fields and all four listeners,
 * and a second call throws.
 */
package com.brilafen.student.ugc.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class UgcInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private UgcInfoActivity target;

  /**
   * Talk view kept so unbind can remove its click listener; the collect, share and back views have
   * matching fields below.
   */
  private View view7f080141;

  private View view7f080143;

  private View view7f080140;

  private View view7f0800b1;

  @UiThread
  public UgcInfoActivity_ViewBinding(UgcInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UgcInfoActivity_ViewBinding(final UgcInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the layout or the view has another
    // type, quoting the field text in the message.
    target.ugcinfoExoPlay = Utils.findRequiredViewAsType(source, R.id.ugcinfo_exo_play, "field 'ugcinfoExoPlay'", PlayerView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.ugcinfo_iv_show, "field 'ivShow'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ugcinfo_iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ugcinfo_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ugcinfo_tv_desc, "field 'tvDesc'", TextView.class);
    // Views that need both a field and a listener are found once as a plain View, then cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ugcinfo_tv_talk, "field 'tvTalk' and method 'onViewClicked'");
    target.tvTalk = Utils.castView(view, R.id.ugcinfo_tv_talk, "field 'tvTalk'", TextView.class);
    view7f080141 = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ugcinfo_tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.ugcinfo_tv_collect, "field 'tvCollect'", TextView.class);
    view7f080143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ugcinfo_tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.ugcinfo_tv_share, "field 'tvShare'", TextView.class);
    view7f080140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onViewClicked'");
    view7f0800b1 = view;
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
    UgcInfoActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ugcinfoExoPlay = null;
    target.ivShow = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTalk = null;
    target.tvCollect = null;
    target.tvShare = null;

    // Detaching the listeners stops later clicks from reaching onViewClicked after the view fields
    // were cleared.
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
    view7f080143.setOnClickListener(null);
    view7f080143 = null;
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
  }
}
