/*
 * Connects the activity's view fields to the layout and sends clicks on five views to
 * onViewClicked. The constructor finds each view under the given root, casts it into the matching
 * field and, for clickable ones, installs a listener and keeps the view. unbind reverses this and
 * may run only once.
 */
package com.brilafen.student.profile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as cleared.
   */
  private NickNameActivity target;

  /**
   * Views are kept here so unbind can remove their listeners after the activity's fields are
   * nulled.
   */
  private View ibtnPhotoView;

  private View btnSexView;

  private View btnSaveNicknameView;

  private View ivCloseLoginView;

  private View tvBirthdayView;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // With only the activity, the window's decor view is the root, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the id is missing; castView then checks
    // the type.
    view = Utils.findRequiredView(source, R.id.ibtn_photo, "field 'ibtnPhoto' and method 'onViewClicked'");
    target.ibtnPhoto = Utils.castView(view, R.id.ibtn_photo, "field 'ibtnPhoto'", ImageButton.class);
    ibtnPhotoView = view;
    // The debouncing listener drops a click that follows a handled one too closely, so a double
    // tap does not open two pickers or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname field has no click handler, so its view is not kept.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sex, "field 'btnSex' and method 'onViewClicked'");
    target.btnSex = Utils.castView(view, R.id.btn_sex, "field 'btnSex'", TextView.class);
    btnSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_nickname, "field 'btnSaveNickname' and method 'onViewClicked'");
    target.btnSaveNickname = Utils.castView(view, R.id.btn_save_nickname, "field 'btnSaveNickname'", Button.class);
    btnSaveNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_by_pass, "field 'ivCloseLogin' and method 'onViewClicked'");
    target.ivCloseLogin = Utils.castView(view, R.id.btn_by_pass, "field 'ivCloseLogin'", Button.class);
    ivCloseLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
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
    NickNameActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnPhoto = null;
    target.etNickname = null;
    target.btnSex = null;
    target.btnSaveNickname = null;
    target.ivCloseLogin = null;
    target.tvBirthday = null;

    // Removing listeners stops the views from calling back into the activity.
    ibtnPhotoView.setOnClickListener(null);
    ibtnPhotoView = null;
    btnSexView.setOnClickListener(null);
    btnSexView = null;
    btnSaveNicknameView.setOnClickListener(null);
    btnSaveNicknameView = null;
    ivCloseLoginView.setOnClickListener(null);
    ivCloseLoginView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
  }
}
