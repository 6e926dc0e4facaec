/*
 * Binds the activity's views and click handling by resource id. The constructor looks up each
 * view, casts it into the matching activity field, and gives the five clickable views a debouncing
 * listener that forwards to onViewClicked. Those five views are also kept here, so that unbind can
 * detach their listeners after clearing the activity's fields. unbind may run only once per
 * binding.
 */
package com.brilafen.student.profile.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private UserInfoActivity target;

  /**
   * The five clickable views are held only so unbind can remove their listeners.
   */
  private View ibtnBackView;

  private View tvSaveView;

  private View flPhotoView;

  private View flSexView;

  private View flBirthdayView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description if the id is absent, rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // The listener filters rapid repeated clicks before passing the view to onViewClicked, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept in this class.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_photo, "field 'flPhoto' and method 'onViewClicked'");
    target.flPhoto = Utils.castView(view, R.id.fl_photo, "field 'flPhoto'", FrameLayout.class);
    flPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.flUserName = Utils.findRequiredViewAsType(source, R.id.fl_user_name, "field 'flUserName'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_sex, "field 'flSex' and method 'onViewClicked'");
    target.flSex = Utils.castView(view, R.id.fl_sex, "field 'flSex'", FrameLayout.class);
    flSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_birthday, "field 'flBirthday' and method 'onViewClicked'");
    target.flBirthday = Utils.castView(view, R.id.fl_birthday, "field 'flBirthday'", FrameLayout.class);
    flBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvSave = null;
    target.ivUserPhoto = null;
    target.flPhoto = null;
    target.etUserName = null;
    target.flUserName = null;
    target.flSex = null;
    target.flBirthday = null;
    target.tvSex = null;
    target.tvBirthday = null;

    // Removing the listeners drops the anonymous classes that hold the activity; the view
    // references are released afterwards.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    flPhotoView.setOnClickListener(null);
    flPhotoView = null;
    flSexView.setOnClickListener(null);
    flSexView = null;
    flBirthdayView.setOnClickListener(null);
    flBirthdayView = null;
  }
}
