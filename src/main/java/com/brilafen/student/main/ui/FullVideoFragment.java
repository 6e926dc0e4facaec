/*
 * Shows a vertical, page-by-page feed of short videos for one tab, loads them five at a time
 * through the presenter and plays the page on screen with ExoPlayer. The ViewPagerLayoutManager
 * listener drives playback. Init-complete marks the feed ready and starts the first video,
 * selecting a page builds a new player, and releasing a page tears the old one down. Lifecycle
 * calls, the visibility hint and EventBus messages from elsewhere in the app pause, resume,
 * release or refresh that player. Item button clicks go to the presenter, whose callbacks update
 * list items and open the comment, share and outline dialogs. These paths share currentPosition,
 * page, isNoMoreData, talkPage and the share flags.
 */
package com.brilafen.student.main.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.LogConfig;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.course.entity.CourseInfoEntity;
import com.brilafen.student.course.ui.ChooseTeacherActivity;
import com.brilafen.student.course.ui.CourseDetailV1Activity;
import com.brilafen.student.main.adapter.FullVideoAdapter;
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.main.entity.FitnessListEntity;
import com.brilafen.student.main.entity.SaleWxEntity;
import com.brilafen.student.main.entity.TabEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.entity.WeekFilterEntity;
import com.brilafen.student.main.entity.levelEntity;
import com.brilafen.student.main.presenter.VideoPresenter;
import com.brilafen.student.main.presenter.contact.VideoContact;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.DialogUtil;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.AppointmentCourseDialog;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.OutLineDialog;
import com.brilafen.student.view.dialog.ShareDialog;
import com.brilafen.student.view.dialog.TalkDialog;
import com.brilafen.student.view.layoutmanager.OnViewPagerListener;
import com.brilafen.student.view.layoutmanager.ViewPagerLayoutManager;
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
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullVideoFragment extends RxBaseFragment<VideoPresenter> implements VideoContact.IView {

    /**
     * Key shared by newInstance, which stores the tab, and init, which reads it back; both must
     * use this same key.
     */
    private static final String REQUEST_PARAMS = "request_full_video";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_to_tiyan)
    LinearLayout llToTiyan;
    /**
     * Set true only by onInitComplete; until then onResume and setUserVisibleHint leave players
     * alone, because the list may have no laid-out pages yet.
     */
    private boolean isReady;//viewPager初始化完成

    private FullVideoAdapter mAdapter;
    /**
     * The adapter is built on this same list, so clear() and addAll() here change what the
     * RecyclerView shows once a notify call follows.
     */
    private List<VideoEntity> mVideoEntities;
    /**
     * Adapter index of the last selected page; play, share, experience and dialog resume all read
     * it, and refresh and an empty first-page response reset it to 0.
     */
    private int currentPosition;
    private final String TAG = "推荐";//页面统计名
    /**
     * Page number of the last index request; onPause saves it to GlobalSetting, and init and
     * onRefresh start again from the saved value.
     */
    private int page = 1;
    private TabEntity mTabEntity;
    /**
     * Set when playVideo builds a player; releaseVideo sends it with the current time as the
     * play-duration event.
     */
    private long startTime = 0;
    /**
     * True when the last response held fewer than 5 items; the next load-more then asks for page 1
     * again instead of advancing, so the feed wraps around.
     */
    private boolean isNoMoreData;
    /**
     * Never reset, so the appointment dialog appears at most once per fragment instance.
     */
    private boolean isShowAppointmentDialog = false;//是否弹过约课dialog
    /**
     * Set to 1 or 0 by the share dialog buttons; passed to WxUtils and, after a success event, to
     * presenter.shareToWx.
     */
    private int mShareType = 1;//分享到微信的类型
    /**
     * Only the share dialog's positive button sets this; the share-success event reports to the
     * presenter only while it is true, then clears it.
     */
    private boolean shareFromHome = false;//是否点击首页的分享按钮
    private OutLineDialog outLineDialog;
    private TalkDialog talkDialog;//评论
    /**
     * Comment page for the open TalkDialog; load-more raises it and dismissing the dialog puts it
     * back to 1.
     */
    private int talkPage = 1;//评论的page
    private ViewPagerLayoutManager mLayoutManager;

    public FullVideoFragment() {
    }

    /**
     * The tab goes through the arguments Bundle rather than a field, so it is still there when the
     * system re-creates the fragment.
     */
    public static FullVideoFragment newInstance(TabEntity mTabEntity) {
        FullVideoFragment fullVideoFragment = new FullVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(REQUEST_PARAMS, mTabEntity);
        fullVideoFragment.setArguments(bundle);
        return fullVideoFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so events are handled even while the fragment is
        // paused or off screen.
        FDEventBus.register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_full;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void init() {
        // Precondition: the fragment was made by newInstance; otherwise getArguments() is null
        // here.
        mTabEntity = getArguments().getParcelable(REQUEST_PARAMS);
        isReady = false;
        mVideoEntities = new ArrayList<>();
        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // The listener's callbacks start, switch and release players as pages change.
        mLayoutManager.setOnViewPagerListener(mViewPagerListener);
        // Same count as the page size of 5 used in every getIndexList call.
        mLayoutManager.setInitialPrefetchItemCount(5);
        mAdapter = new FullVideoAdapter(R.layout.item_full_page_video, mVideoEntities);
        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short last batch restarts at page 1. For example, page 3 returns 2 items,
                // isNoMoreData becomes true, and the next load-more requests page 1 and appends it
                // again.
                if (isNoMoreData) {
                    page = 1;
                } else {
                    page++;
                }
                // Arguments are the tab's series and grade ids, the page, a page size of 5 and an
                // empty string.
                mPresenter.getIndexList(mTabEntity.getSeries_id(), mTabEntity.getGrade_id(), page, 5, "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the list here is what lets showIndexList see an empty list and scroll
                // back to the top when the response arrives.
                page = GlobalSetting.getHomePageIndex();
                currentPosition = 0;
                mVideoEntities.clear();
                mPresenter.getIndexList(mTabEntity.getSeries_id(), mTabEntity.getGrade_id(), page, 5, "");
            }
        });

        //第一次加载
        page = GlobalSetting.getHomePageIndex();
        // The first request uses the page number onPause last saved, not always page 1.
        mPresenter.getIndexList(mTabEntity.getSeries_id(), mTabEntity.getGrade_id(), page, 5, "");

        //根据学员状态刷新列表
        showAppointIncomeStatus();

    }

    /**
     * 加载列表数据
     *
     * @param list
     */
    @Override
    public void showIndexList(List<VideoEntity> list) {
        //如果当前是首页，切position是第一页，点击底部导航栏首页或点击了首页刷新时，跳转到第一页
        if (page == GlobalSetting.getHomePageIndex()) {
            // An empty list at the home page index means a refresh or first load: the first
            // child's player is released, the refresh spinner stops and the list jumps to page 0.
            if (mVideoEntities.size() == 0) {
                releaseVideo(0);
                refreshLayout.finishRefresh();
                recyclerView.scrollToPosition(0);
                currentPosition = 0;
            } else {
                //默认第一次加载，不跳转，继续预加载
                refreshLayout.finishLoadMore();
            }
            // Posted for every response whose page equals the home page index, whether or not the
            // list was empty.
            FDEventBus.postEvent("fd_action_finish_refresh_home_video");
        } else {
            refreshLayout.finishLoadMore();
        }

        //开始加载,加入数据
        if (list != null && list.size() > 0) {
            // Items are appended only after the position handling above; a null or empty list
            // leaves the current items as they are.
            mVideoEntities.addAll(list);
        }

        // Fewer items than the page size of 5 ends the feed. For example, 5 items keep paging,
        // while 3 or null set isNoMoreData, so the next load-more requests page 1.
        if (list == null || list.size() < 5) {
            isNoMoreData = true;
        } else {
            isNoMoreData = false;
        }

        // A full rebind is needed because items were appended or the list was replaced wholesale.
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onShareSuccess(RespMsgEntity mRespMsgEntity) {
    }

    @Override
    public void showFitnessList(List<FitnessListEntity> result) {
    }

    @Override
    public void showSaleWx(SaleWxEntity entity) {
    }

    @Override
    public void showLevelCourse(List<String> list) {
    }

    @Override
    public void freeAppointSuccess(RespMsgEntity mRespMsgEntity) {
    }

    @Override
    public void freeAppointFail(String time) {
    }

    @Override
    public void showWeekData(List<WeekFilterEntity> days) {
    }

    @Override
    public void showLevelData(List<levelEntity> mLevelEntity) {
    }

    @Override
    public void showCelebrityTeacherInfo(CelebrityEntity mCelebrityEntity) {
    }

    @Override
    public void showCelebrityError(String rs) {
    }

    /**
     * 添加收藏
     *
     * @param position
     */
    @Override
    public void addFavorateSuccess(int position) {
        // The position is the one the click handler handed to the presenter. The payload lets the
        // adapter rebind only part of the item instead of the whole row.
        mAdapter.getItem(position).setIs_bookmark(1);
        mAdapter.notifyItemChanged(position, "refresh_collection");
    }

    /**
     * 移除收藏
     *
     * @param position
     */
    @Override
    public void removeFavorateSuccess(int position) {
        // Mirrors addFavorateSuccess with the flag set back to 0.
        mAdapter.getItem(position).setIs_bookmark(0);
        mAdapter.notifyItemChanged(position, "refresh_collection");
    }

    @Override
    public void onResume() {
        super.onResume();
        //onResume的时候如果是当前的fragment是显示的才播放
        if (isReady && getUserVisibleHint()) {
            // Continues the existing player instead of building a new one, so playback goes on
            // from where onPause stopped it.
            resumeVideo(currentPosition);
        }
        Analytics.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than releases, keeping the player and its position for onResume.
        pauseVideo(0);
        //保存当前页码
        GlobalSetting.setHomePageIndex(page);
        Analytics.onPageEnd(TAG);
        LogConfig.d("videotest","onPause()---pauseVideo");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FDEventBus.unRegister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the list is laid out; isReady keeps both branches from
        // running until onInitComplete.
        if (isVisibleToUser && isReady) {
            resumeVideo(0);
        }
        if (!isVisibleToUser && isReady) {
            pauseVideo(0);
            LogConfig.d("videotest","setUserVisibleHint---pauseVideo");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity event) {
        String action = event.getAction();
        // A play event builds a fresh player for the current page, while the pause event below
        // releases it entirely rather than pausing.
        if (action.equals("fd_action_play_video")) {
            playVideo(currentPosition);
            LogConfig.d("videotest","onMessageEvent()----playVideo");
        } else if (action.equals("fd_action_pause_video")) {
            releaseVideo(0);
        } else if (action.equals("fd_action_refresh_home_video")) {
            // Forcing the stored index to 1 makes the refresh started by autoRefresh begin at page
            // 1.
            GlobalSetting.setHomePageIndex(1);
            refreshLayout.autoRefresh();
        }else if (action.equals("fd_action_share_wx_success")){
            // The success event may come from any WeChat share; the flag limits reporting to
            // shares started by this fragment's positive share button.
            if (shareFromHome){    //如果是点了分享按钮
                VideoEntity mVideoEntity = mAdapter.getItem(currentPosition);
                mPresenter.shareToWx(mVideoEntity.getCategory_id(),mVideoEntity.getName(),mShareType);
                shareFromHome = false;
            }
        }else if (action.equals("fd_logout_success")){
            // Logout and appointment changes both recompute the student state shown on the items.
            showAppointIncomeStatus();
        }else if (action.equals("fd_action_refresh_home_appointment")){
            showAppointIncomeStatus();
        }
    }

    /**
     * A new ExoPlayer is built for every call. Any player already attached to the page's view is
     * released first.
     */
    private void playVideo(int position) {
        // The view can be gone when an event arrives after the fragment's view was destroyed.
        if (recyclerView == null){
            return;
        }
        // The first attached child is taken as the page to play into; position only chooses the
        // VideoEntity and its URL.
        View itemView = recyclerView.getChildAt(0);
        if (itemView==null){
            return;
        }
        final PlayerView playerView = itemView.findViewById(R.id.exo_play);
        if (playerView == null) {
            return;
        }
        // A player left on this view from an earlier call is released so it stops and frees its
        // resources before setPlayer replaces it.
        Player oldPlayer = playerView.getPlayer();
        if (oldPlayer != null) {
            oldPlayer.release();
        }
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        final ExoPlayer mPlayer = ExoPlayerFactory.newSimpleInstance(getActivity(),
                new DefaultRenderersFactory(getActivity()),
                new DefaultTrackSelector(videoTrackSelectionFactory),
                new DefaultLoadControl());
        // REPEAT_MODE_ALL loops the single clip endlessly.
        mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Type 1 prepares an HLS source first; onPlayerError below retries with a progressive
        // source.
        mPlayer.prepare(initMediaSource(position, 1));
        mPlayer.setPlayWhenReady(true);
        VideoEntity mVideoEntity = mAdapter.getItem(position);

        int[] screenWH = SystemUtil.getRealScreenWH(getActivity());
        int sy = screenWH[1];
        int sx = screenWH[0];
        double screen = SystemUtil.getScreen(sy,sx);

        int demo_h = mVideoEntity.getDemo_h();
        int demo_w = mVideoEntity.getDemo_w();
        // Example: with a screen value of 2.17, a 720x1280 video (demo_h > demo_w) gets fixed
        // height and a 1280x720 one fixed width; with 1.78 both get fixed width.
        if (screen > 1.8){
            if (demo_h > demo_w){    //屏幕高宽比>1.8且视频h>w时固定高度
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            }else {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            }
        }else {
            //屏幕高宽比不大于1.8时固定宽度
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        }
        playerView.setPlayer(mPlayer);
        if (mPlayer != null) {
            // This overrides the earlier setPlayWhenReady(true): a hidden fragment prepares the
            // player but holds it paused until resumeVideo.
            if (getUserVisibleHint()) {
                mPlayer.setPlayWhenReady(true);
            } else {
                mPlayer.setPlayWhenReady(false);
            }
            mPlayer.addListener(new Player.EventListener() {
                private boolean triedProgressive;

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // The cover fades out only once frames are ready and playing, so the thumbnail
                    // hides the empty surface while buffering; releaseVideo fades it back in.
                    if (playWhenReady && playbackState == Player.STATE_READY) {
                        ImageView coverImage = itemView.findViewById(R.id.iv_first_page);
                        coverImage.animate().alpha(0.0f).setDuration(200).start();
                        playerView.showController();
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    //HLS无法识别格式时改用普通格式重新加载
                    try {
                        // triedProgressive lives in this listener, so each player retries only
                        // once. An unrecognized HLS stream is prepared again as a progressive
                        // source for the same position, and other errors are left alone.
                        if (error.getSourceException() instanceof UnrecognizedInputFormatException && !triedProgressive) {
                            triedProgressive = true;
                            mPlayer.prepare(initMediaSource(position, 0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Start of the play-duration measurement that releaseVideo reports.
        startTime = System.currentTimeMillis();
    }

    private void releaseVideo(int index) {
        // The index picks the attached child: 0 or 1 from onPageRelease, depending on scroll
        // direction.
        View itemView = recyclerView.getChildAt(index);
        if (itemView == null) {
            return;
        }
        final PlayerView playerView = itemView.findViewById(R.id.exo_play);
        if (playerView == null) {
            return;
        }

        playerView.hideController();

        Player mPlayer = playerView.getPlayer();
        ImageView coverImage = itemView.findViewById(R.id.iv_first_page);
        // The cover returns to full opacity so the thumbnail shows again until a new player is
        // ready.
        coverImage.animate().alpha(1.0f).start();
        if (mPlayer != null) {
            mPlayer.release();
        }
        // Reports the time since the last playVideo for the VideoEntity stored as the PlayerView's
        // tag.
        AnalyticsUtils.onPlayDurationEvent(getActivity(),startTime,System.currentTimeMillis(),(VideoEntity)playerView.getTag());
    }

    private void pauseVideo(int index) {
        View itemView = recyclerView.getChildAt(index);
        if (itemView == null) {
            return;
        }
        final PlayerView playerView = itemView.findViewById(R.id.exo_play);
        if (playerView == null) {
            return;
        }

        Player mPlayer = playerView.getPlayer();
        if (mPlayer != null) {
            // Only playWhenReady is cleared; the player and its position stay, so resumeVideo
            // continues from the same point.
            mPlayer.setPlayWhenReady(false);
            playerView.hideController();
        }
    }

    private void resumeVideo(int index) {
        if (recyclerView == null){
            return;
        }
        // Works on the first attached child; if no player was built, or it was released, nothing
        // starts playing.
        View itemView = recyclerView.getChildAt(0);
        if (itemView==null){
            return;
        }
        final PlayerView playerView = itemView.findViewById(R.id.exo_play);
        if (playerView == null) {
            return;
        }
        playerView.showController();
        Player mPlayer = playerView.getPlayer();
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
            playerView.showController();
        }
    }

    /**
     * ExoPlayer 以MediaSource为参数，因此必须转换为MediaSource
     *
     * @param position 列表位置
     * @param mediaSourceType 0为普通格式，其他为HLS
     * @return 视频的MediaSource
     */
    private MediaSource initMediaSource(int position, int mediaSourceType) {
        // The package name is passed as the HTTP user-agent string for every request.
        DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory("com.brilafen.student");
        VideoEntity mVideoEntity = mAdapter.getItem(position);
        String demoUrl = "";
        // A null entity leaves the URL as the empty string.
        if (mVideoEntity != null) {
            demoUrl = mVideoEntity.getDemo();
        }
        Uri mUri = Uri.parse(demoUrl);
        // 0 builds a progressive extractor source and any other value an HLS source; playVideo
        // asks for 1 first and 0 only on fallback.
        if (mediaSourceType == 0) {
            return new ExtractorMediaSource.Factory(factory).createMediaSource(mUri);
        }
        return new HlsMediaSource.Factory(factory).createMediaSource(mUri);
    }

    private OnViewPagerListener mViewPagerListener = new OnViewPagerListener() {
        @Override
        public void onInitComplete() {
            // This is the first point at which pages exist, so it enables visibility-driven
            // playback and starts currentPosition, which is 0 at first.
            isReady = true;
            playVideo(currentPosition);
            LogConfig.d("videotest","onInitComplete()---playVideo");
        }

        @Override
        public void onPageRelease(boolean isNext, int position) {
            // A player is released only when the outgoing page is the current one. isNext chooses
            // the attached child holding it: child 0 when moving on, child 1 when moving back.
            if (isNext) {
                if (currentPosition == position) {
                    releaseVideo(0);
                }
            } else {
                if (currentPosition == position) {
                    releaseVideo(1);
                }
            }
        }

        @Override
        public void onPageSelected(int position, boolean isBottom) {
            // Only a changed position builds a new player, so selecting the same page again does
            // not restart its video.
            if (currentPosition != position) {
                currentPosition = position;
                playVideo(position);
                LogConfig.d("videotest","onPageSelected()----playVideo");
            }
            //弹dialog
            selectShowDialog(position);
        }
    };

    private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The entity comes from the clicked row's position, not from currentPosition.
            VideoEntity mVideoEntity = (VideoEntity) adapter.getItem(position);

            switch (view.getId()) {
                case R.id.tv_collect:
                    if (FDUtil.isLogin()) {
                        // The current is_bookmark value chooses add or remove; the position is
                        // passed so the success callback updates that row.
                        if (mVideoEntity.getIs_bookmark() == 1) {
                            mPresenter.removeFavorate(mVideoEntity, position);
                        } else {
                            mPresenter.addFavorate(mVideoEntity, position);
                        }
                    } else {
                        // Guests are sent to login through an event instead of calling the
                        // presenter.
                        FDEventBus.postEvent("fd_action_login");
                    }
                    break;
                case R.id.tv_talk:
                    if (FDUtil.notFastClick()) {
                        //弹出Talk的Dialog
                        talkDialog = new TalkDialog(getActivity());
                        talkDialog.setTvTitle(mVideoEntity.getComment_count());
                        mPresenter.queryCommentList(mVideoEntity.getCategory_id(), 1, talkPage, 10, mVideoEntity.getName(), position);
                    }
                    break;
                case R.id.tv_share:
                    if (FDUtil.isLogin()) {
                        AnalyticsUtils.onMainTabShareEvent(getActivity(), mVideoEntity);
                        // The third argument differs per button: 1 here, 2 for invite and 3 for
                        // help; the result comes back through showShareDialog.
                        mPresenter.getShareInfo(mVideoEntity.getCategory_id(), 1, 1);
                    } else {
                        FDEventBus.postEvent("fd_action_login");
                    }
                    break;
                case R.id.tv_invite:
                    if (FDUtil.isLogin()) {
                        mPresenter.getShareInfo(mVideoEntity.getCategory_id(), 1, 2);
                        AnalyticsUtils.onHomeInvite(getActivity());
                    } else {
                        FDEventBus.postEvent("fd_action_login");
                    }
                    break;
                case R.id.tv_help:
                    if (FDUtil.isLogin()) {
                        mPresenter.getShareInfo(mVideoEntity.getCategory_id(), 1, 3);
                    } else {
                        FDEventBus.postEvent("fd_action_login");
                    }
                    break;
                case R.id.btn_feel_course:
                    AnalyticsUtils.onExperienceEvent(getActivity(), mVideoEntity);
                    Intent intentFeel = new Intent(getActivity(), FeelActivity.class);
                    startActivity(intentFeel);
                    break;
                case R.id.btn_to_course_detail:
                    Intent intent = new Intent(getActivity(), ChooseTeacherActivity.class);
                    intent.putExtra("request_params_for_video", mVideoEntity);
                    startActivity(intent);
                    AnalyticsUtils.onChooseTeacherEvent(getActivity(), mVideoEntity);
                    break;
                case R.id.tv_outline:
                    if (FDUtil.notFastClick()) {
                        // The outline result comes back through showCourseDesc.
                        mPresenter.getCourseInfo(mVideoEntity.getCategory_id());
                    }
                    break;
            }
        }
    };

    @Override
    public void onCustomerResp(CustomerPhoneEntity customerPhone) {
        callCs(customerPhone.getPhone());
    }


    /**
     * ACTION_CALL dials directly without asking the user and needs CALL_PHONE, which this
     * annotation declares with request code 100.
     */
    @NeedPermission(requestCode = 100, value = Manifest.permission.CALL_PHONE)
    public void callCs(String dialStr) {
        Intent intent = new Intent();
        //用intent启动拨打电话
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + dialStr));
        startActivity(intent);
    }

    @PermissionDenied
    private void denyPermission(DenyBean denyBean) {
        // Shows a dialog built from the details of the denied permission.
        DialogUtil.showPermissionDialog(getActivity(), denyBean);
    }


    /**
     * 选择显示Dialog
     */
    private void selectShowDialog(int position) {

        // Rule: a guest, or a logged-in student whose stu_status is 0, sees the appointment dialog
        // once, when the eighth video (position 7) is selected.
        UserEntity user = GlobalSetting.getUserInfo();

        if (user == null) { //没登录，弹约课
            if (!isShowAppointmentDialog) { //没出现过
                // Only an exact match counts, so a user who never reaches position 7 never sees
                // the dialog.
                if (position == 7){
                    showAppointmentDialog(getString(R.string.appoint_dialog_content),
                            getString(R.string.appoint_dialog_cancle), false, null);
                    isShowAppointmentDialog = true;
                }
            }
        } else {//登录了的情况
            if (user.getStu_status() == 0) {//未预约弹约课
                if (!isShowAppointmentDialog) { //没出现过
                    //滑到第8个视频时
                    if (position == 7) {
                        showAppointmentDialog(getString(R.string.appoint_dialog_content),
                                getString(R.string.appoint_dialog_cancle), false, null);
                        isShowAppointmentDialog = true;
                    }
                }
            }
        }
    }

    /**
     * 约课弹框
     */
    private void showAppointmentDialog(String tipMain, String navigateText, boolean isCloseTea, VideoEntity entity) {
        // Video is paused first so it does not play behind the dialog; the navigate and close
        // buttons resume it.
        pauseVideo(0);
        new AppointmentCourseDialog.DConfirmBuilder()
                .setContext(getActivity())
                .setTitle(getString(R.string.appoint_dialog_title))
                .setTipMain(tipMain)
                .setNavigate(navigateText)
                .setCancelable(true)//点击返回Dialog消失
                .setIsShowClose(isCloseTea)
                .setPositive(getString(R.string.appoint_dialog_positive))
                .setmClickListener(new AppointmentCourseDialog.DialogBtnClickListener() {
                    @Override
                    public void onPositive(View mView) {
                        // isCloseTea chooses both the analytics event and the navigate target;
                        // selectShowDialog passes false with a null entity, so navigate just
                        // resumes playback.
                        if (isCloseTea) {
                            AnalyticsUtils.onExperienceClickEvent(getActivity(), entity);
                        } else {
                            AnalyticsUtils.onExperienceSelectEightEvent(getActivity(), entity);
                        }

                        Intent intent = new Intent(getActivity(), FeelActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onNavigate(View mView) {
                        if (isCloseTea) {
                            Intent intent = new Intent(getActivity(), CourseDetailV1Activity.class);
                            intent.putExtra("request_params", entity);
                            startActivity(intent);
                            AnalyticsUtils.onChooseTeacherEvent(getActivity(), entity);
                        } else {
                            resumeVideo(currentPosition);
                        }

                    }

                    @Override
                    public void onIcClose(View mView) {
                        resumeVideo(currentPosition);
                    }
                }).build().show();
    }

    /**
     * 显示分享dialog
     */
    @Override
    public void showShareDialog(ShareEntity mShareEntity, int shareType) {
        // Every field defaults to the empty string when the presenter returns no share entity.
        String url = "", title = "", desc = "", imageUrl = "";
        if (mShareEntity != null) {
            url = mShareEntity.getShare_url();
            title = mShareEntity.getTitle();
            desc = mShareEntity.getDesc();
        }
        VideoEntity mVideoEntity = mAdapter.getItem(currentPosition);
        // The cover comes from the share response when present, otherwise from the current video's
        // demo image.
        if (mShareEntity != null && !TextUtils.isEmpty(mShareEntity.getCover_image())) {
            imageUrl = mShareEntity.getCover_image();
        } else {
            imageUrl = mVideoEntity.getDemo_img();
        }

        // Final copies let the anonymous listener below read these values.
        final String finalUrl = url;
        final String finalTitle = title;
        final String finalDesc = desc;
        final String finalImageUrl = imageUrl;
        new ShareDialog(getActivity(), new DialogBtnClickListener() {
            @Override
            public void onPositive(View mView) {
                // The positive button shares as type 1 and arms shareFromHome, so the later
                // success event reports to the presenter; navigate shares as type 0 and does not.
                mShareType = 1;
                shareFromHome = true;
                WxUtils.getInstance().shareUrlToWx(finalUrl, finalTitle, finalDesc, finalImageUrl, mShareType);
            }

            @Override
            public void onNavigate(View mView) {
                mShareType = 0;
                shareFromHome = false;
                WxUtils.getInstance().shareUrlToWx(finalUrl, finalTitle, finalDesc, finalImageUrl, mShareType);
            }
        }, shareType).show();
    }

    @Override
    public void rpTalkListSuccess(List<TalkListBean> mData, int course_id, int course_type, String courseName, int pos) {
        // The first comment page and every load-more arrive here, each time filling and showing
        // the dialog the click handler created and setting its listeners again.
        talkDialog.setTalkListData(mData, talkPage);
        talkDialog.show();
        talkDialog.setSendStrContentListener(new TalkDialog.SendStrContentListener() {
            @Override
            public void getStrContent(String talkCon) {
                //发送talk评论
                mPresenter.addComment(course_id, courseName, course_type, talkCon, pos);
            }

            @Override
            public void removeComment(TalkListBean entity, int commetIndex) {
                mPresenter.removeComment(entity.getId(), pos, commetIndex);
            }

            @Override
            public void loadMoreComment() {
                // Load-more raises talkPage and queries again; the result comes back into this
                // method.
                talkPage++;
                mPresenter.queryCommentList(course_id, course_type, talkPage, 10, courseName, pos);
            }
        });

        //dialog关闭时重置评论页码
        talkDialog.setOnDismissListener(dialog -> talkPage = 1);
    }

    //提交评论回显
    @Override
    public void rpAddTalkSuccess(RespMsgEntity mRespMsgEntity, int course_id, String courseName, int course_type, int pos) {
        //刷新评论列表
        mPresenter.queryCommentList(course_id, course_type, talkPage, 10, courseName, pos);
        // The current comment page is queried again just before this; the item's comment count is
        // then raised by one locally instead of being refetched.
        talkDialog.addTalkSuccess();
        //自增评论数
        mAdapter.getItem(pos).setComment_count(mAdapter.getItem(pos).getComment_count() + 1);
        // Same partial-rebind payload as the bookmark updates, so the new count shows without a
        // full rebind.
        mAdapter.notifyItemChanged(pos, "refresh_collection");
    }

    @Override
    public void rpRemoveTalkSuccess(RespMsgEntity mRespMsgEntity, int pos, int commetIndex) {
        ToastUtil.showToast("删除成功");
        // The deleted comment is dropped from the dialog by its index, and the item's count goes
        // down by one.
        talkDialog.removeTalkSuccess(commetIndex);
        //自减评论数
        mAdapter.getItem(pos).setComment_count(mAdapter.getItem(pos).getComment_count() - 1);
        mAdapter.notifyItemChanged(pos, "refresh_collection");
    }

    //显示课程大纲信息
    @Override
    public void showCourseDesc(CourseInfoEntity mCourseInfoEntity) {
        // Created once and reused, so each outline request only swaps the shown course info.
        if (outLineDialog == null) {
            outLineDialog = new OutLineDialog(getActivity());
        }
        outLineDialog.setInfoEntity(mCourseInfoEntity);
        outLineDialog.show();
    }

    @Override
    public void showError(String error) {
        // Presenter errors surface only as a long toast; list state and spinners are left as they
        // are.
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }


    @OnClick({R.id.ll_to_tiyan})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_to_tiyan:
                // Analytics records the video on screen at the moment of the click.
                AnalyticsUtils.onExperienceEvent(getActivity(), mAdapter.getItem(currentPosition));
                intent.setClass(getActivity(), FeelActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Students get their stu_status and guests -1; a full rebind applies the new state to every
     * item.
     */
    private void showAppointIncomeStatus(){
        UserEntity mUserEntity = GlobalSetting.getUserInfo();
        if (mUserEntity != null){
            mAdapter.setStu_state(mUserEntity.getStu_status());
        }else {
            mAdapter.setStu_state(-1);
        }
        mAdapter.notifyDataSetChanged();
    }
}
