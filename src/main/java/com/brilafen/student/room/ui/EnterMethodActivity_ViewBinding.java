/*
 * Connects an EnterMethodActivity to its layout views and sends their clicks to it. The
 * constructor finds six views by id under a source view, using the window's decor view when none
 * is given, and stores them in the activity's fields. The back, copy-link and scan views get
 * debouncing click listeners that pass the clicked view to the activity's onViewClicked. Those
 * three views are kept here so unbind can remove their listeners. unbind must run once, and after
 * it the activity's view fields are null.
 */
package com.brilafen.student.room.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class EnterMethodActivity_ViewBinding implements Unbinder {
  private EnterMethodActivity target;

  /**
   * Holds the back button view so unbind can remove its listener. The next two fields do the same
   * for the copy-link and scan buttons.
   */
  private View view10cd;

  private View view10cf;

  private View view10d0;

  @UiThread
  public EnterMethodActivity_ViewBinding(EnterMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterMethodActivity_ViewBinding(final EnterMethodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the layout lacks this
    // id. One lookup fills both the field and the listener target.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    view10cd = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnEnterRoom = Utils.findRequiredViewAsType(source, R.id.btn_enter_room, "field 'btnEnterRoom'", Button.class);
    target.tvRoomLink = Utils.findRequiredViewAsType(source, R.id.tv_room_link, "field 'tvRoomLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy_link, "field 'btnCopyLink' and method 'onViewClicked'");
    target.btnCopyLink = Utils.castView(view, R.id.btn_copy_link, "field 'btnCopyLink'", Button.class);
    view10cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onViewClicked'");
    target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", Button.class);
    view10d0 = view;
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
    EnterMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second unbind call hits the check above and throws,
    // instead of touching views that were already released.
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.btnEnterRoom = null;
    target.tvRoomLink = null;
    target.btnCopyLink = null;
    target.btnScan = null;

    view10cd.setOnClickListener(null);
    view10cd = null;
    view10cf.setOnClickListener(null);
    view10cf = null;
    view10d0.setOnClickListener(null);
    view10d0 = null;
  }
}
