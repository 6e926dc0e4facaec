/*
 * Shows course videos as vertical full-screen pages, starting from the list and position handed
 * over in an ExtraEntity extra, and gives each selected page its own ExoPlayer.
 * ViewPagerLayoutManager callbacks drive playback: selecting a page builds a player on child 0,
 * leaving the playing page releases it, and onResume/onPause only toggle play-when-ready. Button
 * taps on a page become presenter requests, and the presenter answers through the IView callbacks,
 * which change the item in place and refresh only its counters. Loading continues from the
 * caller's page number, and leaving the screen returns the grown list, position and page as the
 * result.
 */
package com.brilafen.student.main.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.course.entity.CourseInfoEntity;
import com.brilafen.student.course.ui.ChooseTeacherActivity;
import com.brilafen.student.main.adapter.FullVideoActivityAdapter;
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.main.entity.ExtraEntity;
import com.brilafen.student.main.entity.SaleWxEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.presenter.CourseDetailListPresenter;
import com.brilafen.student.main.presenter.contact.CourseDetailListContact;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.DonwloadSaveImg;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.ExpandPropertyView;
import com.brilafen.student.view.dialog.AppointmentCourseDialog;
import com.brilafen.student.view.dialog.CopyWxDialog;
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
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 课程视频全屏列表：从瀑布流（小趣说、网红老师）点进来，上下滑动逐个播放，可收藏、评论、分享、看大纲、
 * 体验课和免费预约。一页只占满一屏，所以正在播放的总是 RecyclerView 的第 0 个 child。
 * 退出时把已加载的列表、当前位置和页码放回 request_extra_params 交给来源页。
 */
public class CourseDetailListActivity extends RxBaseActivity<CourseDetailListPresenter> implements CourseDetailListContact.IView {
    /**
     * One key serves two purposes: init reads the incoming ExtraEntity with it and backWithResult
     * puts the returned one under it.
     */
    public static final String REQUEST_EXTRA_PARAMS = "request_extra_params";
    /**
     * Page name reported to Analytics in onResume and onPause.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_to_tiyan)
    LinearLayout llToTiyan;
    @BindView(R.id.expandView)
    ExpandPropertyView expandView;

    /**
     * Carries the caller's filters (tab, keyword, owner id, level, source page); the presenter
     * gets the whole object on every refresh or load more, and backWithResult copies these filters
     * unchanged into the result.
     */
    private ExtraEntity mExtraEntity;
    private FullVideoActivityAdapter mAdapter;
    private ViewPagerLayoutManager mLayoutManager;
    /**
     * 当前播放的位置
     */
    private int currentPosition;
    /**
     * 列表页码，接着来源页的页码往下加载
     */
    private int page = 1;
    /**
     * Also the page size for comments and the threshold for ending load more in showList.
     */
    private int page_size = 10;
    /**
     * A new dialog is made on every comment tap; the later list, add and remove callbacks all use
     * whichever dialog is current.
     */
    private TalkDialog talkDialog;
    /**
     * Comment page used by both the first load and load more; dismissing the dialog sets it back
     * to 1.
     */
    private int talkPage = 1;
    /**
     * Created on first use and then reused with new course info.
     */
    private OutLineDialog outLineDialog;
    /**
     * 1 好友，0 朋友圈
     */
    private int mShareType = 1;
    /**
     * 点了分享按钮，微信回调成功后上报
     */
    private boolean shareFromList = false;
    /**
     * Kept so the card's click listener opens the detail screen with the latest teacher info.
     */
    private CelebrityEntity mCelebrityEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_detail_list;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void init() {
        mExtraEntity = getIntent().getParcelableExtra(REQUEST_EXTRA_PARAMS);
        // Without the extra there is no list to show, so the screen closes before registering on
        // the event bus or building the list.
        if (mExtraEntity == null) {
            finish();
            return;
        }
        FDEventBus.register(this);
        initRv();
        // Needs mAdapter, so it must run after initRv.
        showAppointIncomeStatus();
        //邀请我的网红老师
        UserEntity user = GlobalSetting.getUserInfo();
        // Teacher info is requested only for a logged-in user whose inviting teacher id is above
        // 0; otherwise the teacher card stays hidden.
        if (user != null && user.getInvited_by_teacher() > 0) {
            mPresenter.getCelebrityTeacherInfo();
        } else {
            expandView.setVisibility(View.GONE);
        }
    }

    private void initRv() {
        mAdapter = new FullVideoActivityAdapter(R.layout.item_course_detail_list);
        // The adapter starts with the list the caller already loaded; no request is sent until the
        // user refreshes or loads more.
        mAdapter.setNewData(mExtraEntity.getVideoEntities());
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mLayoutManager.setOnViewPagerListener(mOnViewPagerListener);
        recyclerView.setLayoutManager(mLayoutManager);
        // 先滚到来源页点的位置，第一次布局就落在这一条上
        recyclerView.scrollToPosition(mExtraEntity.getCurPlayPosition());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);

        // Paging continues from the caller: if it had reached page 3, the next load more asks for
        // page 4.
        page = mExtraEntity.getCurListPage();
        currentPosition = mExtraEntity.getCurPlayPosition();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; showError lowers it again if this load
                // fails.
                page++;
                mPresenter.getData(mExtraEntity, page, page_size);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1; showList then replaces the data and sets
                // currentPosition to 0.
                page = 1;
                mPresenter.getData(mExtraEntity, page, page_size);
            }
        });
    }

    private OnViewPagerListener mOnViewPagerListener = new OnViewPagerListener() {
        @Override
        public void onInitComplete() {
            // Plays the starting position once the layout manager reports its initial layout.
            playVideo(currentPosition);
        }

        // Only the page that was playing releases its player; pages whose position is not
        // currentPosition are skipped.
        @Override
        public void onPageRelease(boolean isNext, int position) {
            // 向下翻时离开的是第 0 个 child，向上翻时是第 1 个
            if (currentPosition == position) {
                releaseVideo(isNext ? 0 : 1);
            }
        }

        @Override
        public void onPageSelected(int position, boolean isBottom) {
            // Selecting the page that is already playing does not build a second player.
            if (currentPosition != position) {
                currentPosition = position;
                playVideo(position);
            }
        }
    };

    private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The item comes from the position of the tapped page, and that position is handed to
            // the presenter so the answer can update the same item.
            VideoEntity item = (VideoEntity) adapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_collect://收藏
                    if (FDUtil.isLogin()) {
                        // A value of 1 removes the bookmark; any other value adds one. The
                        // presenter returns the position to addFavorateSuccess or
                        // removeFavorateSuccess.
                        if (item.getIs_bookmark() == 1) {
                            mPresenter.removeFavorate(item, position);
                        } else {
                            mPresenter.addFavorate(item, position);
                        }
                    } else {
                        // When not logged in, a login event goes out on the bus and no request is
                        // sent.
                        FDEventBus.postEvent("fd_action_login");
                    }
                    break;
                case R.id.tv_talk://评论
                    if (FDUtil.notFastClick()) {
                        // Each tap makes a fresh TalkDialog titled with the current count; the
                        // course id, type 1, name and adapter position come back in
                        // rpTalkListSuccess.
                        talkDialog = new TalkDialog(getContext());
                        talkDialog.setTvTitle(item.getComment_count());
                        mPresenter.queryCommentList(item.getCategory_id(), 1, talkPage, page_size, item.getName(), position);
                    }
                    break;
                case R.id.tv_share://分享
                    if (FDUtil.isLogin()) {
                        // The last argument is 1 for share, 2 for invite or course detail and 3
                        // for help, and it comes back as shareType in showShareDialog.
                        mPresenter.getShareInfo(item.getCategory_id(), 1, 1);
                    } else {
                        FDEventBus.postEvent("fd_action_login");
                    }
                    break;
                case R.id.tv_invite://请好友帮忙
                case R.id.btn_to_course_detail:
                    // These two buttons send the same request and skip the login check.
                    mPresenter.getShareInfo(item.getCategory_id(), 1, 2);
                    break;
                case R.id.tv_help://帮助学员
                    if (FDUtil.isLogin()) {
                        mPresenter.getShareInfo(item.getCategory_id(), 1, 3);
                    } else {
                        FDEventBus.postEvent("fd_action_login");
                    }
                    break;
                case R.id.tv_outline://课程大纲
                    // notFastClick drops rapid repeat taps so the outline is requested once.
                    if (FDUtil.notFastClick()) {
                        mPresenter.getCourseInfo(item.getCategory_id());
                    }
                    break;
                case R.id.btn_feel_course://体验课
                case R.id.ll_to_tiyan:
                    toChooseTeacher(item);
                    break;
                case R.id.ll_xqs_text:
                    startActivity(new Intent(CourseDetailListActivity.this, XiaoQuShuoActivity.class));
                    break;
                case R.id.btn_free_appoint:
                    showConfirmDialog(item);
                    break;
                case R.id.btn_recharge:
                    if (FDUtil.isLogin()) {
                        FDEventBus.postEvent("fd_action_to_pay_other_route");
                    } else {
                        FDEventBus.postEvent("fd_action_login");
                    }
                    break;
            }
        }
    };

    private void toChooseTeacher(VideoEntity item) {
        Intent intent = new Intent(this, ChooseTeacherActivity.class);
        // The whole Parcelable VideoEntity goes to the teacher screen.
        intent.putExtra(ChooseTeacherActivity.REQUEST_PARAMS, item);
        startActivity(intent);
    }

    @OnClick({R.id.ibtn_back, R.id.ll_to_tiyan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                backWithResult();
                break;
            case R.id.ll_to_tiyan:
                // This bar sits outside the list, so it uses the playing item at currentPosition.
                VideoEntity item = mAdapter.getItem(currentPosition);
                if (item != null) {
                    toChooseTeacher(item);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back also goes through backWithResult, so the caller always gets RESULT_OK with
        // the current list.
        backWithResult();
    }

    /**
     * 把已加载的列表、当前位置和页码带回来源页，来源页接着往下加载
     */
    private void backWithResult() {
        Intent intent = new Intent();
        // getData() includes pages loaded on this screen and page is the last page requested, so
        // the caller can keep loading from there; the other filters are copied from the incoming
        // extra.
        intent.putExtra(REQUEST_EXTRA_PARAMS, new ExtraEntity(mAdapter.getData(), mExtraEntity.getFromPage(), currentPosition,
                page, mExtraEntity.getmTabEntity(), mExtraEntity.getKeyword(), mExtraEntity.getOwner_id(), mExtraEntity.getLevel()));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showConfirmDialog(final VideoEntity item) {
        new AppointmentCourseDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle(getString(R.string.appoint_free_confirm_title))
                .setTipMain(getString(R.string.appoint_free_confirm_desc))
                .setPositive(getString(R.string.confimr_appoint))
                .setNavigate(getString(R.string.cancle))
                .setmClickListener(new AppointmentCourseDialog.DialogBtnClickListener() {
                    @Override
                    public void onIcClose(View v) {

                    }

                    @Override
                    public void onPositive(View v) {
                        // Only the confirm button sends the request, identified by the course
                        // name; close and cancel do nothing here.
                        mPresenter.appointmentFreeCourse(item.getName());
                    }

                    @Override
                    public void onNavigate(View v) {

                    }
                })
                .build().show();
    }

    private void playVideo(final int position) {
        if (recyclerView == null) {
            return;
        }
        // Child 0 is the visible page because each page fills the screen; if it is not laid out
        // yet, nothing plays.
        final View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        final PlayerView playerView = itemView.findViewById(R.id.exo_play);
        VideoEntity item = mAdapter.getItem(position);
        if (playerView == null || item == null) {
            return;
        }
        // Each call builds a new player; it is reachable only through this PlayerView, which is
        // where releaseVideo and pauseVideo find it.
        final ExoPlayer mPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this),
                new DefaultTrackSelector(), new DefaultLoadControl());
        // Loops the video until the page is left.
        mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        // 先按 HLS 播，格式不认再按普通文件播
        mPlayer.prepare(initMediaSource(position, 1));
        mPlayer.setPlayWhenReady(true);

        int[] screenWH = SystemUtil.getRealScreenWH(this);
        // The ratio uses height first and width second.
        double screen = SystemUtil.getScreen(screenWH[1], screenWH[0]);
        // 屏幕高宽比>1.8且视频竖屏时固定高度，其余固定宽度
        if (screen > 1.8 && item.getDemo_h() > item.getDemo_w()) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        } else {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        }
        playerView.setPlayer(mPlayer);
        mPlayer.addListener(new Player.EventListener() {
            // Flag for this player only, so the fallback to a plain file source is tried at most
            // once.
            private boolean triedProgressive;

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Once playback is ready, the cover fades out over 200 ms and the controls show;
                // releaseVideo fades the cover back in.
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    ImageView coverImage = itemView.findViewById(R.id.iv_first_page);
                    coverImage.animate().alpha(0).setDuration(200).start();
                    playerView.showController();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                try {
                    // Only an unrecognized format leads to a retry with a progressive source on
                    // the same player; other errors are not handled here.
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

    /**
     * A type of 0 gives an ExtractorMediaSource and any other value an HLS source; a missing item
     * or null demo gives an empty Uri.
     */
    private MediaSource initMediaSource(int position, int mediaSourceType) {
        DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory("com.brilafen.student");
        VideoEntity item = mAdapter.getItem(position);
        Uri uri = Uri.parse(item != null && item.getDemo() != null ? item.getDemo() : "");
        if (mediaSourceType == 0) {
            return new ExtractorMediaSource.Factory(factory).createMediaSource(uri);
        }
        return new HlsMediaSource.Factory(factory).createMediaSource(uri);
    }

    /**
     * index is a child index, not an adapter position. Controls are hidden and the cover is
     * restored so the page looks unplayed if the user scrolls back, where playVideo builds a new
     * player.
     */
    private void releaseVideo(int index) {
        View itemView = recyclerView.getChildAt(index);
        if (itemView == null) {
            return;
        }
        PlayerView playerView = itemView.findViewById(R.id.exo_play);
        if (playerView == null) {
            return;
        }
        playerView.hideController();
        ImageView coverImage = itemView.findViewById(R.id.iv_first_page);
        coverImage.animate().alpha(1).start();
        Player player = playerView.getPlayer();
        if (player != null) {
            player.release();
        }
    }

    /**
     * Toggles play-when-ready on the visible page without releasing it, so coming back resumes at
     * the same point; before the first playVideo there is no player and nothing happens.
     */
    private void pauseVideo(boolean play) {
        View itemView = recyclerView == null ? null : recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        PlayerView playerView = itemView.findViewById(R.id.exo_play);
        if (playerView != null && playerView.getPlayer() != null) {
            playerView.getPlayer().setPlayWhenReady(play);
        }
    }

    /**
     * 未登录为 -1，学员状态决定每页显示免费预约还是充值
     */
    private void showAppointIncomeStatus() {
        UserEntity user = GlobalSetting.getUserInfo();
        // A logged-out user gets -1; the adapter uses this state to show free appointment or
        // recharge on each page, so all pages are rebound.
        mAdapter.setStu_state(user != null ? user.getStu_status() : -1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start no player exists yet and nothing happens; later this resumes the page
        // paused in onPause.
        pauseVideo(true);
        Analytics.onResume(this);
        Analytics.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        // Pauses before the analytics calls and super.onPause.
        pauseVideo(false);
        Analytics.onPageEnd(TAG);
        Analytics.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (recyclerView != null) {
            // Releases the player of the visible page; pages that scrolled off earlier were
            // released in onPageRelease.
            releaseVideo(0);
        }
        FDEventBus.unRegister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity event) {
        String action = event.getAction();
        if ("fd_action_share_wx_success".equals(action)) {
            // 只上报点分享按钮分享给好友的那一次
            if (shareFromList) {
                VideoEntity item = mAdapter.getItem(currentPosition);
                if (item != null) {
                    mPresenter.shareToWx(item.getCategory_id(), item.getName(), mShareType);
                }
                // Cleared after reporting so a later success event without a friend share from
                // here is not reported.
                shareFromList = false;
            }
        } else if ("fd_logout_success".equals(action)) {
            // After logout every page switches to the logged-out state.
            showAppointIncomeStatus();
        }
    }

    @Override
    public void showList(List<VideoEntity> videoList) {
        // page decides between replacing and appending: page 1 (a refresh) replaces the list and
        // sets the position to 0, while later pages are appended and a null page adds nothing.
        if (page == 1) {
            refreshLayout.finishRefresh();
            currentPosition = 0;
            mAdapter.setNewData(videoList);
        } else {
            refreshLayout.finishLoadMore();
            if (videoList != null) {
                mAdapter.addData(videoList);
            }
        }
        // No more data when the result is null or shorter than page_size; for example 7 items with
        // a page size of 10 turns load more off, while exactly 10 keeps it on.
        refreshLayout.setNoMoreData(videoList == null || videoList.size() < page_size);
    }

    @Override
    public void showError(String errorMsg) {
        // Lowers the page only when a load more failed, so the next attempt asks for the same
        // page; a failed refresh stays on page 1.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void addFavorateSuccess(int position) {
        VideoEntity item = mAdapter.getItem(position);
        // Changes the item inside the adapter's list, so the new count also goes back to the
        // caller through backWithResult.
        item.setIs_bookmark(1);
        item.setTotal_favs(item.getTotal_favs() + 1);
        // 只刷新收藏和评论数，不重新绑定播放器
        mAdapter.notifyItemChanged(position, "refresh_collection");
    }

    @Override
    public void removeFavorateSuccess(int position) {
        VideoEntity item = mAdapter.getItem(position);
        item.setIs_bookmark(0);
        // Same partial refresh as when adding, with the flag cleared and the count lowered by one.
        item.setTotal_favs(item.getTotal_favs() - 1);
        mAdapter.notifyItemChanged(position, "refresh_collection");
    }

    @Override
    public void showShareDialog(ShareEntity entity, int shareType) {
        VideoEntity item = mAdapter.getItem(currentPosition);
        // A null share entity gives empty url, title and description.
        final String url = entity != null ? entity.getShare_url() : "";
        final String title = entity != null ? entity.getTitle() : "";
        final String desc = entity != null ? entity.getDesc() : "";
        // 分享信息没有封面时用视频的第一帧
        final String img = (entity != null && !TextUtils.isEmpty(entity.getCover_image())) ? entity.getCover_image()
                : (item != null ? item.getDemo_img() : "");
        new ShareDialog(this, new DialogBtnClickListener() {
            @Override
            public void onPositive(View v) {
                mShareType = 1;//好友
                // Only a friend share sets shareFromList, so onMessageEvent reports only that
                // share; a moments share clears the flag.
                shareFromList = true;
                WxUtils.getInstance().shareUrlToWx(url, title, desc, img, mShareType);
            }

            @Override
            public void onNavigate(View v) {
                mShareType = 0;//朋友圈
                shareFromList = false;
                WxUtils.getInstance().shareUrlToWx(url, title, desc, img, mShareType);
            }
        }, shareType).show();
    }

    @Override
    public void onShareSuccess(RespMsgEntity entity) {

    }

    @Override
    public void showCourseDesc(CourseInfoEntity courseInfo) {
        if (outLineDialog == null) {
            outLineDialog = new OutLineDialog(this);
        }
        // New info is set on the reused dialog before each show.
        outLineDialog.setInfoEntity(courseInfo);
        outLineDialog.show();
    }

    @Override
    public void showCelebrityTeacherInfo(CelebrityEntity info) {
        // 没有老师或老师没有第三方账号时不显示
        if (info == null || info.getThird_part_account() == null) {
            expandView.setVisibility(View.GONE);
            return;
        }
        // The click listener reads this field, so a later call updates what the card opens.
        mCelebrityEntity = info;
        expandView.setVisibility(View.VISIBLE);
        expandView.setContent(info.getAvatar(), info.getName(), info.getIntroduce(), info.getThird_part_account());
        expandView.setExpandViewOnClickListener(new ExpandPropertyView.ExpandViewOnClickListener() {
            @Override
            public void onClickListener() {
                Intent intent = new Intent(CourseDetailListActivity.this, CelebrityDetailActivity.class);
                intent.putExtra(CelebrityDetailActivity.ACTION_CELEBRITY, mCelebrityEntity);
                startActivity(intent);
            }

            @Override
            public void avatarClick() {
                // Tapping the avatar toggles the card between expanded and collapsed.
                if (expandView.isExpand()) {
                    expandView.collapse();
                } else {
                    expandView.expand();
                }
            }
        });
    }

    @Override
    public void showCelebrityError(String errorMsg) {
        // Any failure to load the teacher hides the card.
        expandView.setVisibility(View.GONE);
    }

    @Override
    public void freeAppointSuccess(RespMsgEntity entity) {
        Toast.makeText(this, "预约成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void freeAppointFail(String errorMsg) {
        // A null message shows no toast.
        if (errorMsg == null) return;
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void rpTalkListSuccess(List<TalkListBean> talkList, final int course_id, final int course_type, final String name, final int pos) {
        // Runs for the first comment page and for each later one; talkPage tells the dialog which
        // page this list is.
        talkDialog.setTalkListData(talkList, talkPage);
        talkDialog.show();
        // The listeners are set again on every call and capture the course id, type, name and
        // adapter position from the original tap.
        talkDialog.setSendStrContentListener(new TalkDialog.SendStrContentListener() {
            @Override
            public void getStrContent(String strContent) {
                mPresenter.addComment(course_id, name, course_type, strContent, pos);
            }

            @Override
            public void removeComment(TalkListBean bean, int position) {
                // bean.getId() is the comment id; pos is the video's adapter position and position
                // the comment's row in the dialog, and both come back in rpRemoveTalkSuccess.
                mPresenter.removeComment(bean.getId(), pos, position);
            }

            @Override
            public void loadMoreComment() {
                // Raises the comment page before asking for the next one.
                talkPage++;
                mPresenter.queryCommentList(course_id, course_type, talkPage, page_size, name, pos);
            }
        });
        //关闭时评论从第一页重新加载
        talkDialog.setOnDismissListener(dialog -> talkPage = 1);
    }

    @Override
    public void rpRemoveTalkSuccess(RespMsgEntity resp, int pos, int talkPosition) {
        ToastUtil.showToast("删除成功");
        // Removes the row from the dialog, then lowers the video's comment count by one and
        // refreshes only the counters.
        talkDialog.removeTalkSuccess(talkPosition);
        VideoEntity item = mAdapter.getItem(pos);
        item.setComment_count(item.getComment_count() - 1);
        mAdapter.notifyItemChanged(pos, "refresh_collection");
    }

    @Override
    public void rpAddTalkSuccess(RespMsgEntity resp, int course_id, String name, int course_type, int pos) {
        // Asks again for the current comment page, tells the dialog the send worked, and raises
        // the video's comment count by one.
        mPresenter.queryCommentList(course_id, course_type, talkPage, page_size, name, pos);
        talkDialog.addTalkSuccess();
        VideoEntity item = mAdapter.getItem(pos);
        item.setComment_count(item.getComment_count() + 1);
        mAdapter.notifyItemChanged(pos, "refresh_collection");
    }

    @Override
    public void showSaleWx(SaleWxEntity saleWx) {
        // No sales contact means no dialog.
        if (saleWx == null) {
            return;
        }
        new CopyWxDialog.DConfirmBuilder()
                .setContext(this)
                .setWxId(saleWx.getWx_id())
                .setWxurl(saleWx.getQr_code())
                .setmClickListener(new CopyWxDialog.CopyDialogClickListener() {
                    @Override
                    public void copyClick(String wxId) {
                        // Puts the contact id on the clipboard and confirms with a toast.
                        FDUtil.CopyToClipboard(CourseDetailListActivity.this, wxId);
                        ToastUtil.showToast("复制成功");
                    }

                    @Override
                    public void downloadClick(String imgUrl) {
                        // The application context is used for the image download.
                        DonwloadSaveImg.donwloadImg(getApplicationContext(), imgUrl);
                    }
                })
                .build().show();
    }
}
