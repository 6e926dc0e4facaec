/*
 * Runs a live room: an ExoPlayer stream plays in the PlayerView while the presenter logs into an
 * RTM service and joins the channel named by the live entity. init reads both parcelable extras,
 * then chains the steps: LoginRtm, then loginRtmSuccess joins the channel, then
 * createAndJoinChannelSuccess registers the listener and asks for the member list. Member counts
 * then arrive in lineNum and messages in getMessage. A share starts at the share button and goes
 * through showShareDialog and WxUtils. It is reported to the presenter only when a matching
 * event-bus action arrives while shareFromOpenActivity is set. leave records analytics, logs out
 * and finishes.
 */
package com.brilafen.student.open.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.open.adapter.MessageAdapter;
import com.brilafen.student.open.contract.OpenRoomContract;
import com.brilafen.student.open.entity.MessageEntity;
import com.brilafen.student.open.entity.OpenDetailEntity;
import com.brilafen.student.open.entity.OpenLiveEntity;
import com.brilafen.student.open.entity.OpenRoomExtraEntity;
import com.brilafen.student.open.presenter.OpenRoomPresenter;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.OpenRoomShareDialog;
import com.brilafen.student.view.dialog.OpenRoomWriteDialog;
import com.brilafen.student.wxapi.WxUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenRoomActivity extends RxBaseActivity<OpenRoomPresenter> implements OpenRoomContract.View, CustomAdapt {


    /**
     * ButterKnife fills these views in OpenRoomActivity_ViewBinding, so they are not private; the
     * back, input and share views route their clicks to onViewClicked.
     */
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_room_title)
    TextView tvRoomTitle;
    @BindView(R.id.tv_watch_num)
    TextView tvWatchNum;
    @BindView(R.id.rv_list_message)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_input_message)
    RelativeLayout rlInputMessage;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.feel_exo_play)
    PlayerView exoPlay;


    private MessageAdapter messageAdapter;
    private MyRtmClientListener myRtmClientListener;
    /**
     * Intent extra keys; init needs both parcelables and returns before any player or RTM setup
     * when either one is missing.
     */
    public static final String ACTION_LIVE_PARAMS = "action_live";
    public static final String ACTION_DETAIL_PARAMS = "action_detail";
    private OpenLiveEntity openLiveEntity;
    private OpenRoomExtraEntity openRoomExtraEntity;
    private OpenDetailEntity openDetailEntity;
    /**
     * Simple class name, used as the analytics page key in onResume and onPause.
     */
    private final String TAG = getClass().getSimpleName();
    private ExoPlayer mPlayer;
    private UserEntity userEntity;
    /**
     * Entry time in whole seconds since the epoch, set in init; leave subtracts it from the exit
     * time to get the length of the stay.
     */
    private int inComeTime;
    /**
     * Every raw member count delivered to lineNum, in arrival order; leave reports only its
     * minimum and maximum.
     */
    private List<Integer> peopleNumList = new ArrayList<>();
    /**
     * Parsed from the live entity's extra block and passed with each raw count to the presenter's
     * getpeopleNum, which gives the displayed number; all three stay 0 when the extra block is
     * null.
     */
    private float extraValueA;
    private float extraValueB;
    private float extraValueC;
    /**
     * 1 after the dialog's positive button, 0 after the other one; the same value goes to WxUtils
     * and later to the presenter's shareToWx.
     */
    private int mShareType = 1;
    /**
     * Set when this screen starts a share and cleared once that share is reported, so success
     * events for shares started elsewhere are ignored here.
     */
    private boolean shareFromOpenActivity = false;


    /**
     * Delivered on the main thread; reports the share for the current course with the type chosen
     * in the dialog, then clears the flag so a repeated event is not reported twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity communicateEntity) {
        if (communicateEntity.getAction().equals("fd_action_share_wx_success") && shareFromOpenActivity) {
            mPresenter.shareToWx(openDetailEntity.getCourse_id(), openDetailEntity.getCourse_name(), mShareType);
            shareFromOpenActivity = false;
        }
    }

    /**
     * Also sets the window flags here, because requestWindowFeature only takes effect if it runs
     * before the content view is set.
     */
    @Override
    protected int getContentViewId() {
        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 设置输入框显示模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_open_room;
    }

    /**
     * Order matters: the event bus is registered before the early return so that onDestroy's
     * unregister always has a match. The extras, parsed values and user must exist before the RTM
     * and player steps that read them.
     */
    @Override
    protected void init() {
        FDEventBus.register(this);
        openLiveEntity = getIntent().getParcelableExtra(ACTION_LIVE_PARAMS);
        openDetailEntity = getIntent().getParcelableExtra(ACTION_DETAIL_PARAMS);
        if (openLiveEntity == null || openDetailEntity == null) return;
        inComeTime = (int) (System.currentTimeMillis() / 1000);
        openRoomExtraEntity = openLiveEntity.getExtra();
        if (null != openRoomExtraEntity) {
            extraValueA = FDUtil.str2Float(openRoomExtraEntity.getA());
            extraValueB = FDUtil.str2Float(openRoomExtraEntity.getB());
            extraValueC = FDUtil.str2Float(openRoomExtraEntity.getC());
        }
        tvRoomTitle.setText(openDetailEntity.getCourse_name());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter(R.layout.item_open_room_message);
        mRecyclerView.setAdapter(messageAdapter);
        // May be null; loginRtm then skips the login, so the channel join, member counts and
        // messages never start while the video still plays.
        userEntity = GlobalSetting.getUserInfo();
        initRtmClient();
        // The live URL starts as a progressive source; playWhenReady then begins playback with the
        // on-screen controls turned off.
        initVideo(openLiveEntity.getLive_rtmp_url());
        playWhenReady();
    }

    /**
     * The listener is created before login so it already exists when createAndJoinChannelSuccess
     * registers it; the live entity's app id configures the client.
     */
    private void initRtmClient() {
        myRtmClientListener = new MyRtmClientListener();
        mPresenter.initRtmClient(this, openLiveEntity.getApp_id());
        loginRtm();
    }

    private void loginRtm() {
        if (userEntity != null) {
            mPresenter.LoginRtm(openLiveEntity.getRtm_token(), userEntity.getUid());
        }
    }

    /**
     * Posts the channel join to the main thread because this callback may arrive off it; the
     * channel name comes from the live entity.
     */
    @Override
    public void loginRtmSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.createAndJoinChannel(openLiveEntity.getChannel_name());
            }
        });
    }

    @Override
    public void loginRtmonFailure() {

    }

    /**
     * Runs both follow-up steps in order, on whichever thread delivers this callback, and
     * registers the listener only once the channel has been joined.
     */
    @Override
    public void createAndJoinChannelSuccess() {
        //已加入频道，注册监听并获取成员列表
        mPresenter.registerListener(myRtmClientListener);
        mPresenter.getChannelMemberList();
    }

    @Override
    public void createAndJoinChannelFailure() {
    }

    @Override
    public void onConnectionStateChanged(int state) {

    }

    /**
     * Shows the presenter's adjusted figure but stores the raw count: if raw counts 12, 30 and 18
     * arrive, the list holds all three and leave reports 12-30.
     */
    @Override
    public void lineNum(int lineNum) {
        OpenRoomActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshChannelTitle(mPresenter.getpeopleNum(extraValueA, extraValueB, extraValueC, lineNum));
                peopleNumList.add(lineNum);
            }
        });
    }

    /**
     * Each received message becomes an entity with an empty first field and a false flag and is
     * appended at the end; scrolling to size - 1 keeps the newest visible, e.g. index 4 after the
     * fifth message.
     */
    @Override
    public void getMessage(String message) {
        OpenRoomActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MessageEntity messageEntity = new MessageEntity("", message, false);
                messageAdapter.addData(messageEntity);
                mRecyclerView.scrollToPosition(messageAdapter.getData().size() - 1);
            }
        });
    }

    /**
     * Builds a new dialog on each tap; the submitted text goes to the presenter together with the
     * live entity's super-user list.
     */
    private void showInputContent() {
        OpenRoomWriteDialog openRoomWriteDialog = new OpenRoomWriteDialog(OpenRoomActivity.this);
        openRoomWriteDialog.setSendWriteListener(new OpenRoomWriteDialog.SendWriteListener() {
            @Override
            public void writeContent(String content) {
                mPresenter.sendChannelMessage(content, openLiveEntity.getSuper_users());
            }
        });
        openRoomWriteDialog.show();
    }

    @Override
    public void sendMessageFailure(int code) {

    }

    @Override
    public void showError(final String errorMsg) {
        // Also called from the RTM login callback, which may arrive off the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    @Override
    public void onShareSuccess(RespMsgEntity data) {
    }

    /**
     * The openDetailEntity parameter shadows the field and supplies the fallback cover image. A
     * null shareEntity gives an empty url, title and description, and its own cover image is used
     * only when it is non-empty.
     */
    @Override
    public void showShareDialog(ShareEntity shareEntity, OpenDetailEntity openDetailEntity) {
        final String url = shareEntity!=null ? shareEntity.getShare_url() : "";
        final String title = shareEntity!=null ? shareEntity.getTitle() : "";
        final String desc = shareEntity!=null ? shareEntity.getDesc() : "";
        final String imgUrl =  shareEntity!=null&&!TextUtils.isEmpty(shareEntity.getCover_image())?shareEntity.getCover_image():openDetailEntity.getCover_img();
        OpenRoomShareDialog openRoomShareDialog = new OpenRoomShareDialog(this, new DialogBtnClickListener() {
            @Override
            public void onPositive(View v) {
                mShareType = 1;
                shareFromOpenActivity = true;
                WxUtils.getInstance().shareUrlToWx(url, title, desc, imgUrl,mShareType);
            }
            @Override
            public void onNavigate(View v) {
                mShareType = 0;
                shareFromOpenActivity = true;
                WxUtils.getInstance().shareUrlToWx(url, title, desc, imgUrl,mShareType);
            }
        });
        openRoomShareDialog.show();
    }

    /**
     * Registered with the presenter after the channel is joined and unregistered in leave; none of
     * its callbacks act on events here.
     */
    class MyRtmClientListener implements RtmClientListener {
        @Override
        public void onConnectionStateChanged(int state, int reason) {

        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, String s) {

        }

        @Override
        public void onTokenExpired() {

        }
    }

    /**
     * Does not call super, so the system back key also goes through leave, which finishes the
     * activity itself.
     */
    @Override
    public void onBackPressed() {
        leave();
    }

    /**
     * Reports the stay time and the observed count range, unregisters the listener, logs out and
     * finishes; for example, leaving 95 seconds after init passes 95 to CalendarUtil.formatMS.
     */
    private void leave(){
        int timeNow = (int) (System.currentTimeMillis() / 1000);
        String offTime = CalendarUtil.formatMS(timeNow - inComeTime);
        AnalyticsUtils.onRoomStay_Time(this, userEntity, offTime);

        // Collections.min and max throw on an empty list, so the range is only sent if lineNum ran
        // at least once.
        if (peopleNumList.size() != 0) {
            Integer min = Collections.min(peopleNumList);
            Integer max = Collections.max(peopleNumList);
            AnalyticsUtils.onRoomLinePeopleum(this, userEntity, min + "-" + max);
        }
        mPresenter.unregisterListener(myRtmClientListener);
        ToastUtil.showToast(getString(R.string.open_logout));
        mPresenter.doLogout();
        finish();
    }

    /**
     * Releases the player after the base teardown and undoes the event-bus registration made at
     * the start of init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        FDEventBus.unRegister(this);
    }

    /**
     * Resumes playback through whichever player the view holds and starts the analytics page named
     * by TAG; onPause undoes both in reverse order.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumePlay();
        Analytics.onResume(this);
        Analytics.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlay();
        Analytics.onPageEnd(TAG);
        Analytics.onPause(this);
    }

    /**
     * The displayed figure is placed before a fixed text label, so 57 renders as 57 followed by
     * that label.
     */
    private void refreshChannelTitle(int peopleNum) {
        tvWatchNum.setText(peopleNum + "\u4eba\u6b63\u5728\u89c2\u770b");
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * The share button asks the presenter for share info using the current mShareType; the back
     * button takes the same leave path as the system back key.
     */
    @OnClick({R.id.ibtn_back, R.id.rl_input_message, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                leave();
                break;
            case R.id.rl_input_message:
                showInputContent();
                break;
            case R.id.btn_share:
                mPresenter.getWxShareInfo(openDetailEntity,mShareType, this);
                break;
        }
    }


    /**
     * Builds a fresh player, prepares it with the progressive source (sign 0) and attaches it to
     * the PlayerView. The error listener captures videoUrl so the HLS source can be built from the
     * same address.
     */
    private void initVideo(String videoUrl) {
        mPlayer = ExoPlayerFactory.newSimpleInstance(this,
                new DefaultRenderersFactory(this),
                new DefaultTrackSelector(),
                new DefaultLoadControl());
        mPlayer.prepare(initMediaSource(videoUrl, 0));
        //playerView 绑定player
        exoPlay.setPlayer(mPlayer);
        if (mPlayer != null) {
            //状态变化监听
            mPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Log.e("PLAYER", "player state:" + playWhenReady + "state:" + playbackState);
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    try {
                        Exception except = error.getSourceException();
                        // Only an unrecognised-format error triggers a rebuild; this retries with
                        // the HLS source, and other errors are only logged.
                        if (except instanceof UnrecognizedInputFormatException) {
                            mPlayer.prepare(initMediaSource(videoUrl, 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * sign 0 selects a progressive ExtractorMediaSource and every other value an HLS source; the
     * package-name string is the user agent for the data source.
     */
    private MediaSource initMediaSource(String mediaUrl, int sign) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "com.brilafen.student");
        Uri uri = Uri.parse(mediaUrl);
        if (sign == 0) {
            //"*.mp4“
            return new ExtractorMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri);
        }
        //m3u8
        return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }


    /**
     * Nulls the field after release so that a repeated call does nothing.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Uses the view's player rather than mPlayer, so it does nothing when init returned before a
     * player was attached.
     */
    private void resumePlay() {
        exoPlay.showController();
        Player player = exoPlay.getPlayer();
        if (player != null) {
            player.setPlayWhenReady(true);
            exoPlay.showController();
        }
    }

    private void pausePlay() {
        Player player = exoPlay.getPlayer();
        if (player != null) {
            player.setPlayWhenReady(false);
            exoPlay.hideController();
        }
    }

    /**
     * Starts playback once the player is prepared and turns off the view's playback controls.
     */
    private void playWhenReady() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
            exoPlay.setUseController(false);
            exoPlay.showController();
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Together with isBaseOnWidth returning false, AutoSize scales this screen against a 375 dp
     * design height.
     */
    @Override
    public float getSizeInDp() {
        return 375f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

}
