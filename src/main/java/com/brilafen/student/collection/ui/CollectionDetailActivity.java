/*
 * Shows one course video and lets the user act on it. init reads the intent extras and asks the
 * presenter for the video detail. The presenter answers through showDetail, which stores the
 * VideoEntity, starts looping playback and fills the titles, cover image, bookmark state and
 * purchase area. Click handlers then use that stored entity to call presenter methods for sharing,
 * bookmarking, the outline and comments, and the presenter reports back through the IView
 * callbacks, which update the entity's counters and the views. The comment dialog is created on
 * click and reused by later callbacks, with talkPage as a shared page cursor. The player is paused
 * and resumed with the lifecycle and released in onDestroy.
 */
package com.brilafen.student.collection.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.collection.entity.CollectionEntity;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.collection.presenter.CollectionDetailPresenter;
import com.brilafen.student.collection.presenter.contact.CollectionDetailContact;
import com.brilafen.student.course.entity.CourseInfoEntity;
import com.brilafen.student.course.ui.ChooseTeacherActivity;
import com.brilafen.student.main.entity.SaleWxEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.ui.XiaoQuShuoActivity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.DonwloadSaveImg;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.PermissionDialogUtils;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.AppointmentCourseDialog;
import com.brilafen.student.view.dialog.CopyWxDialog;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.OutLineDialog;
import com.brilafen.student.view.dialog.ShareDialog;
import com.brilafen.student.view.dialog.TalkDialog;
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
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;

import java.util.List;

/**
 * Acts as the view side of CollectionDetailContact: mPresenter, typed by the generic parameter,
 * sends the requests, and the results come back through the overridden IView methods.
 */
public class CollectionDetailActivity extends RxBaseActivity<CollectionDetailPresenter>implements CollectionDetailContact.IView {
    /**
     * Used as the page name for the Analytics page start and end calls in onResume and onPause.
     */
    public final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.iv_first_page)
    ImageView ivFirstPage;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_feel_course)
    Button btnFellCourse;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.exo_play)
    PlayerView exoPlayView;
    /**
     * Stays null until showDetail calls initPlayer, which is why onResume, onPause and
     * releaseVideo check it before use.
     */
    ExoPlayer mPlayer;
    @BindView(R.id.ll_button_area)
    LinearLayout llButtonArea;
    @BindView(R.id.btn_to_course_detail)
    Button btnToCourseDetail;
    @BindView(R.id.ll_xqs_text)
    LinearLayout llXqsText;
    @BindView(R.id.tv_xqs_desc)
    TextView tvXqsDesc;
    @BindView(R.id.ll_free_layout)
    LinearLayout llFreeLayout;
    @BindView(R.id.btn_free_appoint)
    Button btnFreeAppoint;
    @BindView(R.id.ll_already_pay)
    LinearLayout llAlreadyPay;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    /**
     * When the FROM_CELEBRITY_KEY extra equals FROM_CELEBRITY_VALUE, init takes the id from
     * FROM_CELEBRITY_CATEGORY_ID; otherwise it takes the course id of the CollectionEntity stored
     * under REQUEST_PARAMS.
     */
    public static final String FROM_CELEBRITY_KEY = "from_celebrity";
    public static final String FROM_CELEBRITY_VALUE = "from_celebrity_page";
    public static final String FROM_CELEBRITY_CATEGORY_ID = "from_celebrity_category_id";
    public static final String REQUEST_PARAMS = "request_params";

    private CollectionEntity mCollectionEntity;
    /**
     * Null until showDetail receives a non-null entity; click handlers check for null, while the
     * success callbacks read it directly because their requests are built from it.
     */
    private VideoEntity mVideoEntity;
    /**
     * share
     **/
    private int mShareType = 1;//1 friend, 0 moments

    /**
     * Updated through setResult by the bookmark callbacks: RESULT_CANCELED after an add, RESULT_OK
     * after a removal. The caller therefore sees RESULT_OK only when the last change was a
     * removal.
     */
    private int resultCode = RESULT_CANCELED;
    /**
     * Created on first use in showCourseDesc and reused for later outline requests.
     */
    private OutLineDialog outLineDialog;

    /***
     * category id for requesting data
     * */
    private int category_id;
    private String[] needPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_collection_detail;
    }

    @Override
    protected void init() {
        // Read on every path, but only the else branch uses it, so that branch needs the extra to
        // be present.
        mCollectionEntity = getIntent().getParcelableExtra(REQUEST_PARAMS);
        if (FROM_CELEBRITY_VALUE.equals(getIntent().getStringExtra(FROM_CELEBRITY_KEY))) {
            // Falls back to -1 when the extra is absent, and that value is still passed to the
            // presenter.
            this.category_id = getIntent().getIntExtra(FROM_CELEBRITY_CATEGORY_ID, -1);
            mPresenter.getVideoDetail(this.category_id);
        } else {
            mPresenter.getVideoDetail(mCollectionEntity.getCourse_id());
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    private void initPlayer(String demoUrl) {
        // If the player view was not bound, no player is created and mPlayer stays null.
        if (exoPlayView == null) return;

        mPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this), new DefaultTrackSelector(), new DefaultLoadControl());
        exoPlayView.setPlayer(mPlayer);
        // The demo loops until the player is paused or released.
        mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        //prepare 播放资源
        MediaSource mediaSource = initMediaSource(1, demoUrl);
        // The first attempt treats the URL as HLS (type 1); the error listener below retries it as
        // a progressive file (type 0).
        mPlayer.prepare(mediaSource);
        mPlayer.setPlayWhenReady(true);//自动播放
        int[] ints = SystemUtil.getRealScreenWH(this);
        // Only a screen value above 1.8 combined with a portrait demo keeps a fixed height. For
        // example, 720x1280 on a screen value of 2.0 gives FIXED_HEIGHT, but on 1.7 gives
        // FIXED_WIDTH. Every other case fixes the width.
        double screen = SystemUtil.getScreen(ints[1], ints[0]);
        // Reads mVideoEntity, so showDetail must assign it before calling initPlayer.
        int demo_h = mVideoEntity.getDemo_h();
        int demo_w = mVideoEntity.getDemo_w();

        if (screen > 1.8) {
            if (demo_h > demo_w) {
                exoPlayView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            } else {
                exoPlayView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            }
        } else {
            exoPlayView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        }

        mPlayer.addListener(new Player.EventListener() {
            // Limits the fallback to one retry per player, so a second unrecognised-format error
            // is not retried again.
            private boolean triedProgressive;

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    // Fades the cover image out over 200 ms only once playback is actually
                    // running; releaseVideo brings it back to full opacity.
                    ivFirstPage.animate().alpha(0).setDuration(200).start();
                    exoPlayView.showController();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                try {
                    // not an HLS stream: retry as a plain media file
                    if (error.getSourceException() instanceof UnrecognizedInputFormatException && !triedProgressive) {
                        triedProgressive = true;
                        // Re-prepares the same player with a progressive source built from the
                        // same URL; any exception thrown here is only printed.
                        mPlayer.prepare(initMediaSource(0, demoUrl));
                    }
                } catch (Exception r) {
                    r.printStackTrace();
                }
            }
        });
    }

    /**
     * Type 0 builds an ExtractorMediaSource for a plain media file, and any other value builds an
     * HlsMediaSource. Both load over HTTP with the package name as the user agent.
     */
    private MediaSource initMediaSource(int type, String url) {
        // Produces DataSource instances through which media data is loaded.
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("com.brilafen.student");
        // This is the MediaSource representing the media to be played.
        Uri uri = Uri.parse(url);
        MediaSource videoSource = null;
        if (0 == type) {
            videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        } else {
            videoSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }

        return videoSource;
    }

    /**
     * Resets the controller and cover image, then stops and releases the player. If showDetail
     * never ran, mPlayer is null and only the view changes happen.
     */
    private void releaseVideo() {
        exoPlayView.hideController();
        ivFirstPage.animate().alpha(1).start();
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
            mPlayer.release();
        }
    }

    @Override
    public void addFavorateSuccess(RespMsgEntity respMsgEntity) {
        // The label shows the old count plus one before the stored count is raised, so both end up
        // equal. For example, 5 becomes 6 in the view and in the entity.
        mVideoEntity.setIs_bookmark(1);
        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_collected, 0, 0);
        tvCollect.setText(String.valueOf(mVideoEntity.getTotal_favs() + 1));
        mVideoEntity.setTotal_favs(mVideoEntity.getTotal_favs() + 1);
        setResult(resultCode = RESULT_CANCELED);
    }

    @Override
    public void removeFavorateSuccess(RespMsgEntity respMsgEntity) {
        // Mirrors the add case: a stored count of 5 is shown as 4 and then saved as 4.
        mVideoEntity.setIs_bookmark(0);
        tvCollect.setText(String.valueOf(mVideoEntity.getTotal_favs() - 1));
        mVideoEntity.setTotal_favs(mVideoEntity.getTotal_favs() - 1);
        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_uncollected, 0, 0);
        setResult(resultCode = RESULT_OK);
    }

    @Override
    public void showShareDialog(ShareEntity entity, int shareType) {
        // A null entity gives empty url, title and desc. The image falls back to the demo image
        // when the entity is null or its cover is empty.
        String url = (entity != null) ? entity.getShare_url() : "";
        String title = (entity != null) ? entity.getTitle() : "";
        String desc = (entity != null) ? entity.getDesc() : "";
        String img;
        img = (entity != null && !TextUtils.isEmpty(entity.getCover_image())) ? entity.getCover_image() : mVideoEntity.getDemo_img();

        // The shareType argument is handed to the dialog unchanged; the share calls use mShareType
        // instead, set to 1 by the positive button and 0 by the navigate button.
        new ShareDialog(CollectionDetailActivity.this, new DialogBtnClickListener() {
            @Override
            public void onPositive(View v) {
                mShareType = 1;//好友
                WxUtils.getInstance().shareUrlToWx(url, title, desc, img, mShareType);
            }

            @Override
            public void onNavigate(View v) {
                mShareType = 0;//朋友圈
                WxUtils.getInstance().shareUrlToWx(url, title, desc, img, mShareType);
            }
        }, shareType).show();
    }

    /**
     * Every bound click target is dispatched through one switch on the view id; tv_outline and
     * tv_invite have no bound fields and are only reached here.
     */
    @OnClick({R.id.ll_xqs_text, R.id.tv_share, R.id.tv_collect, R.id.tv_outline, R.id.tv_help, R.id.btn_feel_course,
            R.id.tv_talk, R.id.btn_to_course_detail, R.id.tv_invite, R.id.ibtn_back, R.id.btn_free_appoint, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xqs_text:
                startActivity(new Intent(this, XiaoQuShuoActivity.class));
                break;
            case R.id.tv_share://分享

                // Sharing needs a login; without one, the "fd_action_login" event is posted
                // instead of a request. The last getShareInfo argument differs per button: 1 here,
                // 2 for invite, 3 for help.
                if (FDUtil.isLogin()) {
                    if (mVideoEntity != null)
                        mPresenter.getShareInfo(mVideoEntity.getCategory_id(), 1, 1);
                } else {
                    FDEventBus.postEvent("fd_action_login");
                }

                break;
            // Unlike share and help, the invite buttons request share info without checking login.
            case R.id.tv_invite://请好友帮忙
            case R.id.btn_to_course_detail://请好友帮忙
                if (mVideoEntity != null)
                    mPresenter.getShareInfo(mVideoEntity.getCategory_id(), 1, 2);
                break;
            case R.id.tv_collect://收藏
                if (FDUtil.isLogin()) {
                    // Returning here leaves the method, which has the same effect as break because
                    // nothing follows the switch.
                    if (mVideoEntity == null) return;

                    // A bookmark flag of 1 triggers a removal, and any other value an add; the
                    // label and icon change only in the success callbacks.
                    if (mVideoEntity.getIs_bookmark() == 1) {
                        mPresenter.removeFavorate(mVideoEntity.getCategory_id(), 1);
                    } else {

                        mPresenter.addFavorate(mVideoEntity.getCategory_id(),
                                mVideoEntity.getName(),
                                1,
                                mVideoEntity.getDemo_img(),
                                mVideoEntity.getDesc(),
                                mVideoEntity.getDemo_w(),
                                mVideoEntity.getDemo_h());

                    }
                } else {
                    FDEventBus.postEvent("fd_action_login");
                }
                break;
            case R.id.tv_help://帮助学员
                if (FDUtil.isLogin()) {
                    if (mVideoEntity != null)
                        mPresenter.getShareInfo(mVideoEntity.getCategory_id(), 1, 3);
                } else {
                    FDEventBus.postEvent("fd_action_login");
                }


                break;
            case R.id.tv_outline://课程详情
                // notFastClick guards against repeated taps before the outline request is sent.
                if (FDUtil.notFastClick()) {
                    if (mVideoEntity != null)
                        mPresenter.getCourseInfo(mVideoEntity.getCategory_id());
                }
                break;
            case R.id.btn_feel_course://体验课
                if (mVideoEntity != null) {
                    Intent intent = new Intent(this, ChooseTeacherActivity.class);
                    intent.putExtra("request_params_for_video", mVideoEntity);
                    startActivity(intent);
                }
                break;
            case R.id.tv_talk://互动
                if (FDUtil.notFastClick()) {
                    if (mVideoEntity != null) {
                        // A new TalkDialog is made on each tap but only shown once
                        // rpTalkListSuccess delivers the first page. talkPage is normally 1 here
                        // because dismissing the dialog resets it. The request uses course type 1
                        // and 10 comments per page.
                        talkDialog = new TalkDialog(getContext());
                        talkDialog.setTvTitle(mVideoEntity.getComment_count());
                        mPresenter.queryCommentList(mVideoEntity.getCategory_id(), 1, talkPage, 10, mVideoEntity.getName());
                    }
                }
                break;
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_free_appoint:
                showConfirmDialog();
                break;
            case R.id.btn_recharge:
                if (FDUtil.isLogin()) {
                    // When logged in, recharge posts a different event; without a login, the login
                    // event is posted as in the other handlers.
                    FDEventBus.postEvent("fd_action_to_pay_other_route");
                } else {
                    FDEventBus.postEvent("fd_action_login");
                }
                break;
        }
    }

    /**
     * Only the positive button sends a request; the close and cancel callbacks do nothing.
     */
    void showConfirmDialog() {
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
                        mPresenter.appointmentFreeCourse("--");
                    }

                    @Override
                    public void onNavigate(View v) {

                    }
                })
                .build().show();
    }

    @Override
    public void freeAppointSuccess(RespMsgEntity respMsgEntity) {
        Toast.makeText(this, "预约成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void freeAppointFail(String err) {
        // A null error message is ignored and no toast is shown.
        if (err == null) return;
        Toast.makeText(this, err, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onShareSuccess(RespMsgEntity respMsgEntity) {

    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base class tears the activity down.
        releaseVideo();
        super.onDestroy();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only if a player was created; page timing then restarts under TAG.
        if (mPlayer != null) mPlayer.setPlayWhenReady(true);
        Analytics.onResume(this);
        Analytics.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        // Pauses playback and ends page timing before the base class pause runs.
        if (mPlayer != null) mPlayer.setPlayWhenReady(false);
        Analytics.onPageEnd(TAG);
        Analytics.onPause(this);
        super.onPause();

    }

    @Override
    public void showDetail(VideoEntity entity) {
        // A null detail closes the activity rather than showing an empty page.
        if (entity == null) {
            finish();
            return;
        }

        mVideoEntity = entity;
        // Must come after the assignment above, because initPlayer reads the demo size from
        // mVideoEntity.
        initPlayer(mVideoEntity.getDemo());

        tvTitle.setText(mVideoEntity.getName());
        tvDesc.setText(mVideoEntity.getDesc());
        btnFellCourse.setText(getString(R.string.home_btn_study, mVideoEntity.getCost()));
        tvTalk.setText(String.valueOf(mVideoEntity.getComment_count()));
        // The formatted resource string is parsed as HTML, so markup inside it is rendered as
        // styled text.
        tvHelp.setText(Html.fromHtml(getString(R.string.home_tv_help, mVideoEntity.getCost())));
        //第一帧图片
        ViewGroup.LayoutParams layoutParams = ivFirstPage.getLayoutParams();
        int demo_h = entity.getDemo_h();
        int demo_w = entity.getDemo_w();

        // A portrait demo makes the cover fill the whole area with center crop; otherwise the
        // cover matches the width, wraps its height and is stretched with FIT_XY.
        if (demo_h > demo_w) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ivFirstPage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivFirstPage.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ivFirstPage.setLayoutParams(layoutParams);
        Glide.with(this).load(entity.getDemo_img()).into(ivFirstPage);

        // the student status decides which purchase area is shown
        UserEntity userInfo = GlobalSetting.getUserInfo();
        // Stays -1 when there is no user info, which is treated like any status other than 2 and
        // so shows the free area.
        int stu_status = -1;
        if (userInfo != null) {
            stu_status = userInfo.getStu_status();
        }


        // Any is_ad value other than 0 hides the tag and text with INVISIBLE, which keeps their
        // space. It also always hides the paid area, so status 2 with is_ad 1 shows neither
        // purchase area. With is_ad 0, status 2 shows the paid area and any other status shows the
        // free one.
        tvTag.setVisibility(mVideoEntity.getIs_ad() == 0 ? View.VISIBLE : View.INVISIBLE);
        llXqsText.setVisibility(mVideoEntity.getIs_ad() == 0 ? View.VISIBLE : View.INVISIBLE);
        if (mVideoEntity.getIs_ad() == 0) {
            tvTag.setText(mPresenter.getTags(mVideoEntity.getTag()));
            tvXqsDesc.setText(getString(R.string.xqs_tv_text, mVideoEntity.getXiao_qu_text()));

            llFreeLayout.setVisibility((stu_status != 2) ? View.VISIBLE : View.GONE);
            llAlreadyPay.setVisibility((stu_status == 2) ? View.VISIBLE : View.GONE);

        } else {

            llFreeLayout.setVisibility((stu_status != 2) ? View.VISIBLE : View.GONE);
            llAlreadyPay.setVisibility(View.GONE);
        }

        btnToCourseDetail.setText("邀请好友助力");
        btnFreeAppoint.setText(mVideoEntity.getXp_text());

        // The icon follows the bookmark flag: 1 shows the collected icon, and any other value the
        // uncollected one.
        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0, mVideoEntity.getIs_bookmark() == 1 ? R.mipmap.ic_collected : R.mipmap.ic_uncollected, 0, 0);
        tvCollect.setText(String.valueOf(entity.getTotal_favs()));
    }

    @Override
    public void showCourseDesc(CourseInfoEntity infoEntity) {
        if (outLineDialog == null) {
            outLineDialog = new OutLineDialog(getContext());
        }
        outLineDialog.setInfoEntity(infoEntity);
        outLineDialog.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Current comment page, raised by loadMoreComment, reset to 1 when the dialog is dismissed,
     * and reused by rpAddTalkSuccess for its reload.
     */
    private int talkPage = 1;
    private TalkDialog talkDialog;


    @Override
    public void rpTalkListSuccess(List<TalkListBean> list, int course_id, int course_type, String name) {
        // Uses the dialog created in onViewClicked. Each page result registers the listeners
        // again, capturing the course id, type and name of that response.
        talkDialog.setTalkListData(list, talkPage);
        talkDialog.show();

        talkDialog.setSendStrContentListener(new TalkDialog.SendStrContentListener() {
            @Override
            public void getStrContent(String talkContent) {
                mPresenter.addComment(course_id, name, course_type, talkContent);
            }

            @Override
            public void removeComment(TalkListBean bean, int position) {
                mPresenter.removeComment(bean.getId(), position);
            }

            @Override
            public void loadMoreComment() {
                // Raised before the request, so from page 1 the next call asks for page 2.
                talkPage += 1;
                mPresenter.queryCommentList(course_id, course_type, talkPage, 10, name);
            }

        });

        talkDialog.setOnDismissListener(dialogInterface -> {
            talkPage = 1;
        });
    }

    @Override
    public void rpAddTalkSuccess(RespMsgEntity entity, int course_id, String name, int course_type) {
        // Reloads the current page rather than page 1; the result returns through
        // rpTalkListSuccess, which shows the dialog again.
        mPresenter.queryCommentList(course_id, course_type, talkPage, 10, name);
        talkDialog.addTalkSuccess();
        mVideoEntity.setComment_count(mVideoEntity.getComment_count() + 1);
        tvTalk.setText(String.valueOf(mVideoEntity.getComment_count()));
    }

    @Override
    public void rpRemoveTalkSuccess(RespMsgEntity entity, int position) {
        ToastUtil.showToast("删除成功");
        talkDialog.removeTalkSuccess(position);
        // Lowers the stored comment count and shows it on the talk label.
        mVideoEntity.setComment_count(mVideoEntity.getComment_count() - 1);
        tvTalk.setText(String.valueOf(mVideoEntity.getComment_count()));
    }

    @Override
    public void showSaleWx(SaleWxEntity entity) {

        // A null entity shows no dialog.
        if (null != entity) {
            new CopyWxDialog.DConfirmBuilder()
                .setContext(this)
                .setWxId(entity.getWx_id())
                .setWxurl(entity.getQr_code())
                .setmClickListener(wxdialogListener)
                .build().show();
        }

    }

    /**
     * Copy puts the id on the clipboard; download routes the QR image URL through saveImage.
     */
    CopyWxDialog.CopyDialogClickListener wxdialogListener = new CopyWxDialog.CopyDialogClickListener() {
        @Override
        public void copyClick(String wxId) {
            FDUtil.CopyToClipboard(CollectionDetailActivity.this, wxId);
            ToastUtil.showToast("复制成功");
        }

        @Override
        public void downloadClick(String imgUrl) {
            saveImage(imgUrl);
        }
    };

    private void saveImage(String imgUrl) {
        // If both permissions are already granted, the image is downloaded at once. Otherwise the
        // annotated method is called so the permission library can ask first, and denyPermission
        // handles a refusal.
        if (FDUtil.checkPermissionGranted(this, needPermission)) {
            DonwloadSaveImg.donwloadImg(getApplicationContext(), imgUrl);
        } else {
            requestPermission(imgUrl);
        }
    }

    @NeedPermission(
            value = {Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode = 10121)
    public void requestPermission(String imgUrl) {
        DonwloadSaveImg.donwloadImg(getApplicationContext(), imgUrl);
    }

    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        // Passes the denial details to a dialog that tells the user about the refused permissions.
        PermissionDialogUtils.ShowPermissionDialog(denyBean, this);
    }
}
