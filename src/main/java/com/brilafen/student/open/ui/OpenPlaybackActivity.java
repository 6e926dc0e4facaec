/*
 * Plays one course video from a URL passed in the intent, with a back button that closes the
 * screen. init() builds an ExoPlayer, prepares the URL as HLS and starts playback. If the stream
 * is not recognised as HLS, the player is prepared once more as a progressive media source.
 * Playback follows the lifecycle: onResume resumes, onPause pauses and onDestroy releases the
 * player. The CustomAdapt overrides make screen adaptation scale on height, with a 375 dp basis.
 */
package com.brilafen.student.open.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.BaseActivity;
import com.brilafen.mvp.utils.statusbar.AndroidBugWorkaround;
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
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import me.jessyan.autosize.internal.CustomAdapt;

public class OpenPlaybackActivity extends BaseActivity implements CustomAdapt {

    /**
     * 需要传递的视频地址
     */
    public static final String ACTION_OPEN_VIDEO = "open_video";

    @BindView(R.id.feel_exo_play)
    PlayerView exoPlay;

    /**
     * Stays null when the URL is empty and becomes null again after release; the resume and pause
     * paths go through exoPlay.getPlayer() and check for null.
     */
    private ExoPlayer mPlayer;
    private String video;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_open_playback;
    }

    @Override
    protected void init() {
        video = getIntent().getStringExtra(ACTION_OPEN_VIDEO);
        // With a missing or empty URL no player is created, and the screen shows no playback.
        if (!TextUtils.isEmpty(video)) {
            //加载并播放视频
            initVideo(video);
            playWhenReady();
        }
    }

    private void initVideo(final String videoUrl) {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        mPlayer = ExoPlayerFactory.newSimpleInstance(this, renderersFactory, new DefaultTrackSelector(), new DefaultLoadControl());
        // Type 1 selects HLS; the listener below may prepare the player again with type 0.
        mPlayer.prepare(initMediaSource(videoUrl, 1));
        exoPlay.setPlayer(mPlayer);
        if (mPlayer != null) {
            mPlayer.addListener(new Player.EventListener() {
                private boolean fellBack;

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    try {
                        // The fallback happens only when the format is not recognised as HLS.
                        // Other errors are left alone. When type 0 fails as well, the fallback
                        // does not fire again, because it runs only once.
                        if (!fellBack && error.getSourceException() instanceof UnrecognizedInputFormatException) {
                            fellBack = true;
                            // Prepares the same player again with a progressive source; the
                            // playWhenReady flag set earlier is a player property and stays in
                            // effect.
                            mPlayer.prepare(initMediaSource(videoUrl, 0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    private MediaSource initMediaSource(String videoUrl, int type) {
        // The string given here is sent as the user agent on HTTP requests.
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory("com.brilafen.student");
        Uri uri = Uri.parse(videoUrl);
        MediaSource source = null;
        // Type 0 means a progressive file read by extractors; any other value means HLS.
        if (type == 0) {
            source = new ExtractorMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
        } else {
            source = new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
        }
        return source;
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            // Nulled so that a later call does nothing.
            mPlayer = null;
        }
    }

    private void resumePlay() {
        exoPlay.showController();
        Player player = exoPlay.getPlayer();
        if (player != null) {
            // Also runs on the first onResume right after init(), where playWhenReady was already
            // set.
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

    private void playWhenReady() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
            exoPlay.setUseController(true);
            exoPlay.showController();
        }
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Release frees the decoder and network resources the player holds.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //播放
        resumePlay();
        AndroidBugWorkaround.hideBottomUIMenu(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停
        pausePlay();
    }

    @Override
    public boolean isBaseOnWidth() {
        // false makes sizes scale on height, with getSizeInDp() giving 375 dp as the design
        // height.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }
}
