/*
 * Connects an EnterStatusActivity to its six layout views by id, using the window's decor view
 * when no source view is given. Only the back and quit-room views get click listeners. Both
 * listeners are debounced and pass the clicked view to the activity's onViewClicked, which
 * switches on the view's id. Those two views are kept here so unbind can detach their listeners
 * after clearing the activity's view fields. A second unbind throws IllegalStateException.
 */
package com.brilafen.student.room.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class EnterStatusActivity_ViewBinding implements Unbinder {
  private EnterStatusActivity target;

  private View view10cd;

  private View view1136;

  @UiThread
  public EnterStatusActivity_ViewBinding(EnterStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterStatusActivity_ViewBinding(final EnterStatusActivity target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, the lookup fails with a message naming the field. A
    // layout edit that removes or renames the view therefore breaks the activity at bind time.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    view10cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEnterType = Utils.findRequiredViewAsType(source, R.id.tv_enter_type, "field 'tvEnterType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_quit_room, "field 'btnQuitRoom' and method 'onViewClicked'");
    target.btnQuitRoom = Utils.castView(view, R.id.btn_quit_room, "field 'btnQuitRoom'", Button.class);
    // Holding the view here is what lets unbind clear its listener later; the back button's view
    // is held in the same way.
    view1136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnterTips = Utils.findRequiredViewAsType(source, R.id.tv_enter_tips, "field 'tvEnterTips'", TextView.class);
    target.ivTipPic = Utils.findRequiredViewAsType(source, R.id.iv_tip_pic, "field 'ivTipPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvEnterType = null;
    target.btnQuitRoom = null;
    target.tvEnterTips = null;
    target.ivTipPic = null;

    view10cd.setOnClickListener(null);
    view10cd = null;
    view1136.setOnClickListener(null);
    view1136 = null;
  }
}
