/*
 * Finds every required view in the inflated root and writes seventeen of them into
 * ProfileFragment's fields. Sixteen clickable views each get a DebouncingOnClickListener that
 * forwards the clicked view to one onViewClicked, which must tell them apart by id. Each clickable
 * view is also kept in a private field here so that unbind can detach its listener. unbind nulls
 * the fragment fields first, then clears and drops each kept view, and it may run only once.
 */
package com.brilafen.student.profile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ProfileFragment's views; every entry of the page goes to onViewClicked, and unbind clears
 * the same fields and listeners.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind reads it first to detect a second call.
   */
  private ProfileFragment target;
  /**
   * These private copies are what unbind clears, because it has already nulled the fragment's
   * fields by then and four of these views have no fragment field at all.
   */
  private View imgProfilePhotoView;
  private View ivChoseHeadView;
  private View btnLogoutView;
  private View tvUserNameView;
  private View llProfileGradeView;
  private View flAboutUsView;
  private View flTiyanView;
  private View flDebugView;
  private View flDouBuyCourseView;
  private View flScreenTipsView;
  private View flProductView;
  private View ibtnGivenView;
  private View llGoldView;
  private View llDouView;
  private View flShopView;
  private View flCollectionView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into its fragment field, stored for unbind
    // and then given its listener, in that order.
    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so
    // every id bound here must exist in the inflated view tree.
    view = Utils.findRequiredView(source, R.id.img_profile_photo, "field 'imgProfilePhoto' and method 'onViewClicked'");
    // castView checks the found view against ImageView; any other type in the layout makes it
    // throw with the field's description.
    target.imgProfilePhoto = Utils.castView(view, R.id.img_profile_photo, "field 'imgProfilePhoto'", ImageView.class);
    imgProfilePhotoView = view;
    // The debouncing listener ignores a repeat click that arrives right after an accepted one, so
    // a quick double tap on any entry reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 on, so onViewClicked learns which entry was tapped only from
        // that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chose_head, "field 'ivChoseHead' and method 'onViewClicked'");
    target.ivChoseHead = Utils.castView(view, R.id.iv_chose_head, "field 'ivChoseHead'", ImageView.class);
    ivChoseHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile_grade, "field 'llProfileGrade' and method 'onViewClicked'");
    target.llProfileGrade = Utils.castView(view, R.id.ll_profile_grade, "field 'llProfileGrade'", LinearLayout.class);
    llProfileGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvGrade, ivBgHead, refreshLayout and the two count texts are display only: each is found and
    // type-checked in one call and gets no listener, so unbind only nulls them.
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_about_us, "field 'flAboutUs' and method 'onViewClicked'");
    target.flAboutUs = Utils.castView(view, R.id.fl_about_us, "field 'flAboutUs'", FrameLayout.class);
    flAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name does not follow the id here: ivBgHead is bound from user_iv_bg_head.
    target.ivBgHead = Utils.findRequiredViewAsType(source, R.id.user_iv_bg_head, "field 'ivBgHead'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_tiyan, "field 'flTiyan' and method 'onViewClicked'");
    target.flTiyan = Utils.castView(view, R.id.fl_tiyan, "field 'flTiyan'", FrameLayout.class);
    flTiyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDouCount = Utils.findRequiredViewAsType(source, R.id.tv_dou_count, "field 'tvDouCount'", TextView.class);
    target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    // fl_debug is required like every other id, so the layout must contain it for binding to
    // succeed.
    view = Utils.findRequiredView(source, R.id.fl_debug, "field 'flDebug' and method 'onViewClicked'");
    target.flDebug = Utils.castView(view, R.id.fl_debug, "field 'flDebug'", FrameLayout.class);
    flDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_dou_buy_course, "field 'flDouBuyCourse' and method 'onViewClicked'");
    target.flDouBuyCourse = Utils.castView(view, R.id.fl_dou_buy_course, "field 'flDouBuyCourse'", FrameLayout.class);
    flDouBuyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_screen_tips, "field 'flScreenTips' and method 'onViewClicked'");
    target.flScreenTips = Utils.castView(view, R.id.fl_screen_tips, "field 'flScreenTips'", FrameLayout.class);
    flScreenTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_product, "field 'flProduct' and method 'onViewClicked'");
    target.flProduct = Utils.castView(view, R.id.fl_product, "field 'flProduct'", FrameLayout.class);
    flProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_given, "field 'ibtnGiven' and method 'onViewClicked'");
    target.ibtnGiven = Utils.castView(view, R.id.ibtn_given, "field 'ibtnGiven'", ImageButton.class);
    ibtnGivenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gold, bean, shop and collection entries are click targets without a field.
    view = Utils.findRequiredView(source, R.id.ll_gold, "method 'onViewClicked'");
    // Only this private copy keeps the view, since ProfileFragment has no field for ll_gold.
    llGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dou, "method 'onViewClicked'");
    llDouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shop, "method 'onViewClicked'");
    flShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collection, "method 'onViewClicked'");
    flCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this returns, every view field of the fragment is null, so fragment code that runs later
   * must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // The first call set target to null, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fragment fields are nulled first, so the fragment keeps no reference to views
    // that are being destroyed.
    target.imgProfilePhoto = null;
    target.ivChoseHead = null;
    target.btnLogout = null;
    target.tvUserName = null;
    target.llProfileGrade = null;
    target.tvGrade = null;
    target.flAboutUs = null;
    target.ivBgHead = null;
    target.refreshLayout = null;
    target.flTiyan = null;
    target.tvDouCount = null;
    target.tvGoldCount = null;
    target.flDebug = null;
    target.flDouBuyCourse = null;
    target.flScreenTips = null;
    target.flProduct = null;
    target.ibtnGiven = null;

    // Removing each listener ends the anonymous listener's hold on target, which it captured as a
    // final parameter; the stored view is then dropped.
    imgProfilePhotoView.setOnClickListener(null);
    imgProfilePhotoView = null;
    ivChoseHeadView.setOnClickListener(null);
    ivChoseHeadView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    llProfileGradeView.setOnClickListener(null);
    llProfileGradeView = null;
    flAboutUsView.setOnClickListener(null);
    flAboutUsView = null;
    flTiyanView.setOnClickListener(null);
    flTiyanView = null;
    flDebugView.setOnClickListener(null);
    flDebugView = null;
    flDouBuyCourseView.setOnClickListener(null);
    flDouBuyCourseView = null;
    flScreenTipsView.setOnClickListener(null);
    flScreenTipsView = null;
    flProductView.setOnClickListener(null);
    flProductView = null;
    ibtnGivenView.setOnClickListener(null);
    ibtnGivenView = null;
    // The four views without fragment fields are cleared the same way, since these private fields
    // are the only references to them here.
    llGoldView.setOnClickListener(null);
    llGoldView = null;
    llDouView.setOnClickListener(null);
    llDouView = null;
    flShopView.setOnClickListener(null);
    flShopView = null;
    flCollectionView.setOnClickListener(null);
    flCollectionView = null;
  }
}
