/*
 * Shows one scheduled fitness class and lets the user sign up for it, cancel it or share it. init
 * reads the schedule id from the launching intent and asks the presenter for the details. The
 * presenter answers through the IView methods below, which fill the header, teacher, notice and
 * description lists, and open the result, agreement, low-coins or error dialogs. mdetailEntity,
 * status and shareEntity are written by those callbacks and read by the click handlers. WeChat
 * share and auth results come back through the event bus, which is registered in init and
 * unregistered in onDestroy. On leaving, the latest status is handed back to the caller as the
 * activity result.
 */
package com.brilafen.student.main.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.main.adapter.FitnessCourseDescAdapter;
import com.brilafen.student.main.adapter.FitnessDetailNoticeAdapter;
import com.brilafen.student.main.entity.AgreementEntity;
import com.brilafen.student.main.entity.BatchResultParentEntity;
import com.brilafen.student.main.entity.BuyCourseAEntity;
import com.brilafen.student.main.entity.BuyCourseBEntity;
import com.brilafen.student.main.entity.FitnessDetailEntity;
import com.brilafen.student.main.entity.SharePogramEntity;
import com.brilafen.student.main.presenter.FitnessPresenter;
import com.brilafen.student.main.presenter.contact.FitnessInfoContract;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.AnimatorUtil;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.view.CheckMoreTextView;
import com.brilafen.student.view.dialog.AgreementConfirmDialog;
import com.brilafen.student.view.dialog.ApplyResultDialog;
import com.brilafen.student.view.dialog.AppointCommonDialog;
import com.brilafen.student.view.dialog.AppointErrorBeanNotEnoughDialog;
import com.brilafen.student.view.dialog.BuyCourseDialog;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.DoubleConfirmDialog;
import com.brilafen.student.view.dialog.ShareDialog;
import com.brilafen.student.wxapi.WxUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the app bar's offset listener in init, so onOffsetChanged switches and fades
 * the two toolbar includes as the header collapses.
 */
public class FitnessDetailActivity extends RxBaseActivity<FitnessPresenter> implements FitnessInfoContract.IView, AppBarLayout.OnOffsetChangedListener {
    /**
     * The simple class name, used as the page name for analytics and as the source passed to the
     * invite analytics event.
     */
    private final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.include_open)
    View includeOpen;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bg_content_open)
    View bgContentOpen;
    @BindView(R.id.include_toolbar_open)
    View includeToolBarOpen;
    @BindView(R.id.include_toolbar_close)
    View includeToolbarClose;
    @BindView(R.id.fitness_iv_bg)
    ImageView ivBg;
    @BindView(R.id.fitness_tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.fitness_tv_duration)
    TextView tvDuration;
    @BindView(R.id.fitness_tv_level)
    TextView tvLevel;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.fitness_iv_back)
    ImageView ivBack;
    @BindView(R.id.fitness_iv_share)
    ImageView ivShare;
    @BindView(R.id.fitness_iv_tch_img)
    ImageView ivTchImg;
    @BindView(R.id.fitness_tv_tch_name)
    TextView tvTchName;
    @BindView(R.id.fitness_tv_course_start)
    TextView tvCourseStart;
    @BindView(R.id.fitness_tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R.id.fitness_tv_sug_name)
    TextView tvSugName;
    @BindView(R.id.fitness_tv_coins)
    TextView tvCoins;
    @BindView(R.id.tv_check_more)
    CheckMoreTextView tv_check_more;
    @BindView(R.id.rv_notice_course)
    RecyclerView rvNoticeCourse;
    @BindView(R.id.ll_notice_course)
    LinearLayout llNoticeCourse;
    @BindView(R.id.rv_list_course_desc)
    RecyclerView rvListCourseDesc;
    @BindView(R.id.fitness_tv_calorie)
    TextView fitnessTvCalorie;
    @BindView(R.id.fitness_btn_apply)
    Button btnApply;
    /**
     * Visible only when the status is 3. The first tap expands it, and a second tap while it is
     * expanded asks for mini-program share info.
     */
    @BindView(R.id.iv_invest_share)
    ImageView ivInvestShare;

    /**
     * Last known class status. It is 0 until a detail arrives, is set from each detail response,
     * and is forced to 3 after a batch sign-up that includes this class. returnBack hands it to
     * the caller.
     */
    private int status;
    /**
     * Null until rpFitnessInfo receives a non-null entity, so the click and dialog handlers check
     * it before use.
     */
    private FitnessDetailEntity mdetailEntity;
    /**
     * Kept so that the agreement dialog's confirm button can tick the checkbox of the purchase
     * dialog while that dialog is still showing.
     */
    private BuyCourseDialog buyCourseDialog;
    private FitnessDetailNoticeAdapter noticeAdapter;
    private FitnessCourseDescAdapter courseDescAdapter;
    /**
     * Written by showBatchSignUpCourse and showMiniShareInfo, and read by bindWxSuccess once
     * WeChat auth completes, so the share can resume after binding.
     */
    private SharePogramEntity shareEntity;

    /**
     * Set only when a button in this activity's share dialog starts a share. A later success event
     * therefore reports this share, and events from shares started elsewhere are ignored. It is
     * reset after one report.
     */
    private boolean shareFromFitnessDetail = false;
    /**
     * 1 for the share dialog's positive button and 0 for its other button. It goes to shareUrlToWx
     * and then, after success, to shareToWx.
     */
    private int mShareType = 1;

    /**
     * Extra key under which returnBack puts the status in the result intent.
     */
    public static final String COURSE_STATUS = "course_status"; //课程状态
    /**
     * Intent extra read by init. A missing extra yields -1, which is passed to the presenter
     * unchanged.
     */
    public static final String TCH_SCHEDULE_ID = "tch_schedule_id"; //课表id
    public static final String FROM_PAGE = "from_page";
    public static final String FROM_TRAINING_PLAN = "from_CourseApplyActivity"; //从训练计划来

    /**
     * Tracks whether the invite button is expanded, so a tap either expands it or goes on to
     * request share info.
     */
    private boolean isExpand = false;

    /**
     * Runs runnableAnimator. onDestroy removes all of its pending callbacks, so the collapse never
     * runs after the activity is gone.
     */
    private Handler mHandler = new Handler();

    /**
     * Posted 10 seconds after the invite button expands. It collapses the button and clears
     * isExpand, so the next tap expands it again instead of sharing.
     */
    private Runnable runnableAnimator = new Runnable() {
        @Override
        public void run() {
            isExpand = false;
            AnimatorUtil.collapseView(ivInvestShare).start();
        }
    };

    /**
     * Delivered on the main thread. The auth action matches the string this class passes to
     * WxUtils.auth, and its string value carries the encrypted data that bindWx needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity communicateEntity) {

        if (communicateEntity.getAction().equals("fd_action_share_wx_success")) {
            if (shareFromFitnessDetail) {
                mPresenter.shareToWx(mdetailEntity.getTch_schedule_id(), mdetailEntity.getCourse_name(), mShareType);
                shareFromFitnessDetail = false;
            }
        } else if (communicateEntity.getAction().equals("fd_action_wx_auth_fitness_share_course")) {
            String encryptedData = communicateEntity.getStrValue();
            mPresenter.bindWx(encryptedData);
        }
    }

    /**
     * verticalOffset is zero or negative as the bar collapses, hence the abs. Up to half the
     * scroll range the open toolbar shows; beyond that the closed one shows and fades in. With a
     * zero scroll range, value stays 0 and the open toolbar stays visible.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (null != includeToolBarOpen && null != includeToolbarClose && null != bgContentOpen) {
            int value = Math.abs(verticalOffset);
            int scrollRange = appBarLayout.getTotalScrollRange();
            int scrollerRange = scrollRange / 2;
            if (value <= scrollerRange) {
                includeToolbarClose.setVisibility(View.GONE);
                includeToolBarOpen.setVisibility(View.VISIBLE);
            } else {
                includeToolbarClose.setVisibility(View.VISIBLE);
                // Fades the collapsed toolbar in over the second half of the scroll range, so at
                // offset 160 of a 200 range (half is 100) the alpha is 60/100*255, about 153.
                int toolbarColorValue = (int) (((value - scrollerRange) / (float) (scrollRange - scrollerRange)) * 255);
                includeToolbarClose.setBackgroundColor(Color.argb(toolbarColorValue, 255, 255, 255));
                includeToolBarOpen.setVisibility(View.GONE);
            }
            // The content background goes from clear to opaque white over the whole range. For
            // example, offset 100 of a 200 range gives 100/200*255 = 127.5, cast to 127.
            int contentColorValue = (int) ((value / (float) scrollRange) * 255);
            bgContentOpen.setBackgroundColor(Color.argb(contentColorValue, 255, 255, 255));
        }
    }

    /**
     * The adapters must exist before the query is sent, because rpFitnessInfo passes its lists
     * straight into them.
     */
    @Override
    protected void init() {
        AnimatorUtil.alphaView(ivInvestShare).start();
        appBar.addOnOffsetChangedListener(this);
        FDEventBus.register(this);

        int courseId = getIntent().getIntExtra(TCH_SCHEDULE_ID, -1);
        initRv();
        mPresenter.queryFitnessInfo(courseId);
    }

    /**
     * Both lists are vertical and use their own item layouts. They start empty until detail data
     * arrives.
     */
    private void initRv() {
        rvNoticeCourse.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new FitnessDetailNoticeAdapter(R.layout.item_fitness_detail_notice);
        rvNoticeCourse.setAdapter(noticeAdapter);

        rvListCourseDesc.setLayoutManager(new LinearLayoutManager(this));
        courseDescAdapter = new FitnessCourseDescAdapter(R.layout.item_fitness_course_desc);
        rvListCourseDesc.setAdapter(courseDescAdapter);
    }

    /**
     * Both back views return the status to the caller. Share, cancel and invite all do nothing
     * until details have loaded.
     */
    @OnClick({R.id.fitness_iv_back, R.id.ibtn_back, R.id.fitness_iv_share, R.id.fitness_btn_apply, R.id.iv_invest_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fitness_iv_back:
            case R.id.ibtn_back:
                returnBack();
                break;
            case R.id.fitness_iv_share:
                if (null != mdetailEntity) {
                    mPresenter.getShareInfo(mdetailEntity, 1, 1);
                }
                break;
            case R.id.fitness_btn_apply:
                // Status 3 means the user is already signed up, so the button cancels using the
                // student schedule id. Every other status loads purchase data instead.
                if (status == 3) { //取消课程
                    if (null != mdetailEntity) {
                        cancelCourseDialog(mdetailEntity.getStu_schedule_id());
                    }
                } else {
                    //加载购买弹窗数据
                    mPresenter.loadBuyCourseData();
                }
                break;
            case R.id.iv_invest_share:
                // Two-step button: the first tap only expands it and schedules the automatic
                // collapse after 10 * 1000 = 10000 ms. A tap while expanded fetches mini-program
                // share info for this schedule id.
                if (!isExpand) {
                    isExpand = true;
                    AnimatorUtil.expandView(ivInvestShare).start();
                    mHandler.postDelayed(runnableAnimator, 1000 * 10);
                } else {
                    if (null != mdetailEntity) {
                        mPresenter.getMiniShareInfo(mdetailEntity.getTch_schedule_id());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the presenter's error text as a toast.
     */
    @Override
    public void rpFailure(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    /**
     * The entity is stored even when it is null. In that case the page stays as it was and the
     * null checks elsewhere turn share and cancel clicks into no-ops.
     */
    @Override
    public void rpFitnessInfo(FitnessDetailEntity fitnessDetailEntity) {
        mdetailEntity = fitnessDetailEntity;
        //页面初始化
        if (null == mdetailEntity) {
            return;
        }
        // An empty or missing cover URL falls back to the bundled background image.
        if (!TextUtils.isEmpty(mdetailEntity.getCover_img())) {
            Glide.with(getContext()).load(mdetailEntity.getCover_img()).into(ivBg);
        } else {
            Glide.with(getContext()).load(R.mipmap.ic_fitness_detail_bg).into(ivBg);
        }

        // The teacher photo is cropped to a circle, with a dark placeholder shown while it loads.
        Glide.with(getContext()).load(mdetailEntity.getTch_img())
                .transform(new CircleTransform(getContext()))
                .placeholder(R.mipmap.ic_photo_dark_defult)
                .into(ivTchImg);
        tvCourseName.setText(mdetailEntity.getCourse_name());
        tvTitle.setText(mdetailEntity.getCourse_name());
        tvDuration.setText(getString(R.string.fitness_duration, mdetailEntity.getDuration()));
        tvLevel.setText(mdetailEntity.getLevel());
        tvTchName.setText(mdetailEntity.getTch_name());
        tv_check_more.setText(mdetailEntity.getTch_desc());
        courseDescAdapter.setNewData(mdetailEntity.getCourse_list());
        noticeAdapter.setNewData(mdetailEntity.getNotice_list());
        // The notice section is shown whenever the list is non-null, even when it is empty.
        llNoticeCourse.setVisibility(null != mdetailEntity.getNotice_list() ? View.VISIBLE : View.GONE);

        tvCourseStart.setText(CalendarUtil.format(mdetailEntity.getStart_time(), "yyyy/MM/dd HH:mm"));
        tvCourseDesc.setText(mdetailEntity.getCategory_desc());
        tvSugName.setText(mdetailEntity.getSug_name());
        tvCoins.setText(getString(R.string.fitness_coins, mdetailEntity.getClass_coins()));
        fitnessTvCalorie.setText(fitnessDetailEntity.getCalorie());
        // 1.可报名  2.已满班   3.已报名  4.已结束
        status = mdetailEntity.getStatus();
        // Only a signed-up user, status 3, gets the invite button.
        ivInvestShare.setVisibility(status == 3 ? View.VISIBLE : View.GONE);

        // Sets the button's label, style and clickability from the status. Statuses 1 and 3 stay
        // clickable. Any status outside 1 to 4 leaves the button as it was.
        switch (status) {
            case 1:
                btnApply.setText("报名");
                btnApply.setBackgroundResource(R.drawable.shape_6_corners_ff2c6d);
                btnApply.setTextColor(getResources().getColor(R.color.color_ffffff));
                btnApply.setClickable(true);
                break;
            case 2:
                btnApply.setText("已满");
                btnApply.setBackgroundResource(R.drawable.shape_6_corner_b5b5b5);
                btnApply.setTextColor(getResources().getColor(R.color.color_ffffff));
                btnApply.setClickable(false);
                break;

            case 3:
                btnApply.setText("取消课程");
                btnApply.setBackgroundResource(R.drawable.shape_line_radius6_ff2c6d);
                btnApply.setTextColor(getResources().getColor(R.color.color_ff2c6d));
                btnApply.setClickable(true);
                break;
            case 4:
                // When pub_end_time is still later than the timestamp from FDUtil, the first label
                // is shown; otherwise the second.
                btnApply.setText((mdetailEntity.getPub_end_time() > FDUtil.getCurentTimestamp()) ?
                        "已开课" : "结束");
                btnApply.setBackgroundResource(R.drawable.shape_line_radius6_b5b5b5);
                btnApply.setTextColor(getResources().getColor(R.color.color_b5b5b5));
                btnApply.setClickable(false);
                break;

        }
    }

    @Override
    public void loadData(BuyCourseAEntity buyCourseAEntity) {
        // A new purchase dialog is built on each call from the current details and kept in the
        // field, so the agreement dialog can reach the one now showing.
        buyCourseDialog = new BuyCourseDialog(getContext());
        buyCourseDialog.initData(mdetailEntity);
        buyCourseDialog.show();
        // Buying forwards the dialog's from_page to the batch sign-up request. The risk-tips link
        // requests the agreement text, which arrives in showAgreement.
        buyCourseDialog.setBuyCourseListener(new BuyCourseDialog.BuyCourseListener() {
            @Override
            public void buy(String from_page) {
                mPresenter.batchSignUpCourse(from_page);
            }

            @Override
            public void onRiskTips() {
                mPresenter.getAgreement();
            }
        });
    }

    @Override
    public void signUpCourseSuccess(RespMsgEntity respMsgEntity) {

    }

    @Override
    public void signUpCourseFail(ApiException exception) {
        // The exception message is parsed as a JSON RespMsgEntity. When it is null, the fallback
        // text is shown instead of the server message.
        RespMsgEntity msgEntity = JsonParseUtil.fromJsonObject(exception.getMessage(), RespMsgEntity.class);
        int failType = exception.getCode();
        // 632 opens the low-coins dialog. 601, 602, 633 and 635 show an error dialog. Any other
        // code shows nothing.
        switch (failType) {
            case 601:
            case 602:
                systemError(null != msgEntity ? msgEntity.getMessage() : "系统错误，请稍后再试");
                break;

            case 632:  //金币不足
                coinsNotEnough();
                break;
            case 633:
            case 635:
                systemError(null != msgEntity ? msgEntity.getMessage() : "系统错误，请稍后再试");
                break;
        }
    }

    @Override
    public void showAgreement(AgreementEntity entity) {
        // A null entity is ignored, so no dialog opens.
        if (null != entity) {
            showAgreementDialog(entity.getAgreement());
        }
    }

    @Override
    public void showBatchSignUpCourse(BatchResultParentEntity listEntity) {
        // status only ever rises to 3 here, never falls. shareEntity is stored so that
        // bindWxSuccess can still share after a WeChat auth started from the result dialog.
        if (listEntity != null && null != mdetailEntity) {
            //检测当前课程是否已报名
            boolean isSignUp = mPresenter.getCurrentCourseStatus(listEntity.getResult(), mdetailEntity.getTch_schedule_id());
            if (isSignUp) {
                status = 3;
            }
            courseResultDialog(listEntity);
            shareEntity = listEntity.getShare();
        }

    }

    @Override
    public void showRecommendCourse(List<BuyCourseBEntity> list, FitnessDetailEntity fitnessDetailEntity) {
    }

    @Override
    public void cancelCourseSuccess() {
        // Re-queries the details, so the button, status and invite icon reflect the server state
        // after cancelling.
        if (null != mdetailEntity) {
            mPresenter.queryFitnessInfo(mdetailEntity.getTch_schedule_id());
        }
    }

    @Override
    public void bindWxSuccess(final RespLoginEntity respLoginEntity) {
        // Without a share target holding both an app id and a path, nothing is done, not even the
        // user info refresh.
        if (null == shareEntity || TextUtils.isEmpty(shareEntity.getAppid()) || TextUtils.isEmpty(shareEntity.getPath())) {
            return;
        }

        mPresenter.getUserInfo();
        // The path uses the unionid from this bind response rather than the one in GlobalSetting,
        // which the user info request may not have updated yet.
        if (null != respLoginEntity && !TextUtils.isEmpty(respLoginEntity.getUnionid())) {
            String path = FDUtil.getMiniProgramPath(shareEntity.getPath(), respLoginEntity.getUnionid());
            WxUtils.getInstance().shareToMiniProgram(shareEntity.getTitle(), shareEntity.getAppid(), shareEntity.getShare_image(),
                    path, WxUtils.MINI_TYPE_RELEASE, "");
        }
    }

    @Override
    public void bindWxFail(ApiException e) {
        // Only code 621 gives feedback, and only when the message parses. Every other failure is
        // silent.
        RespMsgEntity msgEntity = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);
        int failType = e.getCode();
        switch (failType) {
            case 621:
                if (null != msgEntity) {
                    ToastUtil.showToast(msgEntity.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onShareSuccess(RespMsgEntity respMsgEntity) {


    }

    /**
     * The title and the success flag come from the presenter's check over the whole result list.
     * The positive button opens MainActivity and posts the events that switch to and refresh the
     * training plan tab. Closing reloads this class and refreshes the plan.
     */
    private void courseResultDialog(final BatchResultParentEntity listEntity) {
        //检测当前课程是否已报名,如果已经报名属于成功
        boolean isSignUp = mPresenter.getSuccessStatus(listEntity.getResult());
        ApplyResultDialog.DialogClickListener listener = new ApplyResultDialog.DialogClickListener() {
            @Override
            public void onPositive(View view) {
                startActivity(new Intent(getContext(), MainActivity.class));
                FDEventBus.postEvent("fd_action_to_tab_training_plan");  //切换到训练计划
                FDEventBus.postEvent("fd_action_refresh_training_plan");
            }

            @Override
            public void onImageClose(View view) {
                if (null != mdetailEntity) {
                    mPresenter.queryFitnessInfo(mdetailEntity.getTch_schedule_id());
                }
                FDEventBus.postEvent("fd_action_refresh_training_plan");
            }

            @Override
            public void onInvestFriend() {
                // Shares straight away when the stored user has a unionid. Otherwise it starts
                // WeChat auth, limited by FDUtil.notFastClick, and the share finishes in
                // bindWxSuccess. The analytics event fires on every tap, with id 0 when no details
                // are loaded.
                SharePogramEntity shareEntity = listEntity.getShare();
                if (null != shareEntity && !TextUtils.isEmpty(shareEntity.getAppid()) && !TextUtils.isEmpty(shareEntity.getPath())) {
                    UserEntity userEntity = GlobalSetting.getUserInfo();
                    if (null != userEntity && !TextUtils.isEmpty(userEntity.getUnionid())) {
                        String path = FDUtil.getMiniProgramPath(shareEntity.getPath(), userEntity.getUnionid());
                        WxUtils.getInstance().shareToMiniProgram(shareEntity.getTitle(), shareEntity.getAppid(), shareEntity.getShare_image(),
                                path, WxUtils.MINI_TYPE_RELEASE, "");
                    } else {
                        if (FDUtil.notFastClick()) {
                            WxUtils.getInstance().auth("fd_action_wx_auth_fitness_share_course");
                        }
                    }
                }
                AnalyticsUtils.onInviteTeam(FitnessDetailActivity.this, null != mdetailEntity ? mdetailEntity.getTch_schedule_id() : 0, TAG);
            }
        };
        new ApplyResultDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle(getString(isSignUp ? R.string.sign_success : R.string.sign_fail))
                .setListEntity(listEntity)
                .setIsSuccess(isSignUp)
                .setmClickListener(listener)
                .build()
                .show();
    }

    /**
     * The agreement dialog cannot be dismissed by back or by an outside tap. Confirming ticks the
     * purchase dialog's checkbox only when that dialog is showing.
     */
    private void showAgreementDialog(String agreement) {
        DialogBtnClickListener listener = new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                if (null != buyCourseDialog && buyCourseDialog.isShowing()) {
                    buyCourseDialog.changeCheckBox();
                }
            }

            @Override
            public void onNavigate(View view) {

            }
        };
        new AgreementConfirmDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle(getString(R.string.fitness_agreement_title))
                .setPositive(getString(R.string.fitness_agreement_btn))
                .setTipMain(agreement)
                .setCancelable(false)
                .setmClickListener(listener)
                .build()
                .show();
    }

    /**
     * The recharge button posts the pay-route event. The cancel button only closes the dialog.
     */
    private void coinsNotEnough() {
        DialogBtnClickListener listener = new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                FDEventBus.postEvent("fd_action_to_pay_other_route");
            }

            @Override
            public void onNavigate(View view) {

            }
        };

        new AppointErrorBeanNotEnoughDialog.AppointErrorDialogBuilder()
                .setContext(getContext())
                .setTitle(getString(R.string.bean_not_enough))
                .setTipDesc(getString(R.string.bean_not_enough_desc))
                .setNavigate(getString(R.string.cancle))
                .setPositive(getString(R.string.chongzhi))
                .setmClickListener(listener)
                .build()
                .show();
    }

    /**
     * Unregisters from the bus and drops the pending collapse, so no event or runnable reaches a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FDEventBus.unRegister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitness_info;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Routed through returnBack, so a system back press also hands back the status.
     */
    @Override
    public void onBackPressed() {
        returnBack();
    }

    /**
     * Always finishes with result code 11024 and the current status under COURSE_STATUS. A caller
     * therefore sees 3 after a successful sign-up even if the details were not reloaded.
     */
    private void returnBack() {
        Intent intent = new Intent();
        intent.putExtra(COURSE_STATUS, status);
        setResult(11024, intent);
        finish();
    }

    /**
     * A single-button dialog whose listener is null, so the button only closes it.
     */
    private void systemError(String tip) {
        new AppointCommonDialog.AppointErrorDialogBuilder()
                .setContext(getContext())
                .setTitle(getString(R.string.sorry))
                .setTipDesc(tip)
                .setPositive(getString(R.string.know))
                .setmClickListener(null)
                .build()
                .show();
    }

    //分享到微信
    @Override
    public void showShareDialog(ShareEntity shareEntity, FitnessDetailEntity fitnessDetailEntity, int shareType) {
        // Each text falls back to an empty string when no share entity is given. The image falls
        // back to the course cover when the share entity has no cover image.
        String url = shareEntity != null ? shareEntity.getShare_url() : "";
        String title = shareEntity != null ? shareEntity.getTitle() : "";
        String desc = shareEntity != null ? shareEntity.getDesc() : "";
        String imgUrl = shareEntity != null && !TextUtils.isEmpty(shareEntity.getCover_image())
                ? shareEntity.getCover_image() : fitnessDetailEntity.getCover_img();
        // Both buttons mark the share as started here, so the later success event triggers
        // shareToWx. They differ only in the share type, 1 or 0.
        new ShareDialog(FitnessDetailActivity.this, new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                shareFromFitnessDetail = true;
                mShareType = 1;
                WxUtils.getInstance().shareUrlToWx(url, title, desc, imgUrl, mShareType);
            }

            @Override
            public void onNavigate(View view) {
                shareFromFitnessDetail = true;
                mShareType = 0;
                WxUtils.getInstance().shareUrlToWx(url, title, desc, imgUrl, mShareType);
            }
        }, shareType).show();
    }

    //取消课程Dialog
    private void cancelCourseDialog(final int stu_schedule_id) {
        // Confirming sends the cancel request. On success, cancelCourseSuccess reloads the
        // details, and the other button just closes the dialog.
        DialogBtnClickListener listener = new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                mPresenter.getCancelCourse(stu_schedule_id);

            }

            @Override
            public void onNavigate(View view) {

            }
        };
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle(getString(R.string.fitness_toast))
                .setTipMain(getString(R.string.fitness_cancel_course))
                .setPositive(getString(R.string.fitness_confirm))
                .setNavigate(getString(R.string.fitness_cancel))
                .setmClickListener(listener)
                .build()
                .show();
    }

    @Override
    public void showMiniShareInfo(SharePogramEntity shareEntity) {
        // Stored before the checks, so that bindWxSuccess can finish the share with this target
        // after a WeChat auth.
        this.shareEntity = shareEntity;
        if (null == this.shareEntity || TextUtils.isEmpty(this.shareEntity.getAppid()) || TextUtils.isEmpty(this.shareEntity.getPath())) {
            return;
        }

        UserEntity userEntity = GlobalSetting.getUserInfo();
        // A known unionid shares at once. Otherwise it starts WeChat auth, limited by
        // notFastClick, whose result returns through onMessageEvent.
        if (null != userEntity && !TextUtils.isEmpty(userEntity.getUnionid())) {
            String path = FDUtil.getMiniProgramPath(this.shareEntity.getPath(), userEntity.getUnionid());
            WxUtils.getInstance().shareToMiniProgram(this.shareEntity.getTitle(), this.shareEntity.getAppid(), this.shareEntity.getShare_image(),
                    path, WxUtils.MINI_TYPE_RELEASE, "");
        } else {
            if (FDUtil.notFastClick()) {
                WxUtils.getInstance().auth("fd_action_wx_auth_fitness_share_course");
            }
        }
    }

    @Override
    protected void onResume() {
        // Starts the analytics page under TAG after the base resume.
        super.onResume();
        Analytics.onResume(this);
        Analytics.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        // Ends the analytics page before the base pause, the reverse of the order in onResume.
        Analytics.onPageEnd(TAG);
        Analytics.onPause(this);
        super.onPause();
    }
}
