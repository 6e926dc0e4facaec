/*
 * Binds the playback screen's player view and back button from a root view into the activity, and
 * sends back-button clicks to onViewClicked(), which takes no View. unbind() may run only once: it
 * nulls both fields and removes the click listener kept in ibtnBackView.
 */
package com.brilafen.student.open.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class OpenPlaybackActivity_ViewBinding implements Unbinder {
  private OpenPlaybackActivity target;

  private View ibtnBackView;

  @UiThread
  public OpenPlaybackActivity_ViewBinding(OpenPlaybackActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenPlaybackActivity_ViewBinding(final OpenPlaybackActivity target, View source) {
    this.target = target;

    View view;
    target.exoPlay = Utils.findRequiredViewAsType(source, R.id.feel_exo_play, "field 'exoPlay'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPlaybackActivity target = this.target;
    // A second call fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exoPlay = null;
    target.ibtnBack = null;

    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
