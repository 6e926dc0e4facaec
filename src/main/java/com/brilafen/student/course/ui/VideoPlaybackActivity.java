/*
 * Reads a video address from the launching intent and, when it is non-empty, builds an ExoPlayer
 * that prepares the address as HLS. If that source fails because its format is not recognised, the
 * player prepares the same address once more as a progressive file. The lifecycle callbacks share
 * the player: onResume and onPause switch play-when-ready, and onDestroy releases it and clears
 * the field. Each callback checks for null because no player exists when the address was empty.
 * The back button finishes the activity.
 */
package com.brilafen.student.course.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.BaseActivity;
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

/**
 * 课程回放：plays the recorded video of a class or of a companion review, whose address the
 * caller passes in the "video" extra. Nothing is played when the extra is missing or empty.
 */
public class VideoPlaybackActivity extends BaseActivity {

    /**
     * 需要传递的视频地址
     */
    public static final String REQUEST_VIDEO = "video";

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.video_exo_play)
    PlayerView exoPlay;

    /**
     * Null until initVideo runs, and null again after onDestroy. Every use checks for that.
     */
    private ExoPlayer mPlayer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_playback;
    }

    @Override
    protected void init() {
        // getStringExtra gives null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike, so both skip the player entirely.
        String video = getIntent().getStringExtra(REQUEST_VIDEO);
        if (!TextUtils.isEmpty(video)) {
            initVideo(video);
        }
    }

    private void initVideo(final String videoUrl) {
        mPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this),
                new DefaultTrackSelector(), new DefaultLoadControl());
        // Recorded classes are HLS (type 1); a file the HLS parser does not recognise is tried
        // again as a progressive source (type 0), such as the mp4 of a review video.
        mPlayer.prepare(initMediaSource(videoUrl, 1));
        mPlayer.addListener(new Player.EventListener() {
            // Limits the fallback to one retry, so an address that also fails as a progressive
            // file does not loop through prepare.
            private boolean triedProgressive;

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Retries only a source error caused by an unrecognised format. Network errors and
                // renderer errors are left alone. The mPlayer check covers an error that arrives
                // after onDestroy has cleared the field.
                if (error.type == ExoPlaybackException.TYPE_SOURCE
                        && error.getSourceException() instanceof UnrecognizedInputFormatException
                        && mPlayer != null && !triedProgressive) {
                    triedProgressive = true;
                    // Prepares the same player with a new source. play-when-ready is still true,
                    // so playback starts once this source is ready.
                    mPlayer.prepare(initMediaSource(videoUrl, 0));
                }
            }
        });
        exoPlay.setPlayer(mPlayer);
        exoPlay.setUseController(true);
        // Starts playback as soon as enough is buffered, without waiting for a tap on the
        // controller.
        mPlayer.setPlayWhenReady(true);
    }

    /**
     * type 0 gives a progressive ExtractorMediaSource, and any other value gives HLS. For example,
     * initVideo passes 1 first, which yields HlsMediaSource, and 0 only on the retry.
     */
    private MediaSource initMediaSource(String videoUrl, int type) {
        // Builds a new HTTP factory for each source, with the package name as the user agent.
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("com.brilafen.student");
        Uri uri = Uri.parse(videoUrl);
        if (type == 0) {
            return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }
        return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes after onPause. It does nothing when no address was given.
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayer != null) {
            // Stops playback without releasing the player, so the position is kept for onResume.
            mPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player before super.onDestroy and nulls the field, so later callbacks and
        // the error listener see no player.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean immersiveDark() {
        return false;
    }
}
