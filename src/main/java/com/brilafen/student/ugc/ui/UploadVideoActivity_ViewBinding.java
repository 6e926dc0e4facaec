/*
 * Binds UploadVideoActivity's annotated fields to views found under a source root and routes
 * clicks on the upload and back buttons, through debounced listeners, to onViewClicked. The two
 * clickable views are also kept here so unbind can remove their listeners; unbind clears the
 * activity's fields and throws if called again.
 */
package com.brilafen.student.ugc.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class UploadVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null signals that unbind already ran.
   */
  private UploadVideoActivity target;

  private View view7f0804bc;

  private View view7f0800b1;

  @UiThread
  public UploadVideoActivity_ViewBinding(UploadVideoActivity target) {
    // With the decor view as root, the whole window's hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadVideoActivity_ViewBinding(final UploadVideoActivity target, View source) {
    this.target = target;

    View view;
    target.uvTvTitle = Utils.findRequiredViewAsType(source, R.id.uv_tv_title, "field 'uvTvTitle'", TextView.class);
    // The upload button is looked up once as a View, cast for the uvTvUpload field and kept in
    // view7f0804bc for its listener.
    view = Utils.findRequiredView(source, R.id.uv_tv_upload, "field 'uvTvUpload' and method 'onViewClicked'");
    target.uvTvUpload = Utils.castView(view, R.id.uv_tv_upload, "field 'uvTvUpload'", TextView.class);
    view7f0804bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uvTvRemember = Utils.findRequiredViewAsType(source, R.id.uv_tv_remember, "field 'uvTvRemember'", TextView.class);
    target.uvExoPlay = Utils.findRequiredViewAsType(source, R.id.uv_exo_play, "field 'uvExoPlay'", PlayerView.class);
    target.uvEtTitle = Utils.findRequiredViewAsType(source, R.id.uv_et_title, "field 'uvEtTitle'", EditText.class);
    // The back button gets only a listener, no field on the activity.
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
    UploadVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uvTvTitle = null;
    target.uvTvUpload = null;
    target.uvTvRemember = null;
    target.uvExoPlay = null;
    target.uvEtTitle = null;

    // Removing the listeners stops clicks from reaching onViewClicked after the activity's fields
    // were nulled.
    view7f0804bc.setOnClickListener(null);
    view7f0804bc = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
  }
}
