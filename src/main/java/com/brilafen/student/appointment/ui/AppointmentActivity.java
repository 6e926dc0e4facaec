/*
 * Screen that shows whether the logged-in user has class hours left and offers booking or a call
 * to customer service. Pull-to-refresh drives loading: each refresh asks the presenter for user
 * info, and the answer comes back through showUserInfo or showErrmsg, both of which end the
 * refresh and pick one of two panels. An event bus subscription re-runs the refresh on request,
 * and callCs places the phone call once the permission aspect allows it.
 */
package com.brilafen.student.appointment.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.appointment.presenter.AppointCoursePresenter;
import com.brilafen.student.appointment.presenter.contact.AppointCourseContact;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.AppointErrorDialog;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppointmentActivity extends RxBaseActivity<AppointCoursePresenter> implements AppointCourseContact.IView {

  @BindView(R.id.ll_my_course)
  LinearLayout llMyCourse;
  @BindView(R.id.btn_buy_hours)
  Button btnBuyHours;
  @BindView(R.id.ll_no_course_hour)
  LinearLayout llNoCourseHour;
  @BindView(R.id.tv_left_hours)
  TextView tvLeftHours;
  @BindView(R.id.btn_appoint)
  Button btnAppoint;
  @BindView(R.id.ll_course_hour)
  LinearLayout llCourseHour;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration lets the activity receive "fd_refresh_user_info" events; onDestroy undoes it so
    // the bus stops delivering to a finished activity.
    FDEventBus.register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    FDEventBus.unRegister(this);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.fragment_appoint_course;
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public boolean isFullScreen() {
    return false;
  }

  @Override
  protected void init() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // When logged in, the spinner keeps running until showUserInfo or showErrmsg calls
        // finishRefresh; when not, it stops at once and the no-hours panel is shown.
        if(GlobalSetting.isUserLogin()){
          mPresenter.getUserInfo();
        }else{
          refreshlayout.finishRefresh();
          showPageControl(true);
        }
      }
    });
    // Fires the listener above, so the first load runs without a pull.
    refreshLayout.autoRefresh();
    btnBuyHours.setText(getString(R.string.unit_customer_tips,GlobalSetting.getCustomerPhone()));
  }

  @Override
  public void showUserInfo(UserEntity userEntity) {
    refreshLayout.finishRefresh();
    // No hours means no user, no uid, or total hours below 1. A total of 0.5 shows the no-hours
    // panel; a total of 1 shows the hours panel even when the left count displayed is 0.
    boolean isNoLeftCourse=userEntity==null||userEntity.getUid()==null||Float.valueOf(userEntity.getTotal_class_hours())<1;
    showPageControl(isNoLeftCourse);
    if(userEntity!=null&&!isNoLeftCourse)
    tvLeftHours.setText(String.valueOf(userEntity.getLeft_class_hours()));
  }

  @Override
  public void showLeftCourseNotEnough(String content) {
    // The dialog text is the left-hours line with content substituted, a newline, then the
    // buy-hours tip.
    StringBuffer sb=new StringBuffer()
        .append(getString(R.string.unit_left_course,content))
        .append("\n")
        .append(getString(R.string.buy_course_hourse_tips));
    // Only the positive button acts, by calling customer service; onNavigate is empty.
    DialogBtnClickListener listener=new DialogBtnClickListener() {
      @Override
      public void onPositive(View view) {
        callCs();
      }

      @Override
      public void onNavigate(View view) {

      }
    };
    String phone=GlobalSetting.getCustomerPhone();
    new AppointErrorDialog.SingleBtnDialogBuilder()
        .setContext(AppointmentActivity.this)
        .setTitle(getString(R.string.left_course_not_enough))
        .setTipDesc(sb.toString())
        .setPositive(getString(R.string.unit_customer_tips,phone))
        .setmClickListener(listener)
        .build().show();
  }

  /**
   * Delivered on the main thread, so the refresh may touch views directly; other actions are
   * ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CommunicateEntity event){
    if(event.getAction().equals("fd_refresh_user_info")){
      refreshLayout.autoRefresh();
    }
  }

  @Override
  public void showErrmsg(String msg) {
    ToastUtil.showToast(msg);
    // An error falls back to the no-hours panel, the same as for a user who is not logged in.
    showPageControl(true);
    refreshLayout.finishRefresh();
  }

  @OnClick({R.id.ll_my_course, R.id.btn_buy_hours, R.id.btn_appoint, R.id.ibtn_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_my_course:
        FDEventBus.postEvent("fd_show_my_course");
        finish();
        break;
      case R.id.btn_buy_hours:
        callCs();
        break;
      case R.id.btn_appoint:
        // Booking is delegated to the presenter, which gets this activity as its context.
        mPresenter.toAppointCourse(this);
        break;
      case R.id.ibtn_back:
        finish();
    }
  }

  /**
   * Exactly one of the two panels is visible at a time: true shows the no-hours panel and hides
   * the hours panel.
   */
  private void showPageControl(boolean isNoLeftCourse) {
    llNoCourseHour.setVisibility(isNoLeftCourse ? View.VISIBLE : View.GONE);
    llCourseHour.setVisibility(!isNoLeftCourse ? View.VISIBLE : View.GONE);
  }

  // The CALL_PHONE permission check is woven around this method by the permission aspect.
  @NeedPermission(requestCode = 100, value = {Manifest.permission.CALL_PHONE})
  public void callCs() {
    // ACTION_CALL dials at once instead of opening the dialer, which is why CALL_PHONE is needed;
    // the number is read from GlobalSetting on each call.
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_CALL);
    intent.setData(Uri.parse("tel:"+ GlobalSetting.getCustomerPhone()));
    startActivity(intent);
  }

  /**
   * Runs when the permission is refused and shows a long toast that calling is blocked.
   */
  @PermissionDenied
  public void denyPermission(DenyBean bean) {
    Toast.makeText(this, "您禁止了拨打电话功能！", Toast.LENGTH_LONG).show();
  }

  @PermissionCanceled
  public void cancelPermission() {
  }
}
