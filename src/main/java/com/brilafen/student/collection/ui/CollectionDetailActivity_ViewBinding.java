/*
 * Connects the views of CollectionDetailActivity's layout to the activity's fields and sends
 * clicks on twelve of them to the single method onViewClicked. Every clickable view is also kept
 * in a private field here, so that unbind can take its listener off again. The constructor must
 * run after the layout is in place, and unbind must run once when the views are finished with.
 * After unbind, the activity's view fields are null.
 */
package com.brilafen.student.collection.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class CollectionDetailActivity_ViewBinding implements Unbinder {
  private CollectionDetailActivity target;

  private View ibtnBackView;

  private View tvShareView;

  private View tvCollectView;

  private View btnFeelCourseView;

  private View tvTalkView;

  private View tvHelpView;

  private View btnToCourseDetailView;

  private View llXqsTextView;

  private View btnFreeAppointView;

  private View btnRechargeView;

  private View tvOutlineView;

  private View tvInviteView;

  @UiThread
  public CollectionDetailActivity_ViewBinding(CollectionDetailActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content are found.
    // This works only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionDetailActivity_ViewBinding(final CollectionDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type. The quoted
    // text only names the field in that error message.
    target.ivFirstPage = Utils.findRequiredViewAsType(source, R.id.iv_first_page, "field 'ivFirstPage'", ImageView.class);
    // Finding and casting in two steps keeps the raw view in 'view', so the same instance can
    // receive the listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    // Kept so that unbind can clear this view's listener, because the target field is nulled
    // first.
    ibtnBackView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click goes to this one method, so onViewClicked must tell the views apart by p0's
        // id. A new clickable view needs a new case there too.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, tag and description views are bound without listeners.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The field is named btnFellCourse while the id is btn_feel_course. Renaming either one means
    // changing both this binding and the activity's field.
    view = Utils.findRequiredView(source, R.id.btn_feel_course, "field 'btnFellCourse' and method 'onViewClicked'");
    target.btnFellCourse = Utils.castView(view, R.id.btn_feel_course, "field 'btnFellCourse'", Button.class);
    btnFeelCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_talk, "field 'tvTalk' and method 'onViewClicked'");
    target.tvTalk = Utils.castView(view, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    tvTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds the ExoPlayer PlayerView that plays the course video. It has no click listener.
    target.exoPlayView = Utils.findRequiredViewAsType(source, R.id.exo_play, "field 'exoPlayView'", PlayerView.class);
    target.llButtonArea = Utils.findRequiredViewAsType(source, R.id.ll_button_area, "field 'llButtonArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_to_course_detail, "field 'btnToCourseDetail' and method 'onViewClicked'");
    target.btnToCourseDetail = Utils.castView(view, R.id.btn_to_course_detail, "field 'btnToCourseDetail'", Button.class);
    btnToCourseDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xqs_text, "field 'llXqsText' and method 'onViewClicked'");
    target.llXqsText = Utils.castView(view, R.id.ll_xqs_text, "field 'llXqsText'", LinearLayout.class);
    llXqsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXqsDesc = Utils.findRequiredViewAsType(source, R.id.tv_xqs_desc, "field 'tvXqsDesc'", TextView.class);
    target.llFreeLayout = Utils.findRequiredViewAsType(source, R.id.ll_free_layout, "field 'llFreeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_free_appoint, "field 'btnFreeAppoint' and method 'onViewClicked'");
    target.btnFreeAppoint = Utils.castView(view, R.id.btn_free_appoint, "field 'btnFreeAppoint'", Button.class);
    btnFreeAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAlreadyPay = Utils.findRequiredViewAsType(source, R.id.ll_already_pay, "field 'llAlreadyPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here, with no field on the activity. This is why unbind clears the
    // listener but nulls no target field for this view.
    view = Utils.findRequiredView(source, R.id.tv_outline, "method 'onViewClicked'");
    tvOutlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound the same way as the outline view: a listener only, kept just so unbind
    // can remove it.
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can be called only once. The target reference is cleared before anything else, so a second
   * call fails at once with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the nineteen view fields assigned in the constructor, so the activity holds no
    // views after unbinding.
    target.ivFirstPage = null;
    target.ibtnBack = null;
    target.tvShare = null;
    target.tvCollect = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvDesc = null;
    target.btnFellCourse = null;
    target.tvTalk = null;
    target.tvHelp = null;
    target.exoPlayView = null;
    target.llButtonArea = null;
    target.btnToCourseDetail = null;
    target.llXqsText = null;
    target.tvXqsDesc = null;
    target.llFreeLayout = null;
    target.btnFreeAppoint = null;
    target.llAlreadyPay = null;
    target.btnRecharge = null;

    // Each listener captured the activity as target. Clearing the listeners stops the views from
    // keeping the activity reachable.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    btnFeelCourseView.setOnClickListener(null);
    btnFeelCourseView = null;
    tvTalkView.setOnClickListener(null);
    tvTalkView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    btnToCourseDetailView.setOnClickListener(null);
    btnToCourseDetailView = null;
    llXqsTextView.setOnClickListener(null);
    llXqsTextView = null;
    btnFreeAppointView.setOnClickListener(null);
    btnFreeAppointView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    tvOutlineView.setOnClickListener(null);
    tvOutlineView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
  }
}
