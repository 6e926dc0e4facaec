/*
 * Wires FeelActivity's layout views into its fields and routes clicks on the back and sign-up
 * buttons to onViewClicked. The constructor looks up each required view by id under the source
 * root, checks its type and stores it on the target. It also keeps the two clickable views so
 * unbind can detach their listeners. unbind nulls every field it set and can run only once.
 */
package com.brilafen.student.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

/**
 * Binds the views of FeelActivity; the back and sign-up buttons both go to onViewClicked.
 */
public class FeelActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private FeelActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View ibtnBackView;

  private View btnSaveNicknameView;

  @UiThread
  public FeelActivity_ViewBinding(FeelActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeelActivity_ViewBinding(final FeelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageButton, so a layout type change must be
    // matched here.
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // The debouncing listener drops taps that follow too quickly on the previous one, so one burst
    // of taps gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWhiteTitle = Utils.findRequiredViewAsType(source, R.id.tv_white_title, "field 'tvWhiteTitle'", TextView.class);
    target.tvFeelDemo = Utils.findRequiredViewAsType(source, R.id.tv_feel_demo, "field 'tvFeelDemo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save_nickname, "field 'btnSaveNickname' and method 'onViewClicked'");
    target.btnSaveNickname = Utils.castView(view, R.id.btn_save_nickname, "field 'btnSaveNickname'", Button.class);
    btnSaveNicknameView = view;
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
    FeelActivity target = this.target;
    // A second unbind throws instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvWhiteTitle = null;
    target.tvFeelDemo = null;
    target.recyclerView = null;
    target.etNickname = null;
    target.btnSaveNickname = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    btnSaveNicknameView.setOnClickListener(null);
    btnSaveNicknameView = null;
  }
}
