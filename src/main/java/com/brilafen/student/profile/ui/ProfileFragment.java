/*
 * Shows the student's profile screen: avatar, name, grade, bead and gold counts, and a set of
 * entries that either start activities or post string actions on FDEventBus for other screens to
 * handle. Data goes from ProfilePrensenter back into the IView callbacks such as showProfileInfo,
 * showRedTotalPack, enterStatus and onGiveResult, which fill the views. initPageData runs once at
 * setup and again on each pull-to-refresh. The fragment receives bus events from initView until
 * onDestroyView. Room entries go through requestPermission, which passes through PermissionAspect
 * before the presenter is asked for the enter status.
 */
package com.brilafen.student.profile.ui;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.profile.entity.AccountEntity;
import com.brilafen.student.profile.entity.RedPackTotalEntity;
import com.brilafen.student.profile.entity.RespGivenCoinEntity;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.entity.ShareEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.presenter.ProfilePrensenter;
import com.brilafen.student.profile.presenter.contact.ProfileContact;
import com.brilafen.student.room.entity.EnterStatusEntity;
import com.brilafen.student.room.ui.EnterMethodActivity;
import com.brilafen.student.room.ui.EnterStatusActivity;
import com.brilafen.student.shop.bean.GoldTotalBean;
import com.brilafen.student.shop.bean.SignAdClothesBean;
import com.brilafen.student.shop.bean.SignInfoBean;
import com.brilafen.student.shop.ui.ShopActivity;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.PermissionDialogUtils;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.util.glide.CircleWithBoarder;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.DoubleConfirmDialog;
import com.brilafen.student.view.dialog.GivenDialog;
import com.brilafen.student.view.dialog.SignDialog;
import com.brilafen.student.wxapi.WxUtils;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class ProfileFragment extends RxBaseFragment<ProfilePrensenter> implements ProfileContact.IView {
    /**
     * Holds the NeedPermission annotation of requestPermission. It is read by reflection on the
     * first call and reused on later calls.
     */
    private static Annotation requestPermissionAnnotation;
    /**
     * Static join-point description of requestPermission. It is built once in the static
     * initializer and used to create a fresh JoinPoint on each call.
     */
    private static JoinPoint.StaticPart requestPermissionJoinPoint;

    static {
        initJoinPoints();
    }

    private final String TAG = "我的";
    @BindView(R.id.img_profile_photo)
    ImageView imgProfilePhoto;
    @BindView(R.id.iv_chose_head)
    ImageView ivChoseHead;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_profile_grade)
    LinearLayout llProfileGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.fl_about_us) FrameLayout flAboutUs;
    @BindView(R.id.user_iv_bg_head)
    ImageView ivBgHead;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_tiyan)
    FrameLayout flTiyan;

    @BindView(R.id.tv_dou_count) TextView tvDouCount;
    @BindView(R.id.tv_gold_count)
    TextView tvGoldCount;
    @BindView(R.id.fl_debug)
    FrameLayout flDebug;
    @BindView(R.id.fl_dou_buy_course)
    FrameLayout flDouBuyCourse;
    @BindView(R.id.fl_screen_tips) FrameLayout flScreenTips;
    @BindView(R.id.fl_product) FrameLayout flProduct;
    @BindView(R.id.ibtn_given)
    ImageButton ibtnGiven;
    private SignDialog signDialog;
    private int page = 1;
    private int page_size = 10;
    private GoldTotalBean totalBean;
    /**
     * Course and coin amounts chosen in GivenDialog. They are stored only when WeChat
     * authorization has to come first, so that bindWxSuccess can send the gift afterwards.
     */
    private int courses;
    private int coins;

    public ProfileFragment() {
    }

    // 为 requestPermission 的权限切面准备连接点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("ProfileFragment.java", ProfileFragment.class);
        requestPermissionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestPermission", "com.brilafen.student.profile.ui.ProfileFragment",
                        "com.brilafen.student.course.entity.PrepareCourseEntity", "courseEntity", "", "void"), 279);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void initView(View view) {

        // Registered here and unregistered in onDestroyView, so bus events reach the fragment only
        // while its view exists.
        FDEventBus.register(this);

        // Shows the app version as a toast. Returning false leaves the long press unconsumed, so
        // Android still delivers the normal click on release.
        btnLogout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ToastUtil.showToast(SystemUtil.getAppVersion(getActivity()));
                return false;
            }
        });

        Glide.with(getActivity())
                .load(R.mipmap.ic_profile_title_bg)
                .into(ivBgHead);
        
    }

    @Override
    protected void init() {
        // Each pull reloads the page data. showProfileInfo stops the refresh animation when the
        // result arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initPageData();
            }
        });

        initPageData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FDEventBus.unRegister(this);
    }

    /**
     * A logged-in user is fetched from the server through getUserInfo; otherwise the presenter's
     * showProfileInfo is used instead. The annual-report entry is shown only when the stored
     * pop_annual_report flag is true, and it stays hidden when the flag is missing.
     */
    private void initPageData() {

        if (GlobalSetting.isUserLogin()) {
            mPresenter.getUserInfo();
        } else {
            mPresenter.showProfileInfo();
        }
        boolean status = GlobalSetting.getBoolean("pop_annual_report", false);
        if(status){
            flProduct.setVisibility(View.VISIBLE);
        }else{
            flProduct.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String result) {
        ToastUtil.showToast(result);
    }

    @Override
    public void showProfileInfo(UserEntity entity) {
        // Stops the spinner for both the first load and a pull-to-refresh.
        refreshLayout.finishRefresh();

        // A null entity stands for the logged-out state, and each branch below depends on it.
        boolean unLogin = entity == null;
        Glide.with(getActivity())
                .load(unLogin ? R.mipmap.ic_photo : entity.getAvatar())
                .transform(new CircleWithBoarder(getActivity(),1,getResources().getColor(R.color.color_ffffff)))
                .placeholder(R.mipmap.ic_photo).into(imgProfilePhoto);
        // When entity is null the name shows the not-logged-in label. When logged in with an empty
        // name it falls back to the nickname string.
        String name = unLogin ? getString(R.string.un_login) : TextUtils.isEmpty(entity.getName()) ? getString(R.string.nickname) : entity.getName();
        tvUserName.setText(name);

        ivChoseHead.setVisibility(unLogin ? View.GONE : View.VISIBLE);// 未登录不显示编辑

        if (unLogin) {
            tvDouCount.setText("0");
            tvGoldCount.setText("0");
        } else {
            // Without account info both counts read 0. With it, only the bead count is set here.
            // getRedTotalPack runs in both cases, and its showRedTotalPack callback then sets the
            // gold count.
            AccountEntity account_info = entity.getAccount_info();
            if (account_info == null) {
                tvDouCount.setText("0");
                tvGoldCount.setText("0");
            } else {
                tvDouCount.setText(String.valueOf(mPresenter.getDouCount(account_info)));
            }
            mPresenter.getRedTotalPack();
        }

        btnLogout.setVisibility(unLogin ? View.GONE : View.VISIBLE);
        //已登录且学员状态不为2时刷新首页预约
        if (!unLogin&&entity.getStu_status()!=2) {
            FDEventBus.postEvent("fd_action_refresh_home_appointment");
        }

        if (!unLogin) {
            int gradeNum = entity.getGrade() / 10;//转换星等级数，不管等级数里面是否有小等级
            // Integer division keeps only the tens digit, so grade 35 gives star level 3, while
            // getSmallGrade still receives the full 35.
            llProfileGrade.setBackgroundResource(FDUtil.getProfileGradeBg(gradeNum));
            tvGrade.setText(FDUtil.getGradeString(gradeNum, FDUtil.getSmallGrade(entity.getGrade())));
        }
    }

    @Override
    public void showExperienceError(ApiException apiException) {
        Toast.makeText(getActivity(), apiException.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void enterStatus(EnterStatusEntity enterStatusEntity,PrepareCourseEntity courseEntity) {
        // Status 1 opens EnterStatusActivity with both the status and the course. Any other status
        // opens EnterMethodActivity with only the course.
        if (enterStatusEntity.getStatus() == 1) {
            Intent enterStatus = new Intent(getActivity(), EnterStatusActivity.class);
            enterStatus.putExtra("room_enter_status_params", enterStatusEntity);
            enterStatus.putExtra("room_enter_course_params", courseEntity);
            getActivity().startActivity(enterStatus);
        } else {
            Intent entryWay = new Intent(getActivity(), EnterMethodActivity.class);
            entryWay.putExtra("room_course_params", courseEntity);
            getActivity().startActivity(entryWay);
        }
    }

    @Override
    public void rpGoldTotalSuccess(GoldTotalBean data) {
        totalBean = data;
    }

    /**
     * Body of requestPermission that runs once the permission advice lets the call proceed. It is
     * static and takes the fragment as a parameter so that RequestPermissionClosure can call it.
     */
    static final void requestPermissionBody(ProfileFragment fragment, PrepareCourseEntity courseEntity,
            JoinPoint joinPoint) {
        fragment.mPresenter.getEnterStatus(courseEntity);
    }

    // 交给 PermissionAspect 申请权限，授权后执行 requestPermissionBody
    @NeedPermission(requestCode = 101, value = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN})
    public void requestPermission(PrepareCourseEntity courseEntity) {
        // Builds a JoinPoint for this call and packs the fragment, course and join point into a
        // RequestPermissionClosure. It then hands the closure and the NeedPermission annotation to
        // PermissionAspect's around advice, which decides whether the closure runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(requestPermissionJoinPoint, this, this, courseEntity);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] state = {this, courseEntity, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new RequestPermissionClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = requestPermissionAnnotation;
            // The reflective lookup happens only while the static cache is empty; later calls
            // reuse the stored annotation.
            if (annotation == null) {
                annotation = ProfileFragment.class.getDeclaredMethod("requestPermission", PrepareCourseEntity.class)
                        .getAnnotation(NeedPermission.class);
                requestPermissionAnnotation = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @PermissionCanceled
    public void cancelPermission() {
        //取消权限的操作
    }

    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        // Passes the denial details and the activity to PermissionDialogUtils, which shows a
        // dialog.
        PermissionDialogUtils.ShowPermissionDialog(denyBean, getActivity());
    }

    /**
     * Logout runs only when the dialog built by showDialog is confirmed. Cancelling does nothing.
     */
    private DialogBtnClickListener mLogoutConfirmListener = new DialogBtnClickListener() {
        @Override
        public void onPositive(View v) {
            mPresenter.logout();
        }

        @Override
        public void onNavigate(View v) {

        }
    };

    private void showDialog() {
        new DoubleConfirmDialog
                .DConfirmBuilder()
                .setContext(getActivity())
                .setTitle(getString(R.string.logout_label))
                .setPositive(getString(R.string.commit))
                .setNavigate(getString(R.string.cancle))
                .setTipDesc(getString(R.string.logout_lable_tips))
                .setmClickListener(mLogoutConfirmListener).build().show();
    }

    @Override
    public void logoutSuccess() {
        // Posts the login action first and then closes the hosting activity.
        FDEventBus.postEvent("fd_action_login");
        getActivity().finish();
    }

    @Override
    public void rpSignInfoSuccess(SignInfoBean data) {
        signDialog.show();
        signDialog.setSignInfoBean(data);
    }

    @Override
    public void rpChangeSignSuccess() {
        //换签到装扮成功，刷新签到信息
        mPresenter.querySignInfo();
    }

    @Override
    public void rpClothesListSuccess(SignAdClothesBean data) {
        signDialog.setCloseAdapter(data);
    }

    @Override
    public void showRedTotalPack(RedPackTotalEntity data) {
        // The award value goes through FDUtil.changeF2Y before it is shown as the gold count.
        tvGoldCount.setText(FDUtil.changeF2Y(data.getAward()));
    }

    /**
     * Runs on the main thread. fd_refresh_user_info fetches the user again, and fd_logout_success
     * redraws the logged-out state. fd_action_wx_auth_given binds WeChat with the openid carried
     * in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity event) {
        if (event.getAction().equals("fd_refresh_user_info")) {
            mPresenter.getUserInfo();
        }else if (event.getAction().equals("fd_logout_success")) {
            mPresenter.showProfileInfo();
        }else if(event.getAction().equals("fd_action_wx_auth_given")){
            // Only a resumed fragment binds the returned openid; while paused the event is
            // dropped.
            if(!isResumed()) {
                return;
            }
            String openid = event.getStrValue();
            mPresenter.bindWx(openid);
        }
    }

    @OnClick({R.id.btn_logout, R.id.img_profile_photo, R.id.iv_chose_head, R.id.fl_about_us, R.id.ll_gold
            , R.id.ll_dou, R.id.fl_shop, R.id.tv_user_name, R.id.ll_profile_grade
            , R.id.fl_tiyan, R.id.fl_debug, R.id.fl_dou_buy_course, R.id.fl_collection, R.id.fl_screen_tips, R.id.fl_product,R.id.ibtn_given})
    public void onViewClicked(View view) {
        // Entries that need a login check FDUtil.isLogin and post fd_action_login when it fails.
        // The others post bus actions or start activities directly.
        switch (view.getId()) {
            case R.id.btn_logout:
                showDialog();
                break;
            // Tapping either the photo or the edit icon only posts fd_action_finish_profile.
            case R.id.img_profile_photo:
            case R.id.iv_chose_head:
                FDEventBus.postEvent("fd_action_finish_profile");
                break;
            case R.id.fl_about_us:
                getActivity().startActivity(new Intent(getActivity(), LocalWebActivity.class));
                break;
            case R.id.ll_gold:

                // 判断是否登录，如果未登录必须跳转登录
                if (FDUtil.isLogin()) {
                    FDEventBus.postEvent("fd_action_to_grade_activity");
                } else {
                    FDEventBus.postEvent("fd_action_login");
                }
                break;
            case R.id.ll_dou:
                FDEventBus.postEvent("fd_action_bead_page");
                break;
            case R.id.fl_shop:
                // 判断是否登录，如果未登录必须跳转登录
                if (FDUtil.isLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), ShopActivity.class));
                    AnalyticsUtils.onShopInByMe(getActivity());
                    AnalyticsUtils.onShopIndex(getActivity());
                } else {
                    FDEventBus.postEvent("fd_action_login");
                }
                break;

            case R.id.tv_user_name:
            case R.id.ll_profile_grade:// 跳转等级页
                // 判断是否登录，如果未登录必须跳转登录
                if (FDUtil.isLogin()) {
                    FDEventBus.postEvent("fd_action_to_grade_activity");
                } else {
                    FDEventBus.postEvent("fd_action_login");
                }
                break;
            case R.id.fl_screen_tips:
                FDEventBus.postEvent("fd_main_to_guide", "fd_guide");
                break;
            case R.id.fl_tiyan:

                // fl_tiyan uses schedule id -1 and fl_debug below uses -2. Both reach the
                // presenter only through requestPermission.
                PrepareCourseEntity tiyan = new PrepareCourseEntity();
                tiyan.setTch_schedule_id(-1);
                requestPermission(tiyan);
                break;
            case R.id.fl_debug:
                if (FDUtil.isLogin()) {
                    PrepareCourseEntity debug = new PrepareCourseEntity();
                    debug.setTch_schedule_id(-2);
                    requestPermission(debug);
                } else {
                    FDEventBus.postEvent("fd_action_login");
                }

                break;
            case R.id.fl_dou_buy_course:
                FDEventBus.postEvent("fd_to_manager_course");
                break;

            case R.id.fl_collection:
                FDEventBus.postEvent("fd_action_to_collection_page");
                break;

            case R.id.fl_product:
                if (FDUtil.isLogin()) {
                    startActivity(new Intent(getActivity(), AnnualReportActivity.class));
                } else {
                    FDEventBus.postEvent("fd_action_login");
                }
                break;
            case R.id.ibtn_given:
                // With a union id the gift is sent right away. Otherwise the amounts are saved and
                // WeChat authorization starts; its result comes back as fd_action_wx_auth_given
                // and leads to bindWxSuccess.
                new GivenDialog(getActivity(), new GivenDialog.OnGivenListener() {
                    @Override
                    public void onGive(int courses, int coins) {
                        if(mPresenter.hasUnionId()) {
                            mPresenter.givenCoins(courses,coins);
                        }else{
                            ProfileFragment.this.courses = courses;
                            ProfileFragment.this.coins = coins;
                            WxUtils.getInstance().auth("fd_action_wx_auth_given");
                        }
                    }
                })
                .show();
                // Logged when the dialog opens, not when a gift is sent.
                AnalyticsUtils.onFreeGivenCoins(getActivity());
                break;
        }
    }

    @Override
    public void onResume() {
        // Page timing uses TAG as the page name. It starts on resume and ends on pause.
        Analytics.onPageStart(TAG);
        super.onResume();
    }

    @Override
    public void onPause() {
        Analytics.onPageEnd(TAG);
        super.onPause();
    }

    @Override
    public void onGiveResult(RespGivenCoinEntity entity) {
        // Only a response that carries share info opens the mini-program share and fetches the
        // user again to refresh the counts. Any other response does nothing.
        if(entity!=null && entity.getShare_info()!=null) {
            ShareEntity shareEntity = entity.getShare_info();
            WxUtils.getInstance().shareToMiniProgram(shareEntity.getTitle(),shareEntity.getAppid(),shareEntity.getShare_image(),shareEntity.getPath(),WxUtils.MINI_TYPE_RELEASE,"");
            //刷新豆，金币
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void bindWxSuccess(RespLoginEntity entity) {
        // Sends the gift saved before authorization, but only when both amounts are nonzero.
        if(this.courses!=0 && this.coins!=0){
            mPresenter.givenCoins(this.courses,this.coins);
        }
    }

    /**
     * Casting to the type parameter T lets a checked Throwable leave without being declared. The
     * method never returns; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
