/*
 * Shows which other device, a phone or the web, already holds the student's room session, and lets
 * the student force that device out. init reads an EnterStatusEntity and a PrepareCourseEntity
 * from the intent and fills in the tip icon and texts. Confirming the quit dialog asks the
 * presenter for quit parameters using the course's schedule id, and shows a loading dialog. From
 * then on each success callback hands its entity to the next presenter step, and
 * sendSingleMsgSuccess closes the screen after three seconds. Error callbacks dismiss the loading
 * dialog, show the message and finish.
 */
package com.brilafen.student.room.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.room.entity.EnterStatusEntity;
import com.brilafen.student.room.entity.QuitEntity;
import com.brilafen.student.room.presenter.EnterStatusPresenter;
import com.brilafen.student.room.presenter.contact.EnterStatusContact;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.DoubleConfirmDialog;
import com.brilafen.student.view.dialog.LoadingDialog;

public class EnterStatusActivity extends RxBaseActivity<EnterStatusPresenter> implements EnterStatusContact.IView{
    public static final String ENTER_STATUS_PARAMS = "room_enter_status_params";
    public static final String COURSE_PARAMS = "room_enter_course_params";

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_enter_type)
    TextView tvEnterType;
    @BindView(R.id.btn_quit_room)
    Button btnQuitRoom;
    @BindView(R.id.tv_enter_tips)
    TextView tvEnterTips;
    @BindView(R.id.iv_tip_pic)
    ImageView ivTipPic;

    private EnterStatusEntity enterStatusEntity;
    private PrepareCourseEntity courseEntity;
    /**
     * Static, so every instance of this activity shares this one Handler.
     */
    private static Handler mHandler = new Handler();
    private LoadingDialog loadingDialog;
    /**
     * Posted with a delay after a successful message. The isFinishing check skips the work if the
     * activity is already closing. The loading dialog is cancelled before finish so it does not
     * outlive the window.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if(!isFinishing()){
                if(loadingDialog != null){
                    loadingDialog.cancel();
                }
                finish();
            }
        }
    };
    /**
     * Only the positive button does anything. If courseEntity is null, no request is sent and no
     * loading dialog appears. The loading dialog is created on the first confirm and reused on
     * later ones.
     */
    private DialogBtnClickListener dialogBtnClickListener = new DialogBtnClickListener() {
        @Override
        public void onPositive(View btn) {
                if(courseEntity != null){
                    mPresenter.quitRoom(courseEntity.getTch_schedule_id());
                    if(loadingDialog == null){
                        loadingDialog = new LoadingDialog(EnterStatusActivity.this);
                    }
                    loadingDialog.show();
                }
        }

        @Override
        public void onNavigate(View btn) {

        }
    };

    @Override
    protected void init() {
        enterStatusEntity = getIntent().getParcelableExtra(ENTER_STATUS_PARAMS);
        courseEntity = getIntent().getParcelableExtra(COURSE_PARAMS);
        // A missing extra counts as bad input: show a toast and finish. finish does not end this
        // method, so initData still runs, which is why initData checks for null itself.
        if(enterStatusEntity == null || courseEntity == null){
            ToastUtil.showToast(getString(R.string.error_params));
            finish();
        }

        initData();
    }

    private void initData(){
        if(enterStatusEntity != null){
            // Device type 1 selects the phone icon and phone texts. Any other value selects the
            // computer icon and web texts.
            boolean isPhone = enterStatusEntity.getDevice_type() == 1;
            ivTipPic.setImageResource(isPhone ? R.mipmap.ic_phone_red : R.mipmap.ic_computer_red);
            tvEnterType.setText(isPhone ? R.string.enter_on_other_phone : R.string.enter_on_other_web);
            tvEnterTips.setText(isPhone ? R.string.enter_on_phone_tips : R.string.enter_on_web_tips);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_enter_room_status;
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @OnClick({R.id.ibtn_back, R.id.btn_quit_room})
    public void onViewClicked(View view) {
        // Back closes the screen without quitting the other device. The quit button only opens the
        // confirm dialog; the actual request starts in dialogBtnClickListener.onPositive.
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_quit_room:
                popQuitDialog();
                break;
        }
    }

    private void popQuitDialog(){
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle(getString(R.string.quit_other_device))
                .setPositive(getString(R.string.commit))
                .setNavigate(getString(R.string.cancle))
                .setTipDesc(getString(R.string.quit_other_device_tips))
                .setmClickListener(dialogBtnClickListener)
                .build()
                .show();
    }

    @Override
    public void sendSingleMsgSuccess(String content) {
        // Wrapped in runOnUiThread so the handler post and finish run on the main thread, whatever
        // thread the presenter calls back from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mHandler != null || finishRunnable != null){
                    // Waits 3 * 1000 = 3000 ms before finishRunnable dismisses the loading dialog
                    // and closes the screen. The loading dialog stays visible during that wait.
                    mHandler.postDelayed(finishRunnable,3 * 1000);
                }else{
                    finish();
                }
            }
        });
    }

    @Override
    public void sendSingleMsgError(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
                ToastUtil.showToast(msg);
                finish();
            }
        });
    }

    @Override
    public void getQuitParamSuccess(QuitEntity quitEntity) {
        // Passes the app-wide GlobalSetting.mContext to the presenter rather than this activity.
        mPresenter.sendOtherDeviceQuit(GlobalSetting.mContext,quitEntity);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getQuitParamError(String msg) {
        ToastUtil.showToast(msg);
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        finish();
    }

    @Override
    public void loginRtmSuccess(final QuitEntity quitEntity) {
        // Each of these two success callbacks posts the next presenter step to the UI thread. A
        // successful login leads to createAndJoinChannel, and a joined channel leads to
        // sendInstantMsg.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.createAndJoinChannel(quitEntity);
            }
        });
    }

    @Override
    public void createAndJoinChannelSuccess(final QuitEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.sendInstantMsg(entity);
            }
        });
    }
}
