/*
 * Runs the screen where a student chooses how to enter a class. init() reads the course from the
 * intent, throttles the enter button and fetches the web link. Entering here loads the live
 * parameters and opens RoomActivity with them. The copy button puts the fetched link on the
 * clipboard. Scanning a web page's code sends that device's id to the presenter, which authorises
 * it for this class. Each result arrives through an IView callback, which hides the loading dialog
 * when it applies.
 */
package com.brilafen.student.room.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.http.error.ApiErrorConsts;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.RxOneClick;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.CourseRecordEntity;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.room.entity.RoomParamEntity;
import com.brilafen.student.room.entity.UpGradeStatusEntity;
import com.brilafen.student.room.entity.UrlEntity;
import com.brilafen.student.room.presenter.EnterMethodPresenter;
import com.brilafen.student.room.presenter.contact.EnterMethodContact;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.view.dialog.CommonErrorDialog;
import com.brilafen.student.view.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 选择进入教室的方式: enter the class in this app (live parameters, then RoomActivity), copy the
 * web link to open the class on a computer, or scan the code the web page shows so that device
 * enters instead.
 */
public class EnterMethodActivity extends RxBaseActivity<EnterMethodPresenter> implements EnterMethodContact.IView {
    /**
     * Intent extra key under which callers must put the PrepareCourseEntity; init() finishes the
     * screen if it is missing.
     */
    public static final String COURSE_PARAMS = "room_course_params";
    /**
     * 扫码: the barcode scanner app's scan intent; it answers the text in SCAN_RESULT.
     */
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    public static final String SCAN_RESULT = "SCAN_RESULT";
    /**
     * Matched in onActivityResult so that only scan results are handled.
     */
    private static final int REQUEST_SCAN = 0x201;

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_enter_room)
    Button btnEnterRoom;
    @BindView(R.id.tv_room_link)
    TextView tvRoomLink;
    @BindView(R.id.btn_copy_link)
    Button btnCopyLink;
    @BindView(R.id.btn_scan)
    Button btnScan;

    /**
     * Set once in init(); the scan and enter paths read its tch_schedule_id and pass the whole
     * entity to the presenter.
     */
    private PrepareCourseEntity courseEntity;
    /**
     * Stays null until showRoomLink receives a non-empty URL.
     */
    private String roomLink;
    private LoadingDialog loadingDialog;
    /**
     * Kept so onDestroy can end the throttled click stream.
     */
    private Disposable enterClicks;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_enter_method;
    }

    @Override
    protected void init() {
        // Without course parameters, none of the actions can work, so the screen closes before
        // anything is subscribed.
        courseEntity = getIntent().getParcelableExtra(COURSE_PARAMS);
        if (courseEntity == null) {
            ToastUtil.showToast(getString(R.string.error_params));
            finish();
            return;
        }
        tvTitle.setText(R.string.enter_method_title);

        // 防止重复进入教室: only the first tap of each second asks for the live parameters
        enterClicks = Observable.create(new RxOneClick(btnEnterRoom))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The loading dialog stays up until getLiveParamsSuccess or
                        // getLiveParamsError hides it.
                        showLoading();
                        mPresenter.getLiveParams(courseEntity);
                    }
                });

        // Fetched at once so the copy button usually has a link ready.
        mPresenter.getRoomLink();
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @OnClick({R.id.ibtn_back, R.id.btn_copy_link, R.id.btn_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_copy_link:
                copyLink();
                break;
            case R.id.btn_scan:
                scan();
                break;
        }
    }

    /**
     * If the link has not arrived yet, a tap asks for it again instead of copying; the next tap
     * copies once it has come.
     */
    private void copyLink() {
        if (TextUtils.isEmpty(roomLink)) {
            // 链接还没拿到, ask again
            mPresenter.getRoomLink();
            return;
        }
        FDUtil.CopyToClipboard(this, roomLink);
        ToastUtil.showToast(getString(R.string.enter_link_copied));
    }

    private void scan() {
        Intent intent = new Intent(ACTION_SCAN);
        // Limits the scanner to QR codes.
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        try {
            startActivityForResult(intent, REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(getString(R.string.enter_scan_unavailable));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled scans and results with no data.
        if (requestCode != REQUEST_SCAN || resultCode != RESULT_OK || data == null) {
            return;
        }
        // 扫到的是网页端的设备id
        String webDeviceId = data.getStringExtra(SCAN_RESULT);
        if (TextUtils.isEmpty(webDeviceId)) {
            ToastUtil.showToast(getString(R.string.enter_scan_invalid));
            return;
        }
        showLoading();
        // Surrounding whitespace is trimmed from the scanned text. The class id sent is the
        // course's tch_schedule_id.
        mPresenter.requestOtherDeviceEnter(webDeviceId.trim(), courseEntity.getTch_schedule_id());
    }

    /**
     * One dialog is created on first use and reused for later shows.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    private void dismissLoading() {
        // Safe to call when nothing is showing, since it checks before dismissing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getLiveParamsSuccess(RoomParamEntity entity) {
        dismissLoading();
        // The parameters go to RoomActivity under its LIVE_PARAMS key. This screen then finishes,
        // so Back from the room skips it.
        Intent intent = new Intent(this, RoomActivity.class);
        intent.putExtra(RoomActivity.LIVE_PARAMS, entity);
        startActivity(intent);
        finish();
    }

    @Override
    public void getLiveParamsError(ApiException e) {
        dismissLoading();
        // The error text may be a JSON body; its message field is shown if it is present and
        // non-empty, and otherwise the raw text. For example, a body with an empty message field
        // falls back to e.getMessage().
        RespMsgEntity msgEntity = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);
        String msg = msgEntity != null && !TextUtils.isEmpty(msgEntity.getMessage()) ? msgEntity.getMessage() : e.getMessage();
        // Only the two enter-room codes get a blocking dialog; every other code only shows a
        // toast.
        switch (e.getCode()) {
            // 课程进入教室失败 / 课节与教室不匹配: the class can't be entered now, say why
            case ApiErrorConsts.API_ENTER_ROOM_ERROR:
            case ApiErrorConsts.API_ENTER_ROOM_CONFLICT:
                new CommonErrorDialog.SingleBtnDialogBuilder()
                        .setContext(this)
                        .setTitle(getString(R.string.enter_room_failed))
                        .setTipDesc(msg)
                        .build()
                        .show();
                break;
            default:
                ToastUtil.showToast(msg);
                break;
        }
    }

    @Override
    public void showRoomLink(UrlEntity entity) {
        // Keeps any earlier link if the answer is null or empty.
        if (entity == null || TextUtils.isEmpty(entity.getUrl())) {
            return;
        }
        roomLink = entity.getUrl();
        tvRoomLink.setText(roomLink);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showOtherDeviceEnterSuccess() {
        dismissLoading();
        ToastUtil.showToast(getString(R.string.enter_other_device_success));
        // Closes the screen because the scanned device now enters the class instead.
        finish();
    }

    @Override
    public void showOtherDeviceEnterError(String msg) {
        dismissLoading();
        ToastUtil.showToast(msg);
    }

    // 本页不显示等级和课程记录
    @Override
    public void showGradeStatus(UpGradeStatusEntity entity) {
    }

    @Override
    public void showCourseRecord(CourseRecordEntity entity) {
    }

    @Override
    public void courseRecordFail() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Null when init() finished early for missing parameters, hence the check.
        if (enterClicks != null) {
            enterClicks.dispose();
        }
        // Hides a dialog still showing so it does not outlive the activity.
        dismissLoading();
        super.onDestroy();
    }
}
