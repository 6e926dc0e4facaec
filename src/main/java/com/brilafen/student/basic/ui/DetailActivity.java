/*
 * Runs the detail screen of a basic course. It reads the course from the intent, asks the
 * presenter for full details by category id, then fills the header, plays the demo video with
 * ExoPlayer and lists the segments in a horizontal strip. Results come back through the
 * DetailContact.IView callbacks, which update the shared mBasicEntity and its views. Sharing goes
 * getShareInfo, then showShareDialog, then WxUtils, then an event-bus success event, then
 * shareToWx, then onShareSuccess, which reloads the detail. Only one player is meant to be live:
 * it is released before a segment replaces it, after a share succeeds, and on destroy.
 */
package com.brilafen.student.basic.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.basic.adapter.SpliteVideoTagAdapter;
import com.brilafen.student.basic.entity.BasicEntity;
import com.brilafen.student.basic.entity.SegmentEntity;
import com.brilafen.student.basic.presenter.DetailPresenter;
import com.brilafen.student.basic.presenter.contact.DetailContact;
import com.brilafen.student.collection.entity.CollectionEntity;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.ShareDialog;
import com.brilafen.student.view.dialog.TalkDialog;
import com.brilafen.student.view.dialog.UnLockDialog;
import com.brilafen.student.wxapi.WxUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础课详情
 */
public class DetailActivity extends RxBaseActivity<DetailPresenter> implements DetailContact.IView {

    /**
     * Page name passed to Analytics on page start and end, so both calls report the same screen.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Intent extra key under which init expects a parcelable BasicEntity.
     */
    public static final String REQUEST_PARAMS = "request_params";

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.iv_first_page)
    ImageView   ivFirstPage;
    @BindView(R.id.tv_title)
    TextView    tvTitle;
    @BindView(R.id.tv_desc)
    TextView    tvDesc;
    @BindView(R.id.tv_talk)
    TextView    tvTalk;
    @BindView(R.id.tv_collect)
    TextView    tvCollect;
    @BindView(R.id.tv_share)
    TextView    tvShare;
    @BindView(R.id.ll_button_area)
    LinearLayout llButtonArea;
    @BindView(R.id.exo_play_view)
    PlayerView  exoPlayView;
    @BindView(R.id.player_controll_view)
    PlayerControlView playerControlView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Starts as the entity from the intent and is replaced by each showDetail. Favourite and
     * comment counters are then changed locally after each successful call.
     */
    private BasicEntity mBasicEntity;
    /**
     * Most recent player built by initPlayer. releasePlayer releases it but leaves the field set.
     */
    ExoPlayer mPlayer;
    private SpliteVideoTagAdapter mAdatper;
    /**
     * Share target picked in the dialog: 1 from onPositive, 0 from onNavigate. onEvent later
     * reports this value to shareToWx.
     */
    private int mShareType = 1;
    /**
     * Activity result: RESULT_CANCELED after a favourite is added, RESULT_OK after one is removed.
     */
    private int resultCode = RESULT_OK;
    private TalkDialog talkDialog;
    /**
     * One-based comment page. loadMoreComment increments it, and it resets to 1 when the comment
     * dialog is dismissed.
     */
    private int talkPage = 1;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_basic_detail;
    }

    @Override
    protected void init() {
        mBasicEntity = getIntent().getParcelableExtra(REQUEST_PARAMS);
        // Without an entity there is no id to load, so event registration and the detail request
        // are both skipped.
        if (mBasicEntity == null) return;
        // Registered before any share can start so the share-success event reaches onEvent;
        // onDestroy unregisters it.
        FDEventBus.register(this);
        initRecyclerView();
        mPresenter.getBasicDetail(mBasicEntity.getBase_category_id());
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        mAdatper = new SpliteVideoTagAdapter(R.layout.item_single_category_video);
        recyclerView.setAdapter(mAdatper);
        // Segment taps go to mOnItemClickListener, which decides whether the segment may play.
        mAdatper.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Applies only to the current mPlayer. A player built later by initPlayer starts at its own
     * default speed.
     */
    private void setPlayBackParameters(float speed) {
        PlaybackParameters playbackParameters = new PlaybackParameters(speed);
        mPlayer.setPlaybackParameters(playbackParameters);
    }

    /**
     * The button's tag names the speed this click applies, and the tag is then advanced.
     * initPlayer sets the tag to 3, so clicks give 1.25x (tag becomes 4), then 0.5x (tag 1), then
     * 0.75x (tag 2), then 1.0x (tag 3).
     */
    private View.OnClickListener mFastOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int cur = (int) v.getTag();
            // A tag outside 1–4 leaves the speed unchanged, labels the button as normal speed and
            // resets the tag to 1.
            int next = 1;
            String msg = "正常倍速";
            switch (cur) {
                case 1:
                    setPlayBackParameters(0.75f);
                    next = 2;
                    msg = "0.75倍速";
                    break;
                case 2:
                    setPlayBackParameters(1.0f);
                    next = 3;
                    msg = "正常倍速";
                    break;
                case 3:
                    setPlayBackParameters(1.25f);
                    next = 4;
                    msg = "1.25倍速";
                    break;
                case 4:
                    setPlayBackParameters(0.5f);
                    next = 1;
                    msg = "0.5倍速";
                    break;
            }
            if (fastPlayBtn != null) {
                fastPlayBtn.setText(msg);
                // next == 3 means the speed was just set back to 1.0, so the button gets the other
                // background.
                if (next == 3) {
                    fastPlayBtn.setBackgroundResource(R.mipmap.ic_bg_radius_without_red);
                } else {
                    fastPlayBtn.setBackgroundResource(R.mipmap.ic_bg_radius);
                }
            }
            // Storing the next step is what makes the following click move on in the cycle.
            v.setTag(next);
        }
    };

    private Button fastPlayBtn;

    private void initPlayer(final String demoUrl) {
        // No bound player view means no player is created, and mPlayer keeps its previous value.
        if (exoPlayView == null) return;
        // Each call builds a new player and overwrites mPlayer; the segment-click path releases
        // the old one first.
        mPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this), new DefaultTrackSelector(), new DefaultLoadControl());
        playerControlView.setPlayer(mPlayer);
        // A timeout of 0 keeps the controls on screen instead of hiding them after a delay.
        playerControlView.setShowTimeoutMs(0);

        //循环播放
        mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);

        // The speed button lives inside the controller layout. Its tag is reset to 3 because a new
        // player starts at its default speed.
        fastPlayBtn = playerControlView.findViewById(R.id.ibtn_fast_play);
        fastPlayBtn.setTag(3);
        if (mFastOnClickListener != null) {
            fastPlayBtn.setOnClickListener(mFastOnClickListener);
        }

        exoPlayView.setPlayer(mPlayer);
        //准备播放器
        //先按Hls初始化
        mPlayer.prepare(initMediaSource(1, demoUrl));
        /*监视器*/
        mPlayer.addListener(new Player.EventListener() {
            // Scoped to this listener, and so to one initPlayer call. The progressive fallback is
            // tried at most once per player, and a second unrecognized-format error is ignored.
            private boolean triedProgressive;

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                //格式无法识别时改用普通媒体源
                try {
                    // getSourceException throws IllegalStateException when the error is not a
                    // source error, which the catch absorbs. Errors other than an unrecognized
                    // format get no handling.
                    if (error.getSourceException() instanceof UnrecognizedInputFormatException && !triedProgressive) {
                        triedProgressive = true;
                        mPlayer.prepare(initMediaSource(0, demoUrl));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //准备好继续播放
        mPlayer.setPlayWhenReady(true);
    }

    /**
     * Type 0 builds a progressive ExtractorMediaSource; any other value builds an HLS source. Both
     * fetch over HTTP with the given user-agent string.
     */
    private MediaSource initMediaSource(int type, String url) {
        DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory("com.brilafen.student");
        Uri uri = Uri.parse(url);
        if (type == 0) {
            return new ExtractorMediaSource.Factory(factory).createMediaSource(uri);
        } else {
            return new HlsMediaSource.Factory(factory).createMediaSource(uri);
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {

            mPlayer.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and drops the event-bus subscription once the activity is gone.
        releasePlayer();
        FDEventBus.unRegister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
        Analytics.onPageStart(TAG);
        // Resumes the paused player when the screen returns; onPause stops it without releasing.
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onPause() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
        Analytics.onPageEnd(TAG);
        Analytics.onPause(this);
        super.onPause();
    }

    /**
     * Delivered on the main thread because the handler touches the player and starts presenter
     * work for the views.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(CommunicateEntity entity) {
        String action = entity.getAction();
        // Only the share-success action is handled; every other action is ignored.
        if (action.equals("fd_action_share_wx_success")) {
            //分享成功后释放播放器
            releasePlayer();
            // Course type is 3 when the course has segments and 2 otherwise. For example,
            // segment_size 4 gives 3. Every presenter call in this class uses the same rule.
            int courseType = mBasicEntity.getSegment_size() > 0 ? 3 : 2;
            mPresenter.shareToWx(mBasicEntity.getBase_category_id(), mBasicEntity.getName(),  courseType, mShareType);
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Ignores positions outside the adapter data, such as a stale click after the data
            // changed.
            if (position < 0 || position > adapter.getData().size() - 1) {
                return;
            }
            // A shared course lets any entry play. Otherwise only positions 0 and 1 play: the full
            // demo that showDetail puts first, and the first real segment.
            if (mBasicEntity.getIs_share() == 1) {
                mAdatper.setSelectPosition(position);
                releasePlayer();
                SegmentEntity btsEntity = (SegmentEntity) mAdatper.getItem(position);
                initPlayer(btsEntity.getDemo());
            } else {
                // A locked entry opens the unlock dialog for logged-in users; otherwise it posts a
                // login request on the event bus.
                if (position >= 2) {
                    //分享后可看
                    if (FDUtil.isLogin()) {
                        initShareTipsDialog();
                    } else {
                        FDEventBus.postEvent("fd_action_login");
                    }
                } else {
                    mAdatper.setSelectPosition(position);
                    releasePlayer();
                    SegmentEntity btsEntity = (SegmentEntity) mAdatper.getItem(position);
                    initPlayer(btsEntity.getDemo());
                }
            }
        }
    };

    @OnClick({R.id.ibtn_back, R.id.tv_talk, R.id.tv_collect, R.id.tv_invite, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tv_talk:
                // A new TalkDialog is made on each accepted click. It is only shown once the first
                // page arrives in rpTalkListSuccess.
                if (FDUtil.notFastClick()) {
                    talkDialog = new TalkDialog(getContext());
                    talkDialog.setTvTitle(mBasicEntity.getComment_count());
                    int courseType = mBasicEntity.getSegment_size() > 0 ? 3 : 2;
                    // Requests page talkPage with 10 comments per page.
                    mPresenter.queryCommentList(mBasicEntity.getBase_category_id(), courseType, talkPage, 10, mBasicEntity.getName());
                }
                break;
            case R.id.tv_collect:
                if (FDUtil.isLogin()) {
                    int courseType = mBasicEntity.getSegment_size() > 0 ? 3 : 2;
                    // The current is_bookmark value decides whether this click removes or adds the
                    // favourite.
                    if (mBasicEntity.getIs_bookmark() == 1) {
                        mPresenter.removeFavorate(mBasicEntity.getBase_category_id(), courseType);
                    } else {
                        mPresenter.addFavorate(mBasicEntity.getBase_category_id(), mBasicEntity.getName(), courseType,
                                mBasicEntity.getDemo_w(), mBasicEntity.getDemo_h(), mBasicEntity.getDemo_img(), mBasicEntity.getTitle());
                    }
                } else {
                    FDEventBus.postEvent("fd_action_login");
                }
                break;
            case R.id.tv_invite:
                if (FDUtil.isLogin()) {
                    int courseType = mBasicEntity.getSegment_size() > 0 ? 3 : 2;
                    // Same request as the share button, except for the last argument 2.
                    mPresenter.getShareInfo(mBasicEntity.getBase_category_id(), courseType, 2);
                } else {
                    FDEventBus.postEvent("fd_action_login");
                }
                break;
            case R.id.tv_share:
                if (FDUtil.isLogin()) {
                    AnalyticsUtils.onSimpleDanceShareEvent(this, mBasicEntity);
                    int courseType = mBasicEntity.getSegment_size() > 0 ? 3 : 2;
                    mPresenter.getShareInfo(mBasicEntity.getBase_category_id(), courseType, 1);
                } else {
                    FDEventBus.postEvent("fd_action_login");
                }
                break;
        }
    }

    @Override
    public void addFavorateSuccess(RespMsgEntity msg) {
        //收藏成功
        mBasicEntity.setIs_bookmark(1);
        // The count is updated locally instead of reloading the detail.
        mBasicEntity.setTotal_favs(mBasicEntity.getTotal_favs() + 1);
        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_collected, 0, 0);
        tvCollect.setText(String.valueOf(mBasicEntity.getTotal_favs()));
        CollectionEntity entity = new CollectionEntity();
        setResult(resultCode = RESULT_CANCELED);
    }

    @Override
    public void removeFavorateSuccess(RespMsgEntity msg) {
        mBasicEntity.setIs_bookmark(0);
        // Mirrors addFavorateSuccess, decrementing the local count and restoring the result to
        // RESULT_OK.
        mBasicEntity.setTotal_favs(mBasicEntity.getTotal_favs() - 1);
        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_uncollected, 0, 0);
        tvCollect.setText(String.valueOf(mBasicEntity.getTotal_favs()));
        setResult(resultCode = RESULT_OK);
    }

    @Override
    public void showShareDialog(ShareEntity shareEntity, final int type) {
        // With a null ShareEntity the link, title and description are empty strings. The image
        // falls back to the course demo image whenever no cover image is given.
        final String url = shareEntity != null ? shareEntity.getShare_url() : "";
        final String title = shareEntity != null ? shareEntity.getTitle() : "";
        final String desc = shareEntity != null ? shareEntity.getDesc() : "";
        String imgTemp = mBasicEntity.getDemo_img();
        if (shareEntity != null && !TextUtils.isEmpty(shareEntity.getCover_image())) {
            imgTemp = shareEntity.getCover_image();
        }
        final String imgUrl = imgTemp;
        ShareDialog dialog = new ShareDialog(this, new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                // The chosen target is stored in the field so onEvent can report it after WeChat
                // confirms.
                mShareType = 1;
                WxUtils.getInstance().shareUrlToWx(url, title, desc, imgUrl, mShareType);
            }

            @Override
            public void onNavigate(View view) {
                mShareType = 0;
                WxUtils.getInstance().shareUrlToWx(url, title, desc, imgUrl, mShareType);
            }
        }, type);
        dialog.show();
    }

    @Override
    public void onShareSuccess(RespMsgEntity result) {
        // Reloads the detail so showDetail rebuilds the header, player and segment list from the
        // fresh entity.
        mPresenter.getBasicDetail(mBasicEntity.getBase_category_id());
    }

    @Override
    public void rpTalkListSuccess(List<TalkListBean> data, final int course_id, final int course_type, final String name) {
        // Passes talkPage along with the data, so page 1 and later pages reach the dialog the same
        // way.
        talkDialog.setTalkListData(data, talkPage);
        talkDialog.show();
        // The listener is set again for each page and captures the course id, type and name from
        // the query that produced it.
        talkDialog.setSendStrContentListener(new TalkDialog.SendStrContentListener() {
            @Override
            public void getStrContent(String str) {
                mPresenter.addComment(course_id, name, course_type, str);
            }

            @Override
            public void removeComment(TalkListBean commentId, int position) {
                mPresenter.removeComment(commentId.getId(), position);
            }

            @Override
            public void loadMoreComment() {
                // The page is increased before querying, so the next request asks for the
                // following page.
                talkPage++;
                mPresenter.queryCommentList(course_id, course_type, talkPage, 10, name);
            }
        });
        // Closing the dialog resets paging, so the next open starts at page 1.
        talkDialog.setOnDismissListener(dialog -> talkPage = 1);
    }

    @Override
    public void rpAddTalkSuccess(RespMsgEntity data, int course_id, String name, int course_type) {
        // Re-queries the current page so the new comment appears, then bumps the local comment
        // count.
        mPresenter.queryCommentList(course_id, course_type, talkPage, 10, name);
        talkDialog.addTalkSuccess();
        mBasicEntity.setComment_count(mBasicEntity.getComment_count() + 1);
        tvTalk.setText(String.valueOf(mBasicEntity.getComment_count()));
    }

    @Override
    public void rpRemoveTalkSuccess(RespMsgEntity msg, final int zoomPosition) {
        ToastUtil.showToast("删除成功");
        talkDialog.removeTalkSuccess(zoomPosition);
        // Removes the row at the position given by removeComment and decrements the local count to
        // match.
        mBasicEntity.setComment_count(mBasicEntity.getComment_count() - 1);
        tvTalk.setText(String.valueOf(mBasicEntity.getComment_count()));
    }

    private void initShareTipsDialog() {
        // Confirming starts the same share flow as the share button, type 1; dismissing does
        // nothing.
        UnLockDialog unlockDialog = new UnLockDialog(this, new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                //解锁其他视频片段
                int courseType = mBasicEntity.getSegment_size() > 0 ? 3 : 2;
                mPresenter.getShareInfo(mBasicEntity.getBase_category_id(), courseType, 1);
            }

            @Override
            public void onNavigate(View view) {

            }
        });
        unlockDialog.show();
    }

    @Override
    public void showDetail(BasicEntity entity) {
        // A null result is ignored and the current entity and views are kept.
        if (entity == null) return;
        mBasicEntity = entity;
        Glide.with(this).load(entity.getDemo_img()).into(ivFirstPage);
        // The title text is produced by FDUtil.getBookText for a width of 280dp.
        tvTitle.setText(FDUtil.getBookText(tvTitle, mBasicEntity.getName(), SystemUtil.dp2px(this, 280)));
        tvDesc.setText(mBasicEntity.getTitle());
        tvTalk.setText(String.valueOf(mBasicEntity.getComment_count()));
        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0, mBasicEntity.getIs_bookmark() == 1 ?
                R.mipmap.ic_collected : R.mipmap.ic_uncollected, 0, 0);
        tvCollect.setText(String.valueOf(mBasicEntity.getTotal_favs()));
        initPlayer(mBasicEntity.getDemo());
        // The segment strip is shown only when the course has segments.
        recyclerView.setVisibility(mBasicEntity.getSegment_size() > 0 ? View.VISIBLE : View.GONE);
        if (mBasicEntity.getSegment_size() > 0) {
            List<SegmentEntity> data = new ArrayList<>();
            // Entry 0 wraps the full demo URL, so adapter positions run one ahead of segment_list
            // indices.
            data.add(new SegmentEntity(mBasicEntity.getDemo()));
            data.addAll(mBasicEntity.getSegment_list());
            if (mBasicEntity.getIs_share() == 0) {
                // Unshared courses get empty placeholders up to segment_size + 1 entries. With
                // segment_size 5 and one returned segment, data holds 2 entries, and i runs from 2
                // to 5, adding 4 placeholders for 6 in total.
                for (int i = mBasicEntity.getSegment_list().size() + 1; i < mBasicEntity.getSegment_size() + 1; i++) {
                    data.add(new SegmentEntity());
                }
            }
            mAdatper.setIsShared(mBasicEntity.getIs_share());
            mAdatper.setNewData(data);
        }
    }
}
