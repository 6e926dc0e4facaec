/*
 * Looks up the detail screen's views under one root view, stores them in the activity's fields,
 * and sends clicks on five of them to the activity's onViewClicked(View). Each lookup is required,
 * and ButterKnife's Utils throws when an id is not found or the view has another type, so the
 * constructor must run after the activity's layout is in place. The five clickable views are also
 * kept here so that unbind() can take their listeners off. unbind() then nulls every field it set,
 * and it may run only once.
 */
package com.brilafen.student.open.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.brilafen.student.view.ObservableScrollView;

public class OpenDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind() sets it to null, which marks the binding as
   * cleared.
   */
  private OpenDetailActivity target;

  /**
   * Kept, like the four view fields below, so that unbind() can remove each listener after it has
   * nulled the activity's own field for that view.
   */
  private View ibtnBackView;

  private View btnStatusView;

  private View btnEnterRoomView;

  private View btnShareView;

  private View rlBtnClickView;

  @UiThread
  public OpenDetailActivity_ViewBinding(OpenDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenDetailActivity_ViewBinding(final OpenDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped, then cast, so the same instance
    // both fills the activity's field and receives the listener.
    View view;
    target.ivOpenImage = Utils.findRequiredViewAsType(source, R.id.iv_open_image, "field 'ivOpenImage'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tvJoinNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherLabel = Utils.findRequiredViewAsType(source, R.id.tv_teacher_label, "field 'tvTeacherLabel'", TextView.class);
    target.llTeachername = Utils.findRequiredViewAsType(source, R.id.ll_teachername, "field 'llTeachername'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step it posts, so a rapid double tap gives one call. The activity tells the five views apart
    // by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.llPriceView = Utils.findRequiredViewAsType(source, R.id.ll_price_view, "field 'llPriceView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_status, "field 'btnStatus' and method 'onViewClicked'");
    target.btnStatus = Utils.castView(view, R.id.btn_status, "field 'btnStatus'", Button.class);
    btnStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enter_room, "field 'btnEnterRoom' and method 'onViewClicked'");
    target.btnEnterRoom = Utils.castView(view, R.id.btn_enter_room, "field 'btnEnterRoom'", Button.class);
    btnEnterRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view is bound by type only; it gets no click listener.
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.sv_obscrollView, "field 'mObservableScrollView'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_click, "field 'rlBtnClick' and method 'onViewClicked'");
    target.rlBtnClick = Utils.castView(view, R.id.rl_btn_click, "field 'rlBtnClick'", RelativeLayout.class);
    rlBtnClickView = view;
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
    OpenDetailActivity target = this.target;
    // A second unbind() fails here instead of reaching the view references below, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // After this the activity must not use these fields, because every one of them is null.
    target.ivOpenImage = null;
    target.tvTopTitle = null;
    target.tvItemTitle = null;
    target.tvLabel = null;
    target.rvList = null;
    target.tvJoinNum = null;
    target.recyclerView = null;
    target.tvTeacherName = null;
    target.tvTeacherLabel = null;
    target.llTeachername = null;
    target.tvIntroduce = null;
    target.ivAvatar = null;
    target.tvContent = null;
    target.ibtnBack = null;
    target.llTitle = null;
    target.tvOldPrice = null;
    target.tvNewPrice = null;
    target.llPriceView = null;
    target.btnStatus = null;
    target.btnEnterRoom = null;
    target.btnShare = null;
    target.mObservableScrollView = null;
    target.rlBtnClick = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the activity reachable.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    btnStatusView.setOnClickListener(null);
    btnStatusView = null;
    btnEnterRoomView.setOnClickListener(null);
    btnEnterRoomView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    rlBtnClickView.setOnClickListener(null);
    rlBtnClickView = null;
  }
}
