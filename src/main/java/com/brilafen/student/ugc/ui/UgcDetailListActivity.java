/*
 * Shows a vertical, page-by-page feed of user videos that another screen opens with a parcelable
 * UgcInfoEntity holding the list, the playing position, the list page and the sort type.
 * ViewPagerLayoutManager callbacks drive playback: a newly selected page gets a new ExoPlayer
 * bound to the PlayerView in RecyclerView child 0, and the page being left has its player
 * released. Item button taps and the refresh layout send requests to UgcDetailPresenter, whose
 * results come back through the rp* callbacks that patch adapter items, the comment dialog or the
 * page counter. Back navigation packs the current list, position and page into a new UgcInfoEntity
 * and returns it as the activity result.
 */
package com.brilafen.student.ugc.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.ugc.adapter.UgcDetailAdapter;
import com.brilafen.student.ugc.contract.UgcDetailContract;
import com.brilafen.student.ugc.entity.UgcInfoEntity;
import com.brilafen.student.ugc.entity.UgcVideoEntity;
import com.brilafen.student.ugc.presenter.UgcDetailPresenter;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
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

import java.util.List;

public class UgcDetailListActivity extends RxBaseActivity<UgcDetailPresenter> implements UgcDetailContract.IView {
    /**
     * Extra key for both the incoming UgcInfoEntity and the one handed back in cancleBackRefresh.
     */
    public static final String UGC_INFO_KEY = "ugc_info_key";
    @BindView(R.id.ugc_detail_rv)
    RecyclerView  ugcDetailRv;
    @BindView(R.id.ugc_detail_srl)
    SmartRefreshLayout ugcDetailSrl;
    private UgcDetailAdapter mAdapter;
    private ViewPagerLayoutManager mLayoutManager;
    private UgcInfoEntity mUgcInfoEntity;
    /**
     * Last selected page, updated on every selection; this is the position returned to the caller
     * on exit.
     */
    private int currenPosition;
    private TalkDialog talkDialog;
    /**
     * Comment page of the open TalkDialog; the dialog's dismiss listener puts it back to 1.
     */
    private int talkPage =1;
    /**
     * Video list page; initRv seeds it from the entity so load-more continues from where the
     * caller stopped.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Share target passed to WxUtils, set to 1 or 0 by the share dialog buttons just before each
     * share.
     */
    private int mShareType =1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ugc_detail_list;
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
        mUgcInfoEntity = getIntent().getParcelableExtra(UGC_INFO_KEY);
        // Without the extra the list is never built, so no adapter or listeners exist.
        if(mUgcInfoEntity==null){
            return;
        }
        initRv();
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        cancleBackRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the player attached to RecyclerView child 0, using the same child that onPause
        // paused.
        resumeVideo(mUgcInfoEntity.getCurPlayPosition());
    }

    @Override
    protected void onPause() {
        // Pause before super so the player stops as soon as the activity leaves the foreground.
        pauseVideo(0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the ExoPlayer of child 0 before the activity is torn down.
        releaseVideo(0);
        super.onDestroy();
    }

    private void initRv(){
        mAdapter = new UgcDetailAdapter(mUgcInfoEntity.getVideoList());
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mLayoutManager.setOnViewPagerListener(mOnViewPagerListener);
        //预加载
        mLayoutManager.setInitialPrefetchItemCount(5);
        //设置预加载
        mLayoutManager.setItemPrefetchEnabled(true);
        ugcDetailRv.setLayoutManager(mLayoutManager);
        // The scroll is only pending until the first layout after setAdapter, so the pager opens
        // on the video the caller was playing.
        ugcDetailRv.scrollToPosition(mUgcInfoEntity.getCurPlayPosition());
        ugcDetailRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(mOnITemChildClickListener);

        page=mUgcInfoEntity.getCurListPage();
        currenPosition = mUgcInfoEntity.getCurPlayPosition();

        ugcDetailSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; rpFailure steps it back if the load
                // fails.
                page++;
                mPresenter.queryVideoList(page,page_size,mUgcInfoEntity.getSortType());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Resetting the play position to 0 matches the new first page, which
                // rpVideoListSuccess puts in place of the old data because page is 1.
                mUgcInfoEntity.setCurPlayPosition(0);
                mPresenter.queryVideoList(page,page_size,mUgcInfoEntity.getSortType());
            }
        });
    }

    private OnViewPagerListener mOnViewPagerListener =  new OnViewPagerListener() {
        @Override
        public void onInitComplete() {
            // Starts the first video only after the layout manager has laid out its first page, so
            // child 0 exists.
            playVideo(mUgcInfoEntity.getCurPlayPosition());
        }

        @Override
        public void onPageRelease(boolean isNext, int position) {
            // Releases only when the page being left is the one playing; leaving forward it is
            // child 0, leaving backward it is child 1. Example: playing position 3 and swiping to
            // 4 gives onPageRelease(true, 3), which releases child 0.
            if(isNext){
                if(mUgcInfoEntity.getCurPlayPosition()==position){
                    releaseVideo(0);
                }
            }else{
                if(mUgcInfoEntity.getCurPlayPosition()==position){
                    releaseVideo(1);
                }
            }
        }

        @Override
        public void onPageSelected(int position, boolean isBottom) {
            // Re-selecting the page already playing creates no second player.
            if(mUgcInfoEntity.getCurPlayPosition()!=position){
                mUgcInfoEntity.setCurPlayPosition(position);
                playVideo(position);
            }
            currenPosition = position;
        }
    };

    private BaseQuickAdapter.OnItemChildClickListener mOnITemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            UgcVideoEntity item = (UgcVideoEntity) adapter.getItem(position);
            if(item == null){
                return;
            }
            switch (view.getId()){
                case R.id.ugc_list_tv_collect:
                    if(FDUtil.isLogin()){
                        // The current fav_status is sent along; the presenter answers through
                        // rpAddCollectSuccess or rpRemoveCollectSuccess with the same position.
                        mPresenter.collect(item.getId(),item.getFav_status(),position);
                    }else {
                        // Collect and share require login; when signed out a login event is posted
                        // instead.
                        FDEventBus.postEvent("fd_action_login");
                    }
                    break;
                case R.id.ugc_list_tv_share:
                    if(FDUtil.isLogin()){
                        mPresenter.getShareInfo(item.getId(),5,5,position);
                    }else {
                        FDEventBus.postEvent("fd_action_login");
                    }
                    break;
                case R.id.ugc_list_tv_talk:
                    if(FDUtil.notFastClick()){
                        // A fresh dialog is built on every accepted tap; it is shown later in
                        // rpCommentsSuccess once the first comment page arrives.
                        talkDialog = new TalkDialog(getContext());
                        talkDialog.setTvTitle(item.getComment_count());
                        mPresenter.queryCommentList(item.getId(),talkPage,page_size,position);
                    }
                    break;
            }

        }
    };

    /**
     * Builds a new ExoPlayer for child 0 on every call, with position choosing the adapter item.
     * HLS is tried first and, on an unrecognized format, the same player is prepared once more as
     * a progressive stream.
     */
    private void playVideo(final int position){
        if(ugcDetailRv == null){
            return;
        }
        final View itemView  = ugcDetailRv.getChildAt(0);
        if(itemView == null){
            return;
        }

        final PlayerView playerView = itemView.findViewById(R.id.ugc_list_exo_play);
        if(playerView == null){
            return;
        }
        final ExoPlayer mPlayer = ExoPlayerFactory.newSimpleInstance(
                this,new DefaultRenderersFactory(this),
                new DefaultTrackSelector(),new DefaultLoadControl()
        );
        // Loops the current video until its page is released.
        mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        mPlayer.prepare(initMediaSource(position,1));
        mPlayer.setPlayWhenReady(true);

        UgcVideoEntity mVideoItem = mAdapter.getItem(position);
        int[] screenWH = SystemUtil.getRealScreenWH(this);
        int screenHeight = screenWH[1];
        int screenWidth = screenWH[0];
        if (mVideoItem == null) {
            return;
        }


        int height = mVideoItem.getImage_h();
        int width =mVideoItem.getImage_w();
        double screenRatio = SystemUtil.getScreen(screenHeight, screenWidth);
        // On screens SystemUtil.getScreen rates above 1.8, portrait videos fit by height and
        // others by width; shorter screens always fit by width. Example: image 720x1280 (h > w) on
        // such a screen gives FIXED_HEIGHT, 1280x720 gives FIXED_WIDTH.
        if (screenRatio > 1.8) {
            if (height > width) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            } else {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            }
        } else {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        }

        playerView.setPlayer(mPlayer);

        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
            mPlayer.addListener(new Player.EventListener() {
                private boolean triedProgressive;

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Runs on every change into READY while playback is requested, not only the
                    // first; it fades out the cover image, shows controls and records a browse.
                    if (playWhenReady && playbackState == Player.STATE_READY) {
                           ImageView iv_show = itemView.findViewById(R.id.ugc_list_iv_show);
                        iv_show.animate().alpha(0).setDuration(200).start();
                        playerView.showController();
                        mPresenter.addBrowse(mVideoItem.getId());
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException e) {
                    try {
                        // triedProgressive limits the fallback to one retry, which prepares the
                        // same URI through ExtractorMediaSource.
                        if (e.getSourceException() instanceof UnrecognizedInputFormatException && !triedProgressive) {
                            triedProgressive = true;
                            mPlayer.prepare(initMediaSource(position, 0));
                        }
                    }catch (Exception eq){
                        eq.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * index is a RecyclerView child index, 0 or 1 as chosen by onPageRelease. The cover image
     * returns to full opacity before the player is released, so the page shows its still image
     * again.
     */
    private void releaseVideo( int index) {
        View itemView = ugcDetailRv.getChildAt(index);
        if (itemView == null) {
            return;
        }
        PlayerView playerView = itemView.findViewById(R.id.ugc_list_exo_play);
        if (playerView == null) {
            return;
        }
        Player player = playerView.getPlayer();
        ImageView iv_show = itemView.findViewById(R.id.ugc_list_iv_show);
        iv_show.animate().alpha(1).start();
        playerView.hideController();
        if (player != null) {
            player.release();
        }
    }

    /**
     * Type 0 builds a progressive source and any other value builds an HLS source. The URI is
     * video_hls, or video when video_hls is empty, and the package name is sent as the HTTP user
     * agent.
     */
    private MediaSource initMediaSource(int position,int mediaSourceType){
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("com.brilafen.student");
        UgcVideoEntity mVideoEntity = mAdapter.getItem(position);
        Uri uri =  Uri.parse(TextUtils.isEmpty(mVideoEntity.getVideo_hls()) ? mVideoEntity.getVideo():mVideoEntity.getVideo_hls());
        if(mediaSourceType==0){
            return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }else {
            return  new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }
    }

    private void resumeVideo( int index){
        if(ugcDetailRv == null){
            return;
        }
        View itemView  = ugcDetailRv.getChildAt(0);
        if(itemView == null){
            return;
        }
        PlayerView playerView = itemView.findViewById(R.id.ugc_list_exo_play);
        if(playerView == null){
            return;
        }
        playerView.showController();
        Player player = playerView.getPlayer();
        if(player != null){
            // Only resumes an existing player; it does not build one if the page was released.
            player.setPlayWhenReady(true);
        }
    }

    private void pauseVideo(int index){
        View itemView = ugcDetailRv.getChildAt(index);
        if (itemView == null) {
            return;
        }
        PlayerView playerView = itemView.findViewById(R.id.ugc_list_exo_play);
        if (playerView == null) {
            return;
        }
        playerView.hideController();
        Player player = playerView.getPlayer();
        if(player != null){
            // Keeps the player and its buffer so resumeVideo can continue from the same point.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void rpFailure(String errorStr) {
        ToastUtil.showToast(errorStr);
        // The refresh layout state tells which request failed. A failed load-more steps page back,
        // so page 3 failing leaves page at 2 and the next load-more asks for 3 again.
        if (ugcDetailSrl.getState() == RefreshState.Refreshing) {
            ugcDetailSrl.finishRefresh(false);
        } else if (ugcDetailSrl.getState() == RefreshState.Loading) {
            page--;
            ugcDetailSrl.finishLoadMore(false);
        }
    }

    @Override
    public void rpVideoListSuccess(List<UgcVideoEntity> entityList) {
        // Page 1 replaces the adapter data (refresh or first load); later pages are appended.
        if(page == 1){
            mAdapter.setNewData(entityList);
            ugcDetailSrl.finishRefresh();
        }else {
            mAdapter.addData(entityList);
            ugcDetailSrl.finishLoadMore();
        }
        // Fewer than page_size results, or null, is taken as the last page.
        ugcDetailSrl.setEnableFooterFollowWhenNoMoreData((entityList == null || entityList.size()<page_size));
    }

    @Override
    public void rpCommentsSuccess(List<TalkListBean> talkComments,int video_id,int position) {
        // Called for the first page and for each further page; both listeners are set again every
        // time.
        talkDialog.setTalkListData(talkComments,talkPage);
        talkDialog.show();
        talkDialog.setSendStrContentListener(new TalkDialog.SendStrContentListener() {
            @Override
            public void getStrContent(String plContent) {
                mPresenter.addComment(video_id,plContent,position);
            }

            @Override
            public void removeComment(TalkListBean entity, int index) {
                mPresenter.removeComment(entity.getId(),index,position);
            }

            @Override
            public void loadMoreComment() {
                // The comment page is advanced before the request to the presenter.
                talkPage++;
                mPresenter.queryCommentList(video_id,talkPage,page_size,position);
            }
        });
        talkDialog.setOnDismissListener(dialog -> {
            // Dismissing resets paging so the next dialog starts from the first page.
            talkPage = 1;
        });
    }

    @Override
    public void rpCommentAddSuccess(int videoId,int position) {
        // Reloads the current comment page so the new comment appears.
        mPresenter.queryCommentList(videoId,talkPage,page_size,position);
        talkDialog.addTalkSuccess();
        //刷新评论数量
        mAdapter.getItem(position).setComment_count((mAdapter.getItem(position).getComment_count()+1));
        // The payload reaches onBindViewHolder, letting the adapter rebind only part of the item
        // instead of the whole row.
        mAdapter.notifyItemChanged(position,"refresh_collection");
    }

    @Override
    public void rpCommentRemoveSuccess(int index,int position) {
        talkDialog.removeTalkSuccess(index);
        //刷新评论数量
        mAdapter.getItem(position).setComment_count((mAdapter.getItem(position).getComment_count()-1));
        mAdapter.notifyItemChanged(position,"refresh_collection");
    }

    @Override
    public void rpAddCollectSuccess(int position) {
        // Marks the item collected and bumps its count locally; no reload of the list.
        mAdapter.getItem(position).setFav_status(1);
        mAdapter.getItem(position).setTotal_favs( (mAdapter.getItem(position).getTotal_favs()+1));
        //单独刷新item
        mAdapter.notifyItemChanged(position,"refresh_collection");
    }

    @Override
    public void rpRemoveCollectSuccess(int position) {
        mAdapter.getItem(position).setFav_status(0);
        mAdapter.getItem(position).setTotal_favs( (mAdapter.getItem(position).getTotal_favs()-1));
        //单独刷新item
        mAdapter.notifyItemChanged(position,"refresh_collection");
    }

    @Override
    public void showShareDialog(ShareEntity shareEntity, int shareType,int position) {
        // With no share entity every text is empty and the image falls back to the video's own
        // cover.
        final String url = shareEntity != null ? shareEntity.getShare_url() : "";
        final String title = shareEntity != null ? shareEntity.getTitle() : "";
        final String desc = shareEntity != null ? shareEntity.getDesc() : "";
        final String imgUrl;
        UgcVideoEntity shareUgc = mAdapter.getItem(position);
        imgUrl = (shareEntity!=null&&!TextUtils.isEmpty(shareEntity.getCover_image()))?shareEntity.getCover_image():shareUgc.getCover_img();
        new ShareDialog(getContext(), new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                mShareType = 1;//朋友圈
                WxUtils.getInstance().shareUrlToWx(url, title, desc, imgUrl,mShareType);

            }

            @Override
            public void onNavigate(View view) {
                mShareType = 0;//微信好友
                WxUtils.getInstance().shareUrlToWx(url, title, desc, imgUrl,mShareType);

            }
        },shareType).show();
    }

    @Override
    public void onBackPressed() {
        cancleBackRefresh();
    }

    /**
     * Back (button or system) returns the adapter list, currenPosition, page and sort type as a
     * new UgcInfoEntity under result code 10371, so the caller can restore its list, then
     * finishes.
     */
    private void cancleBackRefresh(){
        Intent intent = new Intent();
        intent.putExtra(UGC_INFO_KEY,(new UgcInfoEntity(mAdapter.getData(),currenPosition,page,mUgcInfoEntity.getSortType())));
        setResult(10371,intent);
        finish();
    }
}
