/*
 * Runs the student side of a live class: it reads room parameters from the launching intent, runs
 * or skips an equipment and network check, then builds the local camera view and joins the video
 * channel through the presenter. Remote users reported by RTC callbacks are sorted into the
 * teacher, shown in flTeacher, or classmates, kept in studentEntityList behind the RecyclerView.
 * Signalling messages can mute or unmute the local microphone or all listed classmates, or force
 * this device out. Leaving goes through the presenter's HTTP leave first. After that the screen
 * either finishes at once or, after a forced logout, tears down the channel after a delay and
 * shows a notice. A weak-referenced Handler drives the repeated volume reports and the auto-hide
 * of the control bar.
 */
package com.brilafen.student.room.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.JsonUtil;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.room.StudentAdapter;
import com.brilafen.student.room.VolumeChangeObserver;
import com.brilafen.student.room.entity.CheckCourseEntity;
import com.brilafen.student.room.entity.LiveEntity;
import com.brilafen.student.room.entity.RoomParamEntity;
import com.brilafen.student.room.entity.SignalEntity;
import com.brilafen.student.room.entity.SimpleUserEntity;
import com.brilafen.student.room.entity.StudentEntity;
import com.brilafen.student.room.presenter.RoomPresenter;
import com.brilafen.student.room.presenter.contact.RoomContact;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.view.choice.ChoiceEntity;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.DoubleConfirmDialog;
import com.brilafen.student.view.dialog.FeedBackDialog;
import com.brilafen.student.view.dialog.FeedBackResultDialog;
import com.brilafen.student.view.dialog.FirstTipsDialog;
import com.brilafen.student.view.dialog.LoadingDialog;
import com.brilafen.student.view.dialog.NetInvalidDialog;
import com.brilafen.student.view.dialog.RoomCheckConfirmDialog;
import com.brilafen.student.view.dialog.RoomEquipmentTestingDialog;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

import org.opencv.android.OpenCVLoader;

/**
 * Acts as the presenter's view for room, RTC and signalling callbacks, listens for system volume
 * changes, and supplies AutoSize's per-screen density settings through CustomAdapt.
 */
public class RoomActivity extends RxBaseActivity<RoomPresenter> implements RoomContact.IView,VolumeChangeObserver.VolumeChangeListener, CustomAdapt {

    private static final String TAG = "RoomActivity";
    /**
     * Intent extra key for the Parcelable RoomParamEntity; init finishes the activity when the
     * extra is absent.
     */
    public static final String LIVE_PARAMS = "room_live_params";

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.fl_self)
    FrameLayout flSelf;
    @BindView(R.id.fl_teacher)
    FrameLayout flTeacher;
    @BindView(R.id.btn_sep_screen)
    Button btnSepScreen;
    @BindView(R.id.btn_feedback)
    Button btnFeedback;
    @BindView(R.id.ibtn_close)
    Button ibtnClose;
    @BindView(R.id.rclv_students)
    RecyclerView rclvStudents;
    @BindView(R.id.video_container)
    FrameLayout videoContainer;
    @BindView(R.id.ll_controll_content)
    LinearLayout llControllContent;

    //是否为分屏显示
    private boolean isHarf;
    /**
     * Real screen size from SystemUtil, width at index 0 and height at index 1; both layout
     * methods size every container from it, so it must be set before either runs.
     */
    private int[] screenWH;
    private FirstTipsDialog firstTipsDialog;
    /**
     * Created in initRoom, but added to flSelf only when the first-tips dialog's positive button
     * is pressed.
     */
    private SurfaceView mLocalView;
    private SurfaceView teacherView;
    /**
     * Same list instance the adapter renders, so every add, remove or field change must be
     * followed by a notify call; it is only mutated inside UI-thread runnables.
     */
    private List<StudentEntity> studentEntityList = new ArrayList<>();
    private StudentAdapter mStudentAdapter;

    /**
     * Created during field initialisation, so it uses the main looper; it carries both the volume
     * countdown messages and the control-bar and forced-logout runnables.
     */
    private Handler mHandler = new CountDownHandler(this);
    private RoomParamEntity roomParamEntity;

    private LoadingDialog loadingDialog;
    /**
     * Whether the top control bar is showing; a screen tap inverts it and the dismiss runnable
     * resets it to false.
     */
    private boolean controllBarStatus = false;
    private NetInvalidDialog netInvalidDialog;

    private VolumeChangeObserver mVolumeChangeObserver;

    /**
     * Last saved check record from GlobalSetting; only its class_id is compared with the current
     * room.
     */
    private CheckCourseEntity checkCourseEntity;

    @Override
    public Resources getResources() {
        // Re-applies AutoSize density each time resources are requested, with design size 375 and
        // isBaseOnWidth false, matching getSizeInDp and isBaseOnWidth below.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 375, false);
        return super.getResources();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_student_room;
    }

    @Override
    protected void init() {
        // A missing room parameter is treated as fatal: the activity closes before any view or
        // presenter setup, which leaves the volume observer null for onResume and onPause.
        roomParamEntity = getIntent().getParcelableExtra(LIVE_PARAMS);
        if (roomParamEntity == null) {
            finish();
            return;
        }

        // Class type 1 rooms offer no feedback button.
        if (roomParamEntity.getClass_type() == 1) {
            btnFeedback.setVisibility(View.GONE);
        }

        screenWH = SystemUtil.getRealScreenWH(this);
        loadingDialog = new LoadingDialog(this);
        // Lays out the full-screen arrangement before any teacher view exists, so flSelf is
        // already sized when the local view is added later.
        teacherFullScreen();
        // The bar starts visible, and showControllBar schedules it to hide after 5 seconds.
        controllBarStatus = true;
        showControllBar(controllBarStatus);

        mVolumeChangeObserver = new VolumeChangeObserver(this);
        mVolumeChangeObserver.setmVolumeChangeListener(this);

        // Must run before openCheck, because the check starts a probe test through the presenter.
        mPresenter.init(getApplicationContext(), roomParamEntity);

        // A saved record for the same class lets the user choose whether to repeat the check. For
        // example, a saved class_id 42 in room 42 shows the choice, but in room 41 the stale
        // record is cleared and the check runs directly.
        checkCourseEntity = JsonUtil.toEntity(GlobalSetting.getRoomCheck(), CheckCourseEntity.class);
        if (checkCourseEntity != null && checkCourseEntity.getClass_id() == roomParamEntity.getClass_id()) {
            showDialogOpenCheck();
        } else {
            GlobalSetting.clearRoomCheck();
            openCheck();
        }

        //检查opencv有没有加载成功
        if(roomParamEntity.isShow_classmate() && !OpenCVLoader.initDebug()) {
            Toast.makeText(this, R.string.opencv_loader_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showUserInfo(UserEntity entity) {
        // A null name is shown as an empty label; the avatar is loaded round with a placeholder
        // icon.
        tvName.setText(entity.getName() != null ? entity.getName() : "");
        Glide.with(this).load(entity.getAvatar()).transform(new CircleTransform(this)).placeholder(R.mipmap.ic_student).into(ivHeader);
    }

    /**
     * Builds the room in a fixed order: the classmate list, then the tips dialog, which must exist
     * before setLocalView is called on it, then the local renderer bound to the engine and started
     * in preview. Joining the channel waits for the tips dialog's positive button.
     */
    private void initRoom(){
        //设置学生列表
        initStudentRecyclerView();
        //设置本地视图前置元素
        initBasic();

        int uid = mPresenter.getUserId();
        //初始化本地视图
        mLocalView = RtcEngine.CreateRendererView(this);
        // Keeps the local SurfaceView drawn above the teacher's SurfaceView, which would otherwise
        // cover the small self view in full-screen mode.
        mLocalView.setZOrderOnTop(true);//设置本地视图置顶显示
        mLocalView.setZOrderMediaOverlay(true);

        firstTipsDialog.setLocalView(mLocalView);

        //设置本地视频画布
        mPresenter.getRtcEngine().setupLocalVideo(new VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN, uid));

        mPresenter.getmWorkerThread().preview(true, mLocalView, uid);
    }

    /**
     * Positive re-runs the equipment check; the other button enters the room directly without
     * saving a new record, since one already exists for this class.
     */
    private void showDialogOpenCheck() {
        new RoomCheckConfirmDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle(getString(R.string.room_testing_title))
                .setTipMain(getString(R.string.room_testing_content))
                .setmClickListener(new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View view) {
                        openCheck();
                    }

                    @Override
                    public void onNavigate(View view) {
                        initRoom();
                    }
                }).build()
                .show();
    }

    /**
     * Starts the last-mile probe before showing the dialog; results reach the dialog through
     * onLastmileQuality, which tolerates a null dialogCheck until this runs.
     */
    private void openCheck() {
        mPresenter.startLastMileProbeTest(1000, 1000);
        dialogCheck = new RoomEquipmentTestingDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle(getString(R.string.room_testing_title))
                .setTipMain(getString(R.string.room_testing_content))
                .setmClickListener(dialogBtnClickListener)
                .build();
        dialogCheck.show();
    }

    /**
     * Stores only the class_id as JSON, which is the only field init compares on the next entry.
     */
    private void saveCheckResult() {
        CheckCourseEntity entity = new CheckCourseEntity();
        entity.setClass_id(roomParamEntity.getClass_id());
        GlobalSetting.saveRoomCheck(JsonParseUtil.toJsonObject(entity));
    }

    private void initStudentRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rclvStudents.setLayoutManager(manager);
        // Cleared before a new adapter wraps the same list, so no classmates from an earlier setup
        // remain.
        studentEntityList.clear();
        // The item layout and adapter mode follow show_classmate, the same flag that decides in
        // onUserJoined whether an entry gets a video view or null.
        mStudentAdapter = new StudentAdapter(roomParamEntity.isShow_classmate() ? R.layout.item_video_student_v1 : R.layout.item_video_student,studentEntityList,roomParamEntity.isShow_classmate());

        rclvStudents.setAdapter(mStudentAdapter);
    }


    private void initBasic() {
        firstTipsDialog = new FirstTipsDialog(this);
        firstTipsDialog.show();
        firstTipsDialog.setOnBtnClickListener(new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {

                //放本地视图
                flSelf.addView(mLocalView);

                // With no live info the local view is still shown, but no channel is joined.
                LiveEntity live = roomParamEntity.getLive();
                if (live == null) {
                    return;
                }

                mPresenter.joinChannel(live.getLive_token(), live.getChannel_name(), "", mPresenter.getUserId());
            }

            @Override
            public void onNavigate(View view) {

            }
        });
    }


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    private RoomEquipmentTestingDialog dialogCheck;

    /**
     * Both buttons stop the probe test first. Type 1 and the navigate button enter the room and
     * save the check result; type 2 leaves through the HTTP leave path instead.
     */
    RoomEquipmentTestingDialog.DialogBtnClickListener dialogBtnClickListener = new RoomEquipmentTestingDialog.DialogBtnClickListener() {

        @Override
        public void onPositive(View view, int type) {
            mPresenter.stopLastMileProbeTest();
            switch (type) {
                case 1:
                    initRoom();
                    saveCheckResult();
                    break;

                case 2:
                    leaveHttpChannelFirst();
                    break;
            }
        }

        @Override
        public void onNavigate(View view) {
            mPresenter.stopLastMileProbeTest();
            initRoom();
            saveCheckResult();
        }
    };


    @Override
    public void onVolumeChanged(int volume) {

        String info = mPresenter.getVolume(volume);

        // The target is the uid recorded when the teacher joined, or 0 when no teacher is present.
        int uId = debugUId;
        if (roomParamEntity.getClass_type() != 3) {
            SimpleUserEntity student = roomParamEntity.getTch_info() != null ? roomParamEntity.getTch_info() : new SimpleUserEntity();
        }

        mPresenter.sendInstantMsg(String.valueOf(uId), uId, String.valueOf(info), null);

    }

    @Override
    public void onJoinSuccess(String channel, int uid, int elapsed) {
        Log.e("LOGIN_SUCCESS", channel + uid + elapsed);
    }

    /**
     * Uid of the remote user currently shown as teacher, 0 when none; set in onUserJoined, cleared
     * in onUserOffline, and used as the target of volume messages.
     */
    private int debugUId = 0;

    @Override
    public void onUserJoined(final int uid, int elapsed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // For class type 3 every joining uid takes the teacher branch. Otherwise any uid
                // other than the teacher's id is treated as a classmate, which needs getTch_info
                // to be non-null for those types.
                if (roomParamEntity.getClass_type() != 3 &&
                        uid != roomParamEntity.getTch_info().getId()) {
                    //不是老师的id而且是900000000以上的，就过滤掉
                    if (uid > 900000000) {
                        return;
                    }

                    // Communication mode decides whether a classmate can be heard from the moment
                    // they join; channel messages can change this later.
                    if (roomParamEntity.isCommunication_mode()) {
                        mPresenter.getRtcEngine().muteRemoteAudioStream(uid, false);
                    } else {
                        mPresenter.getRtcEngine().muteRemoteAudioStream(uid, true);
                    }

                    // With classmates shown, each gets the low-quality stream drawn into a blurred
                    // renderer, and their name and avatar are fetched asynchronously and filled in
                    // by showClassMateInfo. Otherwise the entry has no view and the remote video
                    // is muted.
                    if (roomParamEntity.isShow_classmate()) {
                        mPresenter.getRtcEngine().setRemoteVideoStreamType(uid, io.agora.rtc.Constants.VIDEO_STREAM_LOW);

                        RemoteBlurView remote = new RemoteBlurView(RoomActivity.this);
                        remote.setZOrderOnTop(true);
                        remote.setZOrderMediaOverlay(true);
                        mPresenter.getRtcEngine().setRemoteVideoRenderer(uid, remote);
                        mPresenter.getRtcEngine().setRemoteRenderMode(uid, 2);

                        studentEntityList.add(new StudentEntity(uid, remote));
                        mStudentAdapter.notifyDataSetChanged();
                        mPresenter.getClassMate(String.valueOf(uid));
                    }else{
                        studentEntityList.add(new StudentEntity(uid, null));
                        mPresenter.getRtcEngine().muteRemoteVideoStream(uid,true);
                        mStudentAdapter.notifyDataSetChanged();
                    }
                    // Passes the new classmate count so the presenter can adjust the local video
                    // settings as the room grows.
                    mPresenter.resetLocalVideoConfiguration(studentEntityList.size());

                } else {
                    // Only the first teacher uid is accepted until it goes offline. For example,
                    // with debugUId 1001 a join from 1002 is ignored, while a rejoin from 1001
                    // rebuilds its view.
                    if (debugUId != 0 && debugUId != uid) {
                        return;
                    }
                    debugUId = uid;
                    teacherView = RtcEngine.CreateRendererView(RoomActivity.this);
                    mPresenter.getRtcEngine().setupRemoteVideo(new VideoCanvas(teacherView, 2, uid));
                    flTeacher.addView(teacherView); // 添加到FrameLayout容器。
                    // The local microphone is unmuted once a teacher is present.
                    mPresenter.getRtcEngine().muteLocalAudioStream(false);

                    // Re-applies the current layout so the newly created teacherView gets sized.
                    if (isHarf){
                        studentHalfScreen();
                    }else{
                        teacherFullScreen();
                    }

                    // Starts the volume report cycle for the new teacher.
                    sendVolume();
                }
            }
        });

    }

    /**
     * Reports the volume as a percentage with integer division; for example, current 7 of max 15
     * gives 700 / 15 = 46. Each send schedules one handler message 3 seconds later, and the
     * handler sends again while countDownTimes is above zero. Because countDownTimes starts at 5
     * and is never reset, the first teacher join yields 6 reports 3 seconds apart, and later joins
     * yield a single report.
     */
    private void sendVolume() {
        int currentVolume = mVolumeChangeObserver.getCurrentVolume();
        int maxVolumn = mVolumeChangeObserver.getMaxVolumne();
        int perVolume = currentVolume * 100 / maxVolumn;

        int uId = debugUId;
        if (roomParamEntity.getClass_type() != 3) {
            SimpleUserEntity student = roomParamEntity.getTch_info() != null ? roomParamEntity.getTch_info() : new SimpleUserEntity();
        }

        String info = mPresenter.getVolume(perVolume);
        mPresenter.sendInstantMsg(String.valueOf(uId), uId, info, null);

        Message message = new Message();
        message.what = CountDownHandler.COUNT_DOWN_REQUEST;
        mHandler.sendMessageDelayed(message, 3000);

    }

    /**
     * The teacher test groups as (type 3 and uid equals debugUId) or (teacher info present and uid
     * equals its id), since && binds tighter than ||.
     */
    @Override
    public void onUserOffline(final int uid, int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //如果退出的是老师，就把老师的界面置为空，做好重新的准备
                if (roomParamEntity.getClass_type() == 3 && uid == debugUId
                        || roomParamEntity.getTch_info() != null && uid == roomParamEntity.getTch_info().getId()) {
                    // Resetting debugUId lets the next joining uid take the teacher slot in
                    // onUserJoined.
                    debugUId = 0;
                    if (flTeacher != null)
                        flTeacher.removeView(teacherView);
                    teacherView = null;
                } else {
                    //排除900000000以上的uid
                    if (uid > 900000000) {
                        return;
                    }

                    //如果不是老师的用户退出，就在学生中找到退出的学生，把它去掉
                    if (roomParamEntity.getTch_info() == null || uid != roomParamEntity.getTch_info().getId()) {
                        // Linear search leaves pos equal to the list size when the uid is absent.
                        // For example, with ids [5, 8, 9], uid 8 gives pos 1 and is removed, while
                        // uid 7 gives pos 3 and nothing is removed, though the adapter and
                        // presenter are still refreshed.
                        int pos = 0;
                        for (StudentEntity entity : studentEntityList) {
                            if (entity.getId() == uid) {
                                break;
                            }
                            pos++;
                        }
                        if (studentEntityList == null || studentEntityList.size() == 0) {
                            return;
                        }
                        if (pos < studentEntityList.size()) {
                            studentEntityList.remove(pos);
                        }
                        mStudentAdapter.notifyDataSetChanged();
                        mPresenter.resetLocalVideoConfiguration(studentEntityList.size());
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        showLeaveDialog();
    }

    /**
     * 网络质量回调，uid为0时是本地用户
     *
     * @param uid
     * @param txQuality
     * @param rxQuality
     */
    @Override
    public void onNetworkQuality(int uid, final int txQuality, final int rxQuality) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the local user's report (uid 0) is checked; a value above 3 in either
                // direction shows a long toast.
                if (uid == 0 && (txQuality > 3 || rxQuality > 3)) {
                    Toast.makeText(RoomActivity.this, "您的网络质量不佳", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void showNetError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Created lazily and reused, and not shown a second time while it is already on
                // screen.
                if (netInvalidDialog == null) {
                    netInvalidDialog = new NetInvalidDialog(RoomActivity.this );
                }
                if (!netInvalidDialog.isShowing()) {
                    netInvalidDialog.show();
                }
            }
        });
    }

    @OnClick({R.id.ibtn_close, R.id.btn_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_close:
                break;
            case R.id.btn_feedback:
                break;
        }
    }

    /**
     * 登录失败回调后的错误码
     *
     * @param ecode
     */
    @Override
    public void onSignalLoginFail(final int ecode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The raw error code is shown as the toast text.
                ToastUtil.showToast(String.valueOf(ecode));
            }
        });
    }

    @Override
    public void onMessageInstantReceive(String account, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Returns early on unparseable messages. A forced logout applies only when the
                // message body equals this device's id, so other devices of the same account are
                // unaffected.
                SignalEntity entity = mPresenter.parseSignal(msg);
                if (entity == null) {
                    return;
                }

                if (entity.getAction().equals("action_mute_self")) {//禁止发言
                    mPresenter.getRtcEngine().muteLocalAudioStream(true);
                } else if (entity.getAction().equals("action_unmute_self")) {//允许发言
                    mPresenter.getRtcEngine().muteLocalAudioStream(false);
                } else if (entity.getAction().equals("logout")//强制退出
                        && entity.getMessage().equals(SystemUtil.getDeviceId(RoomActivity.this))) {
                    // Must be set before the leave request, because showHttpLeaveSuccess reads it
                    // to choose between the delayed teardown and an immediate finish.
                    leaveAction = entity.getAction();
                    leaveHttpChannelFirst();
                }
            }
        });
    }

    /**
     * @param account
     * @param channel
     * @param msg
     */
    @Override
    public void onMessageChannelReceive(String account, String channel, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SignalEntity entity = mPresenter.parseSignal(msg);
                if (entity == null) {
                    return;
                }

                String action = entity.getAction();
                if (action == null) {
                    return;
                }

                // Mutes or unmutes every listed classmate; uids filtered out in onUserJoined are
                // not in the list and are left alone.
                if (action.equals("action_mute_others")) {
                    if (studentEntityList == null || studentEntityList.size() == 0) {
                        return;
                    }

                    for (StudentEntity student : studentEntityList) {
                        mPresenter.getRtcEngine().muteRemoteAudioStream(student.getId(), true);
                    }
                    ToastUtil.showToast("老师关闭了群聊");
                } else if (action.equals("action_unmute_others")) {
                    if (studentEntityList == null || studentEntityList.size() == 0) {
                        return;
                    }
                    for (StudentEntity student : studentEntityList) {
                        mPresenter.getRtcEngine().muteRemoteAudioStream(student.getId(), false);
                    }
                    ToastUtil.showToast("老师开启了群聊");
                }
            }
        });

    }

    @Override
    public void getMessage(String msg) {
    }

    @Override
    public void lineNum(int line) {
    }

    @Override
    public void onError(final String errorCode, final int operation, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the three values joined as "code:operation:msg".
                ToastUtil.showToast(errorCode + ":" + operation + ":" + msg);
            }
        });
    }

    @Override
    public void logout(int state) {

    }

    @Override
    public void onFeedbackSuccess() {
        // Called after the complaint sent from showFeedbackInfo succeeds.
        new FeedBackResultDialog(this).show();
    }


    /**
     * 半屏 老师在左边  学生在右边
     */
    private void studentHalfScreen() {
        // Teacher and self each take half the width and half the height, with the teacher surface
        // at 16:9. For example, a 2340x1080 screen gives 1170x540 containers and a 1170x658
        // surface, with flSelf offset 1170 to the right.
        int flWdith = screenWH[0] / 2;
        int flHeight = screenWH[1] / 2;
        int svWdith = screenWH[0] / 2;
        int svHeight = svWdith * 9 / 16;
        FDUtil.reSizeFrameLayoutChild(flTeacher, flWdith, flHeight, 0, 0, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        FDUtil.reSizeFrameLayoutChild(teacherView, svWdith, svHeight, 0, 0, Gravity.CENTER);

        flWdith = screenWH[0] / 2;
        flHeight = screenWH[1] / 2;
        FDUtil.reSizeFrameLayoutChild(flSelf, flWdith, flHeight, screenWH[0] / 2, 0, Gravity.RIGHT | Gravity.CENTER_VERTICAL);


    }

    /**
     * 改变 班级成员 列表位置
     * @param isHorizon 是否横排显示
     */
    private void reSizeClassMatePosition(boolean isHorizon){
        // Split mode lays the classmate list horizontally at the bottom left; full mode lays it
        // vertically at the top right. A new manager is needed because the orientation is set on
        // the manager.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rclvStudents.getLayoutParams();
        lp.gravity = isHorizon ? Gravity.LEFT | Gravity.BOTTOM : Gravity.TOP | Gravity.RIGHT;
        rclvStudents.setLayoutParams(lp);
        //改变排列方式
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(isHorizon ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
        rclvStudents.setLayoutManager(manager);
    }

    /**
     * 全屏 老师全屏 学生在右上角
     */
    private void teacherFullScreen() {
        // The teacher container fills the screen while the surface keeps a 16:9 width-based
        // height, centred. For example, 2340x1080 gives a 2340x1316 surface and a 468x216 self
        // view at the top right.
        int flWdith = screenWH[0];
        int flHeight = screenWH[1];
        int svWdith = screenWH[0];
        int svHeight = svWdith * 9 / 16;
        FDUtil.reSizeFrameLayoutChild(flTeacher, flWdith, flHeight, 0, 0, Gravity.CENTER);
        FDUtil.reSizeFrameLayoutChild(teacherView, svWdith, svHeight, 0, 0, Gravity.CENTER);

        flWdith = screenWH[0] / 5;
        flHeight = screenWH[1] / 5;
        FDUtil.reSizeFrameLayoutChild(flSelf, flWdith, flHeight, 0, 0, Gravity.RIGHT | Gravity.TOP);
    }

    @Override
    public void showClassMateInfo(SimpleUserEntity entity) {
        // Updates only the first entry with a matching id; pos stays equal to that entry's list
        // index so notifyItemChanged refreshes the right row.
        if (entity == null) {return;}
        if (studentEntityList==null || studentEntityList.size()<=0){return;}

        int pos = 0;
        for (StudentEntity student : studentEntityList){
            if (entity.getId() == student.getId()){
                student.setName(entity.getName());
                student.setAvatar(entity.getAvatar());
                student.setGrade(entity.getGrade());
                mStudentAdapter.notifyItemChanged(pos);
                break;
            }
            pos+=1;
        }

    }

    @OnClick(value = {R.id.ibtn_close, R.id.btn_feedback, R.id.btn_sep_screen})
    public void onClick(View view) {
        // Dispatches the close, feedback and split-screen buttons.
        switch (view.getId()) {
            case R.id.ibtn_close:
                showLeaveDialog();
                break;
            case R.id.btn_feedback:
                feedback();
                break;
            case R.id.btn_sep_screen:
                sepScreenClick();
                break;
        }
    }

    private void sepScreenClick() {
        // The flag also decides which layout onUserJoined applies when a teacher arrives later.
        isHarf = !isHarf;
        if (!isHarf) {
            btnSepScreen.setText("切换至分屏");
            btnSepScreen.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_harf_screen, 0, 0, 0);
            teacherFullScreen();
            reSizeClassMatePosition(false);
        } else {
            btnSepScreen.setText("切换至全屏");
            btnSepScreen.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_full_screen, 0, 0, 0);
            studentHalfScreen();
            reSizeClassMatePosition(true);
        }
    }

    private void feedback() {
        // Requests the feedback options; the presenter answers through showFeedbackInfo.
        mPresenter.getFeedbackInfo();
    }

    /**
     * Confirming runs the HTTP leave through mLeaveChannelListener; cancelling does nothing.
     */
    private void showLeaveDialog() {
        //弹窗提示 确认 按钮
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle("退出直播")
                .setPositive(getString(R.string.commit))
                .setNavigate(getString(R.string.cancle))
                .setTipDesc("您是否要退出直播")
                .setmClickListener(mLeaveChannelListener)
                .build()
                .show();
    }

    /**
     * 离开的原因，"logout" 表示被强制退出
     */
    private String leaveAction = "";

    /**
     * Sends the HTTP leave with class id and type; the loading dialog stays up until
     * destroyChannel dismisses it.
     */
    private void leaveHttpChannelFirst() {
        mPresenter.leave(roomParamEntity.getClass_id(),roomParamEntity.getClass_type());
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void showHttpLeaveSuccess() {
        //被强制退出时延迟销毁频道并提示，否则直接关闭
        if ("logout".equals(leaveAction)) {
            if (mHandler != null) {
                mHandler.postDelayed(quitRtmRunnable, 3000);
            }
        } else {
            finish();
        }
    }

    /**
     * Does nothing if the activity is already finishing; otherwise it tears down first, then shows
     * the dialog whose positive button finishes the screen.
     */
    private Runnable quitRtmRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                destroyChannel();
                popForceLogoutDialog();
            }
        }
    };

    /**
     * 离开频道并释放相关资源
     */
    private void destroyChannel() {

        // Detaches the local renderer from its container before leaving the channel.
        if (null != mLocalView) {
            flSelf.removeView(mLocalView);
        }

        if (roomParamEntity != null && roomParamEntity.getLive() != null) {
            // The channel is left only when live info is present.
            mPresenter.leavelChannel(roomParamEntity.getLive().getChannel_name());

        }
        // Logs out of the signalling service whether or not live info exists.
        mPresenter.doRtmLogout();

        if (roomParamEntity != null) {
            // Posts the class id on the event bus, followed by a second event without a payload.
            FDEventBus.postEvent("fd_action_finish_course_red_pack_status", roomParamEntity.getClass_id());
        }

        FDEventBus.postEvent("fd_action_update_agora");

        // Nulling the dialog makes later leave calls skip showing it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // Removes pending runnables so neither fires after teardown.
        if (mHandler != null) {
            mHandler.removeCallbacks(controllBarDismssRunnable);
            if (quitRtmRunnable != null) {
                mHandler.removeCallbacks(quitRtmRunnable);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // In the forced-logout path teardown is done by quitRtmRunnable, so it is skipped here.
        if (!"logout".equals(leaveAction)) {
            destroyChannel();
        }
        super.onDestroy();
    }

    private DialogBtnClickListener mLeaveChannelListener = new DialogBtnClickListener() {
        @Override
        public void onPositive(View view) {
            // Confirming leave uses the same HTTP-first path as the equipment check's type 2
            // result.
            leaveHttpChannelFirst();
        }

        @Override
        public void onNavigate(View view) {

        }
    };

    /**
     * 弹窗 仅显示 确定
     */
    private void popForceLogoutDialog() {
        // A single-button, cancelable notice; finish is wired to the positive callback only.
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle("已退出")
                .setTipDesc("您已被强制退出直播间")
                .setNavigate("确认")
                .setSingleBtn(true)
                .setCancelable(true)
                .setmClickListener(new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View view) {
                        finish();
                    }

                    @Override
                    public void onNavigate(View view) {

                    }
                })
                .build()
                .show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here; each finger lift toggles the
        // control bar.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            controllBarStatus = !controllBarStatus;
            showControllBar(controllBarStatus);
        }
        return super.onTouchEvent(event);
    }

    private Runnable controllBarDismssRunnable = new Runnable() {
        @Override
        public void run() {
            // Hides the bar unless the activity is closing.
            if (isFinishing()) {
                return;
            }
            controllBarStatus = false;
            showControllBar(controllBarStatus);
        }
    };

    /**
     * The classmate list is animated with the bar only when classmates' videos are off; with them
     * on, the list stays visible. Showing schedules an auto-hide after 5 seconds, and hiding
     * cancels any pending one.
     */
    private void showControllBar(boolean status) {
        if (isFinishing()) {
            return;
        }
        llControllContent.setAnimation(AnimationUtils.loadAnimation(this, status ? R.anim.top_in : R.anim.top_out));
        llControllContent.setVisibility(status ? View.VISIBLE : View.GONE);

        if (roomParamEntity == null || !roomParamEntity.isShow_classmate()) {
            rclvStudents.setAnimation(AnimationUtils.loadAnimation(this, status ? R.anim.bottom_in : R.anim.bottom_out));
            rclvStudents.setVisibility(status ? View.VISIBLE : View.GONE);
        }

        if (status) {
            mHandler.postDelayed(controllBarDismssRunnable, 5000);
        } else {
            mHandler.removeCallbacks(controllBarDismssRunnable);
        }
    }

    /**
     * Holds the activity weakly so queued messages do not keep a destroyed activity alive;
     * messages arriving after collection are dropped.
     */
    private static class CountDownHandler extends Handler {
        public static final int COUNT_DOWN_REQUEST = 291;
        private WeakReference<RoomActivity> weakAct;
        public CountDownHandler(RoomActivity act) {
            weakAct = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            RoomActivity act = weakAct.get();
            if (act == null)
                return;
            if (msg.what == COUNT_DOWN_REQUEST) {
                // Each handled message spends one of the remaining reports and sends again, which
                // schedules the next message.
                if (act.countDownTimes > 0) {
                    --act.countDownTimes;
                    act.sendVolume();
                }
            }
        }
    }

    /**
     * Remaining repeat volume reports; starts at 5 and is only decremented.
     */
    private int countDownTimes = 5;

    @Override
    protected void onResume() {
        super.onResume();
        // Null-checked because init can finish before the observer is created.
        if (mVolumeChangeObserver != null){
            mVolumeChangeObserver.registerReceiver();
        }
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause, pairing with the registration in onResume.
        if (mVolumeChangeObserver != null){
            mVolumeChangeObserver.unregisterReceiver();
        }
        super.onPause();
    }

    @Override
    public void showFeedbackInfo(List<String> errorList) {
        FeedBackDialog feedBackDialog = new FeedBackDialog(this, errorList);
        feedBackDialog.setDialogBtnClickListener(new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                // Sends the names of the selected choices with the class id; an empty selection
                // sends an empty list.
                List<ChoiceEntity> choices = feedBackDialog.getchoices();
                List<String> list = new ArrayList<>();
                for (ChoiceEntity entity : choices) {
                    list.add(entity.getName());
                }

                mPresenter.complain(roomParamEntity.getClass_id(), list);
            }

            @Override
            public void onNavigate(View view) {

            }
        });
        feedBackDialog.show();
    }

    @Override
    public void showError(final String msg) {
        // Also called from the RTM login callback, which may arrive off the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(msg);
            }
        });
    }

    @Override
    public void showAgoraError(final int error) {
        // The numeric engine error is shown as the toast text.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(String.valueOf(error));
            }
        });
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {

    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {

    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {

    }

    @Override
    public void onLastmileQuality(int quality) {
        Log.d("checkRoom", "onLastmileQuality====" + quality);
        // Forwards probe quality to the check dialog; before openCheck runs dialogCheck is null
        // and the value is only logged.
        if (dialogCheck != null){
            dialogCheck.setQuality(quality);
        }

    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {

    }

    @Override
    public void onSignalLoginSuccess(int event, int errorCode) {

    }

    @Override
    public void onConnectionLost() {

    }

    @Override
    public void onConnectionInterrupted() {

    }

    @Override
    public void loginRtmSuccess() {
        // After signalling login, joins the signalling channel named by the live info; success
        // leads to createAndJoinChannelSuccess, which requests the member list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.createAndJoinChannel(roomParamEntity.getLive().getChannel_name());
            }
        });
    }

    @Override
    public void onMicrophoneEnabled(boolean enabled) {

    }

    @Override
    public void createAndJoinChannelSuccess() {
        mPresenter.getChannelMemberList();
    }

    @Override
    public Context getContext() {
        return null;
    }

    //是否以宽度为约束
    @Override
    public boolean isBaseOnWidth() {
        // Height is the constraint, with the 375 design size below, matching the conversion in
        // getResources.
        return false;
    }

    //设计图尺寸
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isFullScreen() {
        // Tells AutoSize the screen is full-screen when it computes the density.
        return true;
    }
}
