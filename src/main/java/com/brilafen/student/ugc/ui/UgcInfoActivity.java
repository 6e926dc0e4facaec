/*
 * Shows one video's detail screen: it reads a video id from the intent, asks the presenter for the
 * video, fills in the cover, avatar, counts and text, then starts a looping ExoPlayer. Playback
 * pauses in onPause, resumes in onResume and is released in onDestroy. The comment, share and
 * collect buttons do nothing until mVideoEntity is loaded, and share and collect also require
 * login. Presenter callbacks update mVideoEntity's counts and status locally and redraw the
 * matching views, while the comment dialog pages through comments using talkPage.
 */
package com.brilafen.student.ugc.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.ugc.contract.UgcInfoContract;
import com.brilafen.student.ugc.entity.UgcVideoEntity;
import com.brilafen.student.ugc.presenter.UgcInfoPresenter;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.ShareDialog;
import com.brilafen.student.view.dialog.TalkDialog;
import com.brilafen.student.wxapi.WxUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.util.List;

/**
 * 视频详情
 */
public class UgcInfoActivity extends RxBaseActivity<UgcInfoPresenter> implements UgcInfoContract.IView {
    /**
     * Key of the int video-id extra; init treats a missing value, read as -1, as nothing to load.
     */
    public static final String UGC_INFO_KEY = "ugc_info_key";

    @BindView(R.id.ugcinfo_iv_show)
    ImageView ivShow;
    @BindView(R.id.ugcinfo_exo_play)
    PlayerView ugcinfoExoPlay;
    @BindView(R.id.ugcinfo_iv_head)
    ImageView ivHead;
    @BindView(R.id.ugcinfo_tv_talk)
    TextView tvTalk;
    @BindView(R.id.ugcinfo_tv_collect)
    TextView tvCollect;
    @BindView(R.id.ugcinfo_tv_title)
    TextView tvTitle;
    @BindView(R.id.ugcinfo_tv_desc)
    TextView tvDesc;
    @BindView(R.id.ugcinfo_tv_share)
    TextView tvShare;
    /**
     * A new dialog is created on each comment click; the comment callbacks assume it already
     * exists.
     */
    private TalkDialog talkDialog;

    /**
     * Null until rpUgcInfoSuccess stores the loaded video; the comment and collect success
     * callbacks dereference it without a check.
     */
    private UgcVideoEntity mVideoEntity;
    private SimpleExoPlayer mPlayer;

    private int videoID;
    /**
     * Comment page shared by the first query, the dialog's load-more and the post-add refresh;
     * reset to 1 when the dialog is dismissed.
     */
    private int talkPage = 1;
    private int page_size = 10;
    /**
     * 朋友圈和好友类型
     */
    private int mShareType = 1;

    @Override
    protected void init() {
        videoID = getIntent().getIntExtra(UGC_INFO_KEY, -1);
        if (videoID == -1) {
            // With no id, no query is made, so the screen stays empty and every button guarded by
            // mVideoEntity does nothing.
            return;
        }

        mPresenter.queryUgcInfo(videoID);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ugc_info;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the player and views are still reachable while playback
        // is stopped.
        releaseVideo();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPlayer is null until rpUgcInfoSuccess starts it, so the resume happens only after the
        // video has loaded.
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onPause() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @OnClick({R.id.ibtn_back, R.id.ugcinfo_tv_talk, R.id.ugcinfo_tv_share, R.id.ugcinfo_tv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ugcinfo_tv_talk://留言
                // Ignored until the video is loaded, or when FDUtil.notFastClick rejects a rapid
                // repeat tap.
                if (mVideoEntity == null || !FDUtil.notFastClick()) {break;}

                talkDialog = new TalkDialog(getContext());
                talkDialog.setTvTitle(mVideoEntity.getComment_count());

                // Uses the current talkPage, which is 1 unless the previous dialog is still open;
                // the dialog is shown in rpCommentsSuccess.
                mPresenter.queryCommentList(mVideoEntity.getId(), talkPage, page_size);
                break;
            case R.id.ugcinfo_tv_share://分享
                if (FDUtil.isLogin()) {
                    if (mVideoEntity != null) {mPresenter.getShareInfo(mVideoEntity.getId(), 5, 5);}
                } else {
                    // Without login, share and collect only post a login event and send no
                    // request.
                    FDEventBus.postEvent("fd_action_login");
                }
                break;
            case R.id.ugcinfo_tv_collect:
                if (FDUtil.isLogin()) {
                    // Passes the current fav_status so the presenter can pick the action; only the
                    // add and remove success callbacks change the local state.
                    if (mVideoEntity != null) {mPresenter.collect(mVideoEntity.getId(), mVideoEntity.getFav_status());}
                } else {
                    FDEventBus.postEvent("fd_action_login");
                }
                break;
        }
    }

    private void initPlayer(final String urlFor, final String urlHls) {
        // urlFor is the progressive URL and urlHls the HLS URL; HLS is prepared first, and the
        // error listener falls back to progressive sources.
        mPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this),
                new DefaultTrackSelector(), new DefaultLoadControl());
        ugcinfoExoPlay.setPlayer(mPlayer);
        mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        mPlayer.prepare(initMediaSource(1, urlHls));
        mPlayer.setPlayWhenReady(true);

        int[] realScreenWH = SystemUtil.getRealScreenWH(this);
        int screenHeight = realScreenWH[1];
        int screenWidth = realScreenWH[0];
        // The video's size is taken from the entity's image_h and image_w, so a video counts as
        // portrait when image_h is greater than image_w.
        int videoHeight = mVideoEntity.getImage_h();
        int videoWidth = mVideoEntity.getImage_w();
        // on tall screens, portrait videos use resize mode 2, everything else mode 1
        if (SystemUtil.getScreen(screenHeight,screenWidth) > 1.8) {
            if (videoHeight > videoWidth) {
                ugcinfoExoPlay.setResizeMode(2);
            }else {
                ugcinfoExoPlay.setResizeMode(1);
            }
        }else {
            ugcinfoExoPlay.setResizeMode(1);
        }
        mPlayer.addListener(new Player.EventListener() {
            // Limits the unrecognized-format fallback to one retry, so a stream that fails that
            // way again does not keep re-preparing.
            private boolean triedProgressive;

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Once playback is both requested and ready, the cover image fades out over 200 ms
                // and the player controls are shown.
                if (playWhenReady) {
                    if (playbackState == Player.STATE_READY) {
                        ivShow.animate().alpha(0).setDuration(200).start();
                        ugcinfoExoPlay.showController();
                    }
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                try {
                    IOException targetException = error.getSourceException();

                    // An unrecognized format retries the same HLS URL as a progressive source,
                    // once; an HTTP error retries with the progressive URL. Any other source error
                    // leaves the player stopped.
                    if (targetException instanceof UnrecognizedInputFormatException && !triedProgressive) {
                        triedProgressive = true;
                        mPlayer.prepare(initMediaSource(0, urlHls));
                    } else if (targetException instanceof HttpDataSource.HttpDataSourceException) {
                        mPlayer.prepare(initMediaSource(0, urlFor));
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * type 0 builds a progressive ExtractorMediaSource; any other value builds an HlsMediaSource.
     * Both use a new HTTP factory with a fixed user-agent string.
     */
    private MediaSource initMediaSource(int type, String videoUrl) {
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory("com.brilafen.student");

        Uri uri = Uri.parse(videoUrl);
        if (type == 0) {
            return new ExtractorMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
        } else {
            return new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
        }
    }

    private void releaseVideo() {
        ugcinfoExoPlay.hideController();
        // Brings the cover back to full opacity, undoing the fade done when playback became ready.
        ivShow.animate().alpha(1).start();
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
            mPlayer.release();
        }
    }

    @Override
    public void rpFailure(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void rpUgcInfoSuccess(UgcVideoEntity videoEntity) {
        mVideoEntity = videoEntity;
        // A null result leaves mVideoEntity null, so the screen keeps its placeholders and the
        // buttons stay inactive.
        if (mVideoEntity == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = ivShow.getLayoutParams();
        // A portrait cover fills the view and is cropped; a landscape cover spans the width at its
        // own height and is stretched with FIT_XY.
        if (mVideoEntity.getImage_h() > mVideoEntity.getImage_w()) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ivShow.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivShow.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ivShow.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(mVideoEntity.getCover_img()).into(ivShow);
        Glide.with(getContext()).load(mVideoEntity.getUser_avatar())
                .transform(new CircleTransform(getContext()))
                .placeholder(R.mipmap.ic_photo)
                .error(R.mipmap.ic_photo).into(ivHead);

        tvTalk.setText(String.valueOf(mVideoEntity.getComment_count()));

        // fav_status 1 shows the collected icon; any other value shows the uncollected one.
        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0, mVideoEntity.getFav_status() == 1 ? R.mipmap.ic_collected : R.mipmap.ic_uncollected, 0, 0);
        tvCollect.setText(String.valueOf(mVideoEntity.getTotal_favs()));

        tvTitle.setText(mVideoEntity.getUser_name());
        tvDesc.setText(mVideoEntity.getTitle());

        // The player starts last because initPlayer reads the image dimensions from mVideoEntity,
        // which must be set by then.
        initPlayer(mVideoEntity.getVideo(), mVideoEntity.getVideo_hls());
    }

    @Override
    public void rpCommentsSuccess(List<TalkListBean> talkListBeans, int video_id) {
        // Called for the first page and for each load-more, so the listeners below are replaced on
        // every page.
        talkDialog.setTalkListData(talkListBeans, talkPage);
        talkDialog.show();
        talkDialog.setSendStrContentListener(new TalkDialog.SendStrContentListener() {
            @Override
            public void getStrContent(String content) {
                mPresenter.addComment(video_id,content);
            }

            @Override
            public void removeComment(TalkListBean item, int position) {
                mPresenter.removeComment(item.getId(), position);
            }

            @Override
            public void loadMoreComment() {
                talkPage++;
                // The dialog asks for the next page; its result comes back through this same
                // callback with the raised talkPage.
                mPresenter.queryCommentList(video_id, talkPage, page_size);
            }
        });
        // Returns paging to page 1 so the next time the dialog opens, it starts from the first
        // page.
        talkDialog.setOnDismissListener(dialog -> talkPage = 1);
    }

    @Override
    public void rpCommentAddSuccess(int video_id) {
        // Reloads the current comment page so the new comment appears, and updates the count
        // locally, for example from 12 to 13, without refetching the video.
        mPresenter.queryCommentList(video_id, talkPage,page_size);
        talkDialog.addTalkSuccess();

        mVideoEntity.setComment_count(mVideoEntity.getComment_count() + 1);
        tvTalk.setText(String.valueOf(mVideoEntity.getComment_count()));
    }

    @Override
    public void rpCommentRemoveSuccess(int position) {
        talkDialog.removeTalkSuccess(position);

        // Keeps the local count in step with the dialog, for example 13 becomes 12 after one
        // removal.
        mVideoEntity.setComment_count(mVideoEntity.getComment_count() - 1);
        tvTalk.setText(String.valueOf(mVideoEntity.getComment_count()));
    }

    @Override
    public void rpAddCollectSuccess() {
        // Status 1 makes the next collect tap send 1, and the total goes up locally, for example 4
        // becomes 5.
        mVideoEntity.setFav_status(1);
        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0,  R.mipmap.ic_collected, 0, 0);

        mVideoEntity.setTotal_favs(mVideoEntity.getTotal_favs() + 1);
        tvCollect.setText(String.valueOf(mVideoEntity.getTotal_favs()));
    }

    @Override
    public void rpRemoveCollectSuccess() {
        // Status 0 makes the next collect tap send 0, and the total goes down locally, for example
        // 5 becomes 4.
        mVideoEntity.setFav_status(0);
        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_uncollected, 0, 0);

        mVideoEntity.setTotal_favs(mVideoEntity.getTotal_favs() - 1);
        tvCollect.setText(String.valueOf(mVideoEntity.getTotal_favs()));
    }

    @Override
    public void showShareDialog(ShareEntity shareEntity, int type) {
        String url = shareEntity != null ? shareEntity.getShare_url() : "";
        String title = shareEntity != null ? shareEntity.getTitle() : "";
        String desc = shareEntity != null ? shareEntity.getDesc() : "";
        // With no share info, the texts are empty strings; the image falls back to the video's
        // cover when the share cover is missing or empty.
        String imgUrl = (shareEntity == null || TextUtils.isEmpty(shareEntity.getCover_image())) ? mVideoEntity.getCover_img(): shareEntity.getCover_image();

        ShareDialog shareDialog = new ShareDialog(getContext(), new DialogBtnClickListener() {
            @Override
            public void onPositive(View v) {
                // The positive button shares with type 1 and the navigate button with type 0; both
                // share the same url, title, desc and image.
                mShareType = 1;
                WxUtils.getInstance().shareUrlToWx(url, title, desc, imgUrl, mShareType);
            }

            @Override
            public void onNavigate(View v) {
                mShareType = 0;
                WxUtils.getInstance().shareUrlToWx(url, title, desc, imgUrl, mShareType);
            }
        }, type);
        shareDialog.show();
    }
}
