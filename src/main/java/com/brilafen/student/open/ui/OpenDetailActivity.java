/*
 * Shows one open course by the id passed in the intent and lets the user sign up for it, share it,
 * enter its live room or play recorded and demo videos. init asks the presenter for the course,
 * and the presenter answers through showDetail, signSuccess, showShareDialog, getOpenLiveParams
 * and showHistoryVideo. showDetail stores the loaded course in openDetailEntity, which the click
 * handlers and the share event handler read afterwards. Share, sign-up and enter-room need a
 * logged-in user; otherwise a login event is posted and the page reloads on the next onResume. The
 * title bar fades in as the page scrolls past the cover image.
 */
package com.brilafen.student.open.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.open.adapter.OpenDetailDateAdapter;
import com.brilafen.student.open.adapter.OpenDetailPhotoAdapter;
import com.brilafen.student.open.contract.OpenDetailContract;
import com.brilafen.student.open.entity.HistoryVideoUrlEntity;
import com.brilafen.student.open.entity.OpenDetailEntity;
import com.brilafen.student.open.entity.OpenDetailTimeEntity;
import com.brilafen.student.open.entity.OpenLiveEntity;
import com.brilafen.student.open.presenter.OpenDetailPresenter;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.util.glide.CircleWithBoarder;
import com.brilafen.student.view.ObservableScrollView;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.ShareDialog;
import com.brilafen.student.wxapi.WxUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenDetailActivity extends RxBaseActivity<OpenDetailPresenter> implements OpenDetailContract.View, ObservableScrollView.OnObservableScrollViewListener {
    /**
     * Intent extra key for the course id; init reads it with -1 as the default when the extra is
     * missing.
     */
    public static final String ACTION_COURSE_ID = "course_id";
    /**
     * Page name given to the analytics page start and end calls in onResume and onPause.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Placeholder entry put into the avatar list in place of a real image URL, at index 4 when
     * there are more than six avatars.
     */
    public static final String ACTION_ADD_DEFAULT_PHOTO = "more";
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.iv_open_image)
    ImageView ivOpenImage;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_join_num)
    TextView tvJoinNum;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_label)
    TextView tvTeacherLabel;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.ll_price_view)
    LinearLayout llPriceView;
    @BindView(R.id.btn_status)
    Button btnStatus;
    @BindView(R.id.btn_enter_room)
    Button btnEnterRoom;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_teachername)
    LinearLayout llTeachername;
    @BindView(R.id.sv_obscrollView)
    ObservableScrollView mObservableScrollView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_btn_click)
    RelativeLayout rlBtnClick;
    private OpenDetailPhotoAdapter mPhotoAdapter;
    /**
     * Share type passed to getWxShareInfo and to WxUtils; the two share dialog buttons set it to 1
     * or 0 before sharing.
     */
    private int mShareType = 0;
    /**
     * Set only when a share is started from this page's dialog, so the event handler ignores
     * share-success events caused by other screens.
     */
    private boolean shareFromOpenDetail = false;
    /**
     * Set when an action needed a login, so onResume fetches the course again after the user
     * returns from logging in.
     */
    private boolean isRefreshData = false;

    private int courseId;
    /**
     * Null until showDetail receives a non-null course; handlers that read it check for null,
     * except the share event and share button paths.
     */
    private OpenDetailEntity openDetailEntity;
    private OpenDetailDateAdapter dateAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_open_detail;
    }

    /**
     * Receives bus events on the main thread. On the share-success action it reports the share to
     * the presenter with the course id, name and chosen type, then clears the flag so one share is
     * reported once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity entity) {
        if (entity.getAction().equals("fd_action_share_wx_success")) {
            if (!shareFromOpenDetail) return;
            mPresenter.shareToWx(openDetailEntity.getCourse_id(), openDetailEntity.getCourse_name(), mShareType);
            shareFromOpenDetail = false;
        }
    }

    /**
     * Registers with the event bus, which onDestroy undoes, then sets up the two lists and starts
     * loading the course.
     */
    @Override
    protected void init() {
        //注册EventBus
        FDEventBus.register(this);
        courseId = getIntent().getIntExtra(ACTION_COURSE_ID, -1);
        // mHeight is only known after the first layout, so the scroll listener is attached from
        // inside this callback. This keeps scroll events from arriving while mHeight is still 0.
        ViewTreeObserver viewTreeObserver = ivOpenImage.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first call, because the heights only need measuring once.
                    ivOpenImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Scroll distance over which the title bar fades in. Example: a 600 px cover
                    // image and a 150 px title bar give mHeight 450.
                    mHeight = ivOpenImage.getHeight() - llTitle.getHeight();
                    mObservableScrollView.setOnObservableScrollViewListener(OpenDetailActivity.this);
                }
            });
        }
        // A grid with span count 1 in horizontal orientation lays the schedule dates out as one
        // horizontal row.
        rvList.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        dateAdapter = new OpenDetailDateAdapter(R.layout.item_open_detail_date);
        rvList.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener(onItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mPhotoAdapter = new OpenDetailPhotoAdapter(R.layout.item_open_photo);
        recyclerView.setAdapter(mPhotoAdapter);
        // Gives every avatar except the last a right offset of -25 px, so each one overlaps the
        // next by 25 px.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == mPhotoAdapter.getItemCount() - 1) {
                } else {
                    outRect.right = -25;
                }
            }
        });
        getDetailInfo();
    }

    /**
     * Type 0 is a sign-up from the status button and shows a toast. Type 1 comes from the
     * enter-room button and is silent. Either way the presenter adjusts the avatar list, the join
     * count is shown as the loaded count plus one, and the button switches to its signed-up look.
     */
    @Override
    public void signSuccess(RespMsgEntity respMsgEntity, int type) {
        if (type == 0)
            ToastUtil.showToast("报名成功");
        GlobalSetting.getUserInfo().getAvatar();
        List<String> userList = mPhotoAdapter.getData();
        mPresenter.moveData(userList, ACTION_ADD_DEFAULT_PHOTO);
        mPhotoAdapter.setNewData(userList);
        tvJoinNum.setText(getString(R.string.open_join_num, openDetailEntity.getStu_num() + 1));
        // Passing 1 as is_order gives the begin text, grey background and a non-clickable button.
        changeBtnStatus(openDetailEntity.getStatus(), 1);
    }

    /**
     * Opens the live room with both the live parameters and the loaded course; a null result does
     * nothing.
     */
    @Override
    public void getOpenLiveParams(OpenLiveEntity liveEntity) {
        if (liveEntity != null) {
            Intent intent = new Intent(this, OpenRoomActivity.class);
            intent.putExtra("action_live", liveEntity);
            intent.putExtra("action_detail", openDetailEntity);
            startActivity(intent);
        }
    }


    @Override
    public void onShareSuccess(RespMsgEntity respMsgEntity) {

    }

    /**
     * Title, description and URL fall back to empty strings when there is no share info. The image
     * uses the share cover when it is non-empty, else the course cover image.
     */
    @Override
    public void showShareDialog(ShareEntity shareEntity, OpenDetailEntity openDetailEntity, int shareType) {
        final String url = shareEntity != null ? shareEntity.getShare_url() : "";
        final String title = shareEntity != null ? shareEntity.getTitle() : "";
        final String desc = shareEntity != null ? shareEntity.getDesc() : "";
        final String imgUrl = shareEntity != null && !TextUtils.isEmpty(shareEntity.getCover_image()) ? shareEntity.getCover_image() : openDetailEntity.getCover_img();
        ShareDialog shareDialog = new ShareDialog(this, new DialogBtnClickListener() {
            @Override
            public void onPositive(View v) {
                // The flag is set before the share call so the success event sent back through the
                // bus is reported for this course.
                shareFromOpenDetail = true;
                mShareType = 1;
                WxUtils.getInstance().shareUrlToWx(url, title, desc, imgUrl, mShareType);
            }

            @Override
            public void onNavigate(View v) {
                shareFromOpenDetail = true;
                mShareType = 0;
                WxUtils.getInstance().shareUrlToWx(url, title, desc, imgUrl, mShareType);

            }
        }, shareType);
        shareDialog.show();
        // The tips text is set after show().
        shareDialog.setTopTips(getString(R.string.open_share_tips));
    }

    /**
     * Plays the recording and logs an analytics event when the URL is non-empty; otherwise shows a
     * "no video" toast.
     */
    @Override
    public void showHistoryVideo(HistoryVideoUrlEntity historyVideoUrlEntity) {
        if (historyVideoUrlEntity != null && !TextUtils.isEmpty(historyVideoUrlEntity.getUrl())) {
            String videoUrl = historyVideoUrlEntity.getUrl();
            watchHistoryVideo(videoUrl);
            AnalyticsUtils.onOpenWacthBackVideoEnter(this, GlobalSetting.getUserInfo(), openDetailEntity);
        } else
            ToastUtil.showToast("暂无视频");
    }

    private void getDetailInfo() {
        mPresenter.getCourseDetail(courseId);
    }

    @Override
    public void showDetail(OpenDetailEntity openDetailEntity) {
        // A null course leaves the page and openDetailEntity unchanged.
        if (openDetailEntity != null) {
            this.openDetailEntity = openDetailEntity;
            Glide.with(this).load(openDetailEntity.getCover_img()).into(ivOpenImage);
            String title = openDetailEntity.getCourse_name();
            tvTopTitle.setText(title);
            tvItemTitle.setText(title);

            // Status 1 gets the upcoming label in dark text on white. Any other status gets the
            // live label in white on the accent colour.
            if (openDetailEntity.getStatus() == 1) {
                tvLabel.setText("即将开始");
                tvLabel.setTextColor(getResources().getColor(R.color.primaryBlack));
                tvLabel.setBackgroundResource(R.drawable.shape_radius2_white);
            } else {
                tvLabel.setText("正在直播");
                tvLabel.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvLabel.setBackgroundResource(R.drawable.shape_radius2_ff2c6d);
            }
            tvJoinNum.setText(getString(R.string.open_join_num, openDetailEntity.getStu_num()));
            tvTeacherName.setText(openDetailEntity.getTeacher_name());
            tvOldPrice.setText(getString(R.string.open_price, openDetailEntity.getOrigin_price()));
            tvNewPrice.setText(getString(R.string.open_price, openDetailEntity.getNow_price()));
            Glide.with(this).load(openDetailEntity.getTeacher_img()).transform(new CircleWithBoarder(this)).placeholder(R.mipmap.ic_photo_dark_defult).into(ivAvatar);
            tvIntroduce.setText(openDetailEntity.getTeacher_desc());
            tvContent.setText(Html.fromHtml(openDetailEntity.getCourse_desc()));
            // Lists over six avatars are cut to the first five, reversed, and given the
            // placeholder at index 4. Example: eight avatars a..h give [e, d, c, b, placeholder,
            // a]. Shorter lists are only reversed, in place.
            if (openDetailEntity.getUser_img_list() != null) {
                List<String> dataList;
                if (openDetailEntity.getUser_img_list().size() > 6) {
                    dataList = openDetailEntity.getUser_img_list().subList(0, 5);
                    Collections.reverse(dataList);
                    dataList.add(4, ACTION_ADD_DEFAULT_PHOTO);
                } else {
                    dataList = openDetailEntity.getUser_img_list();
                    Collections.reverse(dataList);
                }
                mPhotoAdapter.setNewData(dataList);
            }
            // The presenter picks the schedule entry to highlight. The list then scrolls so that
            // entry sits two slots from the start; a selection of 5 scrolls to position 3.
            if (openDetailEntity.getSchedule_list() != null) {
                dateAdapter.setNewData(openDetailEntity.getSchedule_list());
                int selectPosotion = mPresenter.getSelectPosotion(openDetailEntity.getSchedule_list());
                dateAdapter.setPositionSelect(selectPosotion);
                rvList.scrollToPosition(selectPosotion - 2);
            }
            // Status 2 hides the price and sign-up button and shows the enter-room button instead.
            llPriceView.setVisibility(openDetailEntity.getStatus() == 2 ? View.GONE : View.VISIBLE);
            btnStatus.setVisibility(openDetailEntity.getStatus() == 2 ? View.GONE : View.VISIBLE);
            btnEnterRoom.setVisibility(openDetailEntity.getStatus() == 2 ? View.VISIBLE : View.GONE);
            // is_order 0 means not yet signed up: sign text in the primary colour, pink
            // background, clickable. Any other value shows the begin text, grey and not clickable.
            btnStatus.setText(getString(openDetailEntity.getIs_order() == 0 ? R.string.open_sign : R.string.open_begin));
            btnStatus.setTextColor(openDetailEntity.getIs_order() == 0 ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.primaryBlack));
            btnStatus.setBackgroundResource(openDetailEntity.getIs_order() == 0 ? R.drawable.shape_ff2c6d_radius4 : R.drawable.shape_radius4_bdbdbd);
            btnStatus.setClickable(openDetailEntity.getIs_order() == 0);
            changeBtnStatus(openDetailEntity.getStatus(), openDetailEntity.getIs_order());
        }
    }

    /**
     * Applies the same visibility and button styling rules as showDetail from a status and order
     * flag, so signSuccess can restyle the button without reloading the course.
     */
    private void changeBtnStatus(int status, int is_order) {
        llPriceView.setVisibility(status == 2 ? View.GONE : View.VISIBLE);
        btnStatus.setVisibility(status == 2 ? View.GONE : View.VISIBLE);
        btnEnterRoom.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        btnStatus.setText(getString(is_order == 0 ? R.string.open_sign : R.string.open_begin));
        btnStatus.setTextColor(is_order == 0 ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.primaryBlack));
        btnStatus.setBackgroundResource(is_order == 0 ? R.drawable.shape_ff2c6d_radius4 : R.drawable.shape_radius4_bdbdbd);
        btnStatus.setClickable(is_order == 0);
    }

    private int mHeight;

    /**
     * Sets the title bar alpha from the vertical scroll offset t. At t ≤ 0 it is transparent.
     * Between 0 and mHeight it is proportional; with mHeight 450 and t 150 the alpha is 85. From
     * mHeight onward it is opaque and the top title appears.
     */
    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        if (t <= 0) {
            llTitle.setBackgroundColor(Color.argb((int) 0, 25, 25, 25));
            tvTopTitle.setVisibility(View.GONE);
        } else if (t > 0 && t < mHeight) {
            float scale = (float) t / mHeight;
            float alpha = (255 * scale);
            llTitle.setBackgroundColor(Color.argb((int) alpha, 25, 25, 25));
            tvTopTitle.setVisibility(View.GONE);
        } else {
            llTitle.setBackgroundColor(Color.argb(255, 25, 25, 25));
            tvTopTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the recording URL to the playback screen under the "open_video" key.
     */
    private void watchHistoryVideo(String url) {
        Intent intent = new Intent(this, OpenPlaybackActivity.class);
        intent.putExtra("open_video", url);
        startActivity(intent);
    }

    /**
     * Tapping a schedule date fetches its recorded video only when its status is 3; other dates do
     * nothing.
     */
    BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            OpenDetailTimeEntity entity = (OpenDetailTimeEntity) adapter.getItem(position);
            if (entity != null) {
                if (entity.getStatus() == 3)
                    mPresenter.getHistoryVideo(entity.getTch_schedule_id());
            }
        }
    };

    @OnClick({R.id.ibtn_back, R.id.rl_btn_click, R.id.btn_share, R.id.btn_status, R.id.btn_enter_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            // Plays the demo video with its height and width when the course has a non-empty demo
            // URL; otherwise shows a "no video" toast.
            case R.id.rl_btn_click:
                if (openDetailEntity != null && !TextUtils.isEmpty(openDetailEntity.getDemo())) {
                    Intent intent = new Intent(this, OpenVideoPlayActivity.class);
                    intent.putExtra("video_url", openDetailEntity.getDemo());
                    intent.putExtra("video_vheight", openDetailEntity.getDemo_h());
                    intent.putExtra("video_vwidth", openDetailEntity.getDemo_w());
                    startActivity(intent);
                    break;
                } else {
                    ToastUtil.showToast("暂无视频");
                }
                break;
            // Logged in: asks the presenter for share info, which leads to showShareDialog. Not
            // logged in: posts the login action and marks the page for reloading.
            case R.id.btn_share:
                if (GlobalSetting.isUserLogin()) {
                    mPresenter.getWxShareInfo(openDetailEntity, mShareType, this);
                } else {
                    FDEventBus.postEvent("fd_action_login");
                    isRefreshData = true;
                }
                break;
            // Signs up with type 0 so signSuccess shows the success toast.
            case R.id.btn_status:
                if (GlobalSetting.isUserLogin()) {
                    if (openDetailEntity != null)
                        mPresenter.signOpenCourse(openDetailEntity.getTch_schedule_id(), this, 0);
                } else {
                    FDEventBus.postEvent("fd_action_login");
                    isRefreshData = true;
                }
                break;
            // A user who has not signed up is first signed up silently with type 1. Live
            // parameters are then requested either way, and getOpenLiveParams opens the room.
            case R.id.btn_enter_room:
                if (GlobalSetting.isUserLogin()) {
                    if (openDetailEntity != null && openDetailEntity.getIs_order() == 0)
                        mPresenter.signOpenCourse(openDetailEntity.getTch_schedule_id(), this, 1);
                    if (openDetailEntity != null) {
                        mPresenter.getOpenLiveParams(openDetailEntity.getTch_schedule_id(), this);
                    }
                } else {
                    FDEventBus.postEvent("fd_action_login");
                    isRefreshData = true;
                }
                break;

        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }


    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * The reload only runs once a login was requested. The analytics resume and page-start calls
     * pair with the page-end and pause calls in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshData) {
            getDetailInfo();
        }
        Analytics.onResume(this);
        Analytics.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd(TAG);
        Analytics.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in init.
        super.onDestroy();
        //反注册EventBus
        FDEventBus.unRegister(this);
    }

}
