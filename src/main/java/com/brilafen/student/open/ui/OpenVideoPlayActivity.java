/*
 * Plays one video URL from the intent in a looping ExoPlayer. It starts with an HLS source and
 * falls back once to a progressive source when the format is not recognised. init reads the URL
 * and the optional video height and width, and builds the player only when the URL is non-empty.
 * The dimensions and a screen measure choose the PlayerView's resize mode. onResume, onPause and
 * onDestroy resume, pause and release that player, and the back button finishes the screen.
 */
package com.brilafen.student.open.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.BaseActivity;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.R;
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
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class OpenVideoPlayActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.open_exo_play)
    PlayerView exoPlay;

    private ExoPlayer mPlayer;
    private String video;
    /**
     * Video height and width from the intent, -1 when absent; only positive values take part in
     * choosing the resize mode.
     */
    int vHeight;
    int vWidth;

    public static final String ACTION_VIDEO_URL = "video_url";
    public static final String ACTION_VIDEO_VHEIGHT = "video_vheight";
    public static final String ACTION_VIDEO_VWIDTH = "video_vwidth";

    @Override
    protected void init() {
        video = getIntent().getStringExtra(ACTION_VIDEO_URL);
        vHeight = getIntent().getIntExtra(ACTION_VIDEO_VHEIGHT,-1);
        vWidth = getIntent().getIntExtra(ACTION_VIDEO_VWIDTH,-1);

        // A null or empty URL leaves no player, so resumePlay and pausePlay find none on the view
        // and do nothing.
        if (!TextUtils.isEmpty(video)) {
            initVideo(video);
            playWhenReady();
        }
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    private void initVideo(String videoUrl) {
        mPlayer = ExoPlayerFactory.newSimpleInstance(OpenVideoPlayActivity.this,
                new DefaultRenderersFactory(this),
                new DefaultTrackSelector(),
                new DefaultLoadControl());
        // Loops the whole item, so playback restarts at the end instead of stopping.
        mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        // sign 1 tries HLS first, the reverse of the live room, which starts with a progressive
        // source.
        mPlayer.prepare(initMediaSource(videoUrl, 1));
        //设置播放器的默认状态，是否在一旦准备好播放时，就开始播放文件
        mPlayer.setPlayWhenReady(true);
        //适配显示
        int[] realScreenWH = SystemUtil.getRealScreenWH(this);
        int h = realScreenWH[1];//屏幕高
        int w = realScreenWH[0];//屏幕宽
        //仅在视频宽高有效时调整缩放模式
        if (vHeight > 0 && vWidth > 0){
            // The value from SystemUtil.getScreen is compared with 1.8. Above it, a video taller
            // than wide fixes the height and any other video fixes the width; at 1.8 or below, the
            // width is always fixed. E.g. above the threshold, height 1920 and width 1080 give
            // FIXED_HEIGHT, while a square video gives FIXED_WIDTH.
            double screen = SystemUtil.getScreen(h, w);
            if (screen > 1.8) {
                //判断视屏大小
                if (vHeight > vWidth) {//【竖屏】
                    exoPlay.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                }else{
                    exoPlay.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                }
            } else {
                exoPlay.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            }
        }
        //playerView 绑定player
        exoPlay.setPlayer(mPlayer);
        if (mPlayer != null) {
            //状态变化监听
            mPlayer.addListener(new Player.EventListener() {
                // Flag held by this listener so that the progressive fallback happens at most
                // once; a later unrecognised-format error gets no retry.
                private boolean triedProgressive;

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Log.e("PLAYER", "player state:" + playWhenReady + "state:" + playbackState);
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    try {
                        Exception except = error.getSourceException();
                        if (except instanceof UnrecognizedInputFormatException && !triedProgressive) {
                            triedProgressive = true;
                            mPlayer.prepare(initMediaSource(videoUrl, 0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same mapping as the live room: sign 0 is progressive and anything else is HLS, with the
     * package name as the user agent.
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
     * Repeats the play request already made in initVideo and turns off the view's playback
     * controls.
     */
    private void playWhenReady() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
            exoPlay.setUseController(false);
            exoPlay.showController();
        }
    }

    /**
     * Reads the player through the view, so it does nothing when no URL was given.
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
     * Nulls mPlayer after release so that a second call does nothing.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Releases the player after the base teardown; unlike the live room, there is no event-bus
     * registration to undo here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlay();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_open_play_video;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean immersiveDark() {
        return false;
    }
}
