/*
 * Drives the training-plan screen. It shows the user's avatar, grade and weekly stats, the next
 * scheduled lesson with a start button, and two sectioned lists: a customised target plan and
 * personal plans. init() and pull-to-refresh both ask the presenter for the plan summary and the
 * plan lists, and the presenter answers through the show* callbacks. Tapping the start button
 * requests audio, camera and Bluetooth permissions, then asks the presenter for the room entry
 * status, and enterStatus opens one of two activities. Mini-program sharing stores the share info
 * first; if the user has no unionid, a WeChat auth event comes back through onEvent, then bindWx,
 * then bindWxSuccess, which reuses the stored share info.
 */
package com.brilafen.student.trainingplan.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.main.entity.SharePogramEntity;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.room.entity.EnterStatusEntity;
import com.brilafen.student.room.ui.EnterMethodActivity;
import com.brilafen.student.room.ui.EnterStatusActivity;
import com.brilafen.student.trainingplan.adapter.PersenalTrainingPlanAdapter;
import com.brilafen.student.trainingplan.adapter.TrainingPlanAdapter;
import com.brilafen.student.trainingplan.contract.TrainingPlanContract;
import com.brilafen.student.trainingplan.entity.AllPlanEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanParentEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanScheduleBean;
import com.brilafen.student.trainingplan.entity.TrainingPlanSection;
import com.brilafen.student.trainingplan.presenter.TrainingPlanPresenter;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.AnimatorUtil;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.PermissionDialogUtils;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.util.glide.CircleWithBoarder;
import com.brilafen.student.view.dialog.DeleteTrainingPlanDialog;
import com.brilafen.student.view.dialog.DoubleConfirmDialog;
import com.brilafen.student.view.dialog.NewPlanDialog;
import com.brilafen.student.view.dialog.NotifyDialog;
import com.brilafen.student.wxapi.WxUtils;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingPlanFragment extends RxBaseFragment<TrainingPlanPresenter> implements TrainingPlanContract.IView {

    private static final String TAG = TrainingPlanFragment.class.getSimpleName();
    /**
     * Static, so every instance of the fragment shares this handler; callbacks are removed by
     * runnable identity before re-posting, so repeated refreshes don't stack timers.
     */
    private static Handler mHandler = new Handler();
    @BindView(R.id.img_training_photo)
    ImageView imgTrainingPhoto;

    @BindView(R.id.tv_plan_hours)
    TextView tvPlanHours;
    @BindView(R.id.tv_week_ranking)
    TextView tvWeekRanking;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_kcal)
    TextView tvKcal;
    @BindView(R.id.ll_training_grade)
    LinearLayout llTrainingGrade;
    @BindView(R.id.ll_check_body_data)
    RelativeLayout llCheckBodyData;
    @BindView(R.id.ll_no_course)
    LinearLayout llNoCourse;
    @BindView(R.id.ll_has_data)
    LinearLayout llHasData;
    @BindView(R.id.ll_target_empty)
    LinearLayout llTargetEmpty;
    @BindView(R.id.iv_red_pack_logo)
    ImageView ivRedPackLogo;

    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_week_times)
    TextView tvWeekTimes;
    @BindView(R.id.tv_target_show)
    TextView tvTargetShow;

    @BindView(R.id.tv_training_plan_week_ranking)
    TextView tvTrainingPlanWeekRanking;
    @BindView(R.id.course_header_tv_date)
    TextView courseHeaderTvDate;
    @BindView(R.id.course_header_tv_teacher)
    TextView courseHeaderTvTeacher;
    @BindView(R.id.course_header_iv_head)
    ImageView courseHeaderIvHead;
    @BindView(R.id.course_header_tv_time)
    TextView courseHeaderTvTime;
    @BindView(R.id.course_header_tv_name)
    TextView courseHeaderTvName;
    @BindView(R.id.course_header_tv_level)
    TextView courseHeaderTvLevel;
    @BindView(R.id.course_header_iv_start)
    ImageView ivStart;
    @BindView(R.id.tv_course_status_word)
    TextView tvCourseStatusWord;
    @BindView(R.id.cl_layout)
    ConstraintLayout clLayout;
    @BindView(R.id.tv_to_buy_course)
    TextView tvToBuyCourse;
    @BindView(R.id.ll_week_ranking)
    RelativeLayout llWeekRanking;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_has_data_person)
    LinearLayout llHasDataPerson;
    @BindView(R.id.rv_personal_plan)
    RecyclerView rvPersonalPlan;
    @BindView(R.id.iv_invest_share)
    ImageView ivInvestShare;
    @BindView(R.id.ll_empty_person)
    LinearLayout llEmptyPerson;

    /**
     * Adapter for the customised target plan list; filled by showRxCustomPlanFillData.
     */
    private TrainingPlanAdapter adapter;
    /**
     * Latest plan summary, passed to RankingListActivity; it stays null until showTrainingPlan has
     * received non-null data.
     */
    private TrainingPlanParentEntity parentEntity;
    /**
     * Next scheduled lesson from the summary; the start button, the share icon and the share
     * analytics read it, and each of them checks for null first.
     */
    private TrainingPlanScheduleBean scheduleBean;
    /**
     * Adapter for personal plans; its data is also what deleteCourse and deletePlanSuccess
     * inspect.
     */
    private PersenalTrainingPlanAdapter adapterPerson;
    /**
     * Share info kept by showMiniShareInfo so bindWxSuccess can finish the share after WeChat
     * authorisation returns.
     */
    private SharePogramEntity shareEntity;
    private List<AllPlanEntity> totalList;
    /**
     * True while the share icon is expanded; the first tap expands it, and the second tap, while
     * it is expanded, actually fetches share info.
     */
    private boolean isExpand = false;

    /**
     * Receives bus events on the main thread. A refresh action replays pull-to-refresh, and an
     * auth action carries the WeChat code into bindWx, continuing the share flow started in
     * showMiniShareInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunicateEntity entity) {
        if (entity.getAction().equals("fd_action_refresh_training_plan")) {
            // autoRefresh fires onRefreshListener, so both presenter loads run again and the
            // spinner shows.
            refreshLayout.autoRefresh();
        } else if (entity.getAction().equals("fd_action_wx_auth_share_course")) {
            String code = entity.getStrValue();
            mPresenter.bindWx(code);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_plan;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole created lifetime.
        FDEventBus.register(this);
    }

    @Override
    protected void initView(View view) {
        // Cancels any pending collapse from an earlier view and resets isExpand, so a rebuilt view
        // starts with the share icon collapsed.
        mHandler.removeCallbacks(runnableAnimator);
        AnimatorUtil.alphaView(ivInvestShare).start();
        isExpand = false;

    }

    /**
     * Binds the user header, sets up both lists sharing one child-click listener, then starts the
     * two loads whose results arrive in showTrainingPlan and showPlans.
     */
    @Override
    protected void init() {
        UserEntity user = GlobalSetting.getUserInfo();
        if (user != null) {
            Glide.with(getActivity())
                    .load(user.getAvatar())
                    .transform(new CircleWithBoarder(getActivity()))
                    .placeholder(R.mipmap.ic_photo_dark_defult)
                    .into(imgTrainingPhoto);
            // The stored grade packs major and minor levels: integer division by 10 gives the
            // major level (e.g. 37 gives 3), while getSmallGrade receives the full value.
            int grade = user.getGrade() / 10;
            llTrainingGrade.setBackgroundResource(FDUtil.getProfileGradeBg(grade));
            String gradeString = FDUtil.getGradeString(grade, FDUtil.getSmallGrade(user.getGrade()));
            tvGrade.setText(gradeString);
        }
        tvToBuyCourse.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvToBuyCourse.getPaint().setAntiAlias(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both adapters start with null data and are filled later by the presenter callbacks.
        adapter = new TrainingPlanAdapter(R.layout.item_training_plan_content,
                R.layout.item_training_plan_head, null);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(onItemChildClickListener);

        rvPersonalPlan.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterPerson = new PersenalTrainingPlanAdapter(R.layout.item_training_plan_content_personal,
                R.layout.item_training_plan_head_personal, null);
        rvPersonalPlan.setAdapter(adapterPerson);
        adapterPerson.setOnItemChildClickListener(onItemChildClickListener);
        refreshLayout.setOnRefreshListener(onRefreshListener);
        mPresenter.getTrainingPlan();
        mPresenter.getAllPlanList();
    }

    /**
     * A null entity is ignored, leaving the previous data on screen. A lesson counts as present
     * only when the schedule is non-null and start_time is non-zero; the lesson card and the
     * no-course panel are shown on exactly opposite conditions.
     */
    @Override
    public void showTrainingPlan(TrainingPlanParentEntity entity) {
        if (entity == null) return;
        parentEntity = entity;
        tvMinute.setText(String.valueOf(entity.getDuration()));
        tvKcal.setText(String.valueOf(entity.getCalorie()));
        tvPlanHours.setText(String.valueOf(entity.getTimes()));
        // A rank of 0 is shown as the text "无" instead of the number.
        tvWeekRanking.setText(entity.getRank() == 0 ? "无" : String.valueOf(entity.getRank()));
        scheduleBean = entity.getSchedule();
        clLayout.setVisibility(scheduleBean != null && scheduleBean.getStart_time() != 0 ? View.VISIBLE : View.GONE);
        // The share icon additionally requires schedule_type 4.
        ivInvestShare.setVisibility(scheduleBean != null && scheduleBean.getStart_time() != 0 && scheduleBean.getSchedule_type() == 4 ?
                View.VISIBLE : View.GONE);
        llNoCourse.setVisibility(scheduleBean == null || scheduleBean.getStart_time() == 0 ? View.VISIBLE : View.GONE);
        if (scheduleBean == null || scheduleBean.getStart_time() == 0) {
            setTvCourseStatusWord(false);
        }
        if (scheduleBean != null && scheduleBean.getStart_time() != 0) {
            courseHeaderTvTeacher.setText(scheduleBean.getTch_name());
            Glide.with(getActivity())
                    .load(scheduleBean.getTch_img())
                    .transform(new CircleTransform(getActivity()))
                    .placeholder(R.mipmap.ic_photo)
                    .into(courseHeaderIvHead);
            courseHeaderTvTime.setText(CalendarUtil.getWeekHhMm(scheduleBean.getStart_time()));
            courseHeaderTvName.setText(scheduleBean.getCourse_name());
            courseHeaderTvLevel.setText(mPresenter.getLevel(scheduleBean.getLevel(), scheduleBean.getClass_type()));
            courseHeaderTvDate.setText(CalendarUtil.format(scheduleBean.getStart_time(), "yyyy-MM-dd"));
            // Any pending unlock from an earlier refresh is cancelled, and the button is reset to
            // its disabled look before the entry time is re-evaluated.
            mHandler.removeCallbacks(mIvToRoomRunnable);
            ivStart.setImageResource(R.mipmap.ic_course_hold_corner);
            ivStart.setEnabled(false);
            // If entry time is still ahead of server time, the button stays disabled and
            // mIvToRoomRunnable is posted after the presenter's computed delay to unlock it.
            // Otherwise it unlocks immediately. Comparing against server time keeps the device
            // clock out of the decision.
            if (scheduleBean.getEntry_time() > scheduleBean.getServer_time()) {
                setTvCourseStatusWord(false);
                mHandler.postDelayed(mIvToRoomRunnable, mPresenter.delayTime(scheduleBean.getEntry_time(), scheduleBean.getServer_time()));
            } else {
                ivStart.setEnabled(true);
                ivStart.setImageResource(R.mipmap.ic_course_start_corner);
                setTvCourseStatusWord(true);
            }
        }

    }

    /**
     * Ends the refresh spinner first, so both success and error paths (see showError) stop it. A
     * null target plan switches to the empty panel; the personal entity goes to the presenter even
     * when null, and the presenter reports back through showRxPersonFillData.
     */
    @Override
    public void showPlans(AllPlanEntity targetEntity, AllPlanEntity personalEntity) {
        refreshLayout.finishRefresh();
        setEmptyList(targetEntity == null);
        if (null != targetEntity) {
            tvTargetShow.setText(targetEntity.getTarget());
            tvDuration.setText(targetEntity.getDuration());
            tvWeekTimes.setText(getString(R.string.training_plan_custom_week_times, targetEntity.getWeek_times()));
            // Sections are built by the presenter and come back asynchronously in
            // showRxCustomPlanFillData.
            mPresenter.rxCustomPlanFillData(targetEntity.getList());
        }
        mPresenter.rxPersonList(personalEntity);
    }

    /**
     * runOnUiThread keeps adapter and visibility changes on the main thread whatever thread the
     * presenter calls from. A null or empty list shows the personal empty panel.
     */
    @Override
    public void showRxPersonFillData(List<TrainingPlanSection> list) {
        getActivity().runOnUiThread(() -> {
            adapterPerson.setNewData(list);
            if (list != null && list.size() != 0) {
                setPersonEmptyList(false);
            } else {
                setPersonEmptyList(true);
            }
        });
    }

    @Override
    public void showRxCustomPlanFillData(List<TrainingPlanSection> list) {
        getActivity().runOnUiThread(() -> {
            adapter.setNewData(list);
        });
    }

    /**
     * Second half of the share flow after WeChat auth. It does nothing unless share info with an
     * appid and path was stored earlier. It refreshes the user info through the presenter and
     * shares only when the bind response carries a unionid.
     */
    @Override
    public void bindWxSuccess(RespLoginEntity entity) {
        if (shareEntity == null) return;
        if (TextUtils.isEmpty(shareEntity.getAppid()) ||
                TextUtils.isEmpty(shareEntity.getPath())) return;
        mPresenter.getUserInfo();
        if (entity != null && !TextUtils.isEmpty(entity.getUnionid())) {
            String unionid = entity.getUnionid();
            // The unionid from the bind response is added to the mini-program path, because the
            // cached user has none yet.
            String shareUrl = FDUtil.getMiniProgramPath(shareEntity.getPath(), unionid);
            WxUtils.getInstance().shareToMiniProgram(shareEntity.getTitle(), shareEntity.getAppid()
                    , shareEntity.getShare_image(), shareUrl, WxUtils.MINI_TYPE_RELEASE, "");
        }
    }

    /**
     * Stores the share info before the null check, so bindWxSuccess sees the latest value. With a
     * cached unionid it shares immediately; without one it starts WeChat auth tagged with the
     * action that onEvent listens for.
     */
    @Override
    public void showMiniShareInfo(SharePogramEntity entity) {
        shareEntity = entity;
        if (shareEntity == null) return;
        if (TextUtils.isEmpty(shareEntity.getAppid()) ||
                TextUtils.isEmpty(shareEntity.getPath())) return;
        UserEntity user = GlobalSetting.getUserInfo();
        if (user != null && !TextUtils.isEmpty(user.getUnionid())) {
            String unionid = user.getUnionid();
            String shareUrl = FDUtil.getMiniProgramPath(shareEntity.getPath(), unionid);
            WxUtils.getInstance().shareToMiniProgram(shareEntity.getTitle(), shareEntity.getAppid()
                    , shareEntity.getShare_image(), shareUrl, WxUtils.MINI_TYPE_RELEASE, "");
        } else {
            // notFastClick stops rapid taps from launching several auth requests.
            if (FDUtil.notFastClick()) {
                WxUtils.getInstance().auth("fd_action_wx_auth_share_course");
            }
        }
    }

    /**
     * The exception message is parsed as a JSON message entity; only code 621 shows its text, and
     * other failures stay silent.
     */
    @Override
    public void bindWxFail(ApiException e) {
        RespMsgEntity msg = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);
        if (e.getCode() == 621) {
            ToastUtil.showToast(msg.getMessage());
        }
    }

    /**
     * 设置状态文字
     */
    private void setTvCourseStatusWord(boolean isTrue) {
        // true shows the "start course" text, false the "waiting to start" text.
        tvCourseStatusWord.setText(getString(isTrue ? R.string.training_plan_start_course : R.string.training_plan_wait_start_course));
    }

    /**
     * 列表显示控制
     *
     * @param isEmpty
     */
    private void setEmptyList(boolean isEmpty) {
        // The data panel and the empty panel always have opposite visibility.
        llHasData.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        llTargetEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * 列表显示控制
     *
     * @param isEmpty
     */
    private void setPersonEmptyList(boolean isEmpty) {
        llHasDataPerson.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        llEmptyPerson.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Stops the refresh spinner so a failed load doesn't leave it running.
     */
    @Override
    public void showError(String msg) {
        refreshLayout.finishRefresh();
        ToastUtil.showToast(msg);
    }

    /**
     * 进入直播间
     *
     * @param entity
     * @param id
     */
    @Override
    public void enterStatus(EnterStatusEntity entity, int id) {
        // Only the schedule id is put into the course params shared by both branches.
        PrepareCourseEntity params = new PrepareCourseEntity();
        params.setTch_schedule_id(id);
        //进入直播间
        boolean isNormal = entity.getStatus() == 1;
        // Status 1 opens EnterStatusActivity with both the status entity and the params; any other
        // status opens EnterMethodActivity with only the params.
        if (isNormal) {
            Intent intent = new Intent(getActivity(), EnterStatusActivity.class);
            intent.putExtra("room_enter_status_params", entity);
            intent.putExtra("room_enter_course_params", params);
            getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), EnterMethodActivity.class);
            intent.putExtra("room_course_params", params);
            getActivity().startActivity(intent);
        }
    }

    /**
     * One handler for all header and card clicks. Navigation to other tabs and activities is sent
     * as bus events, except the ranking screen, which is started directly.
     */
    @OnClick({R.id.tv_to_buy_course, R.id.ll_week_ranking, R.id.img_training_photo
            , R.id.ll_training_grade, R.id.ll_check_body_data, R.id.course_header_iv_start
            , R.id.tv_new_plan_tips, R.id.ll_new_target_plan, R.id.iv_invest_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_buy_course:
                FDEventBus.postEvent("fd_action_to_home_select");
                break;
            case R.id.ll_week_ranking:
                Intent intent = new Intent(getActivity(), RankingListActivity.class);
                // parentEntity may still be null if the summary hasn't loaded; it is passed as-is.
                intent.putExtra("request_data", parentEntity);
                startActivity(intent);
                break;
            case R.id.img_training_photo:
            case R.id.ll_training_grade:
                FDEventBus.postEvent("fd_action_to_grade_activity");
                break;
            case R.id.ll_check_body_data:
                FDEventBus.postEvent("fd_action_to_body_data_activity");
                break;
            case R.id.tv_new_plan_tips:
                showNewTargetPlanDialog();
                AnalyticsUtils.customPlan(getActivity(), "repeat");
                break;
            case R.id.ll_new_target_plan:
                showNewTargetPlanDialog();
                AnalyticsUtils.customPlan(getActivity(), "new");
                break;
            case R.id.course_header_iv_start:
                // Guarded against rapid taps and a missing schedule; requestPermission runs the
                // permission check before the entry status is fetched.
                if (FDUtil.notFastClick() && scheduleBean != null) {
                    requestPermission(scheduleBean.getTch_schedule_id());
                }
                break;
            case R.id.iv_invest_share:
                // The first tap expands the icon and schedules an automatic collapse after 10000
                // ms (10 seconds); a tap while it is expanded requests share info for the
                // scheduled lesson.
                if (!isExpand) {
                    isExpand = true;
                    AnimatorUtil.expandView(ivInvestShare).start();
                    mHandler.postDelayed(runnableAnimator, 10000);
                } else {
                    if (scheduleBean != null) {
                        mPresenter.getMiniShareInfo(scheduleBean.getTch_schedule_id());
                    }
                }

                // Logged on every tap, expanded or not; the schedule type falls back to 0 when no
                // lesson is loaded.
                AnalyticsUtils.onInviteTeam(getActivity(), scheduleBean != null ? scheduleBean.getSchedule_type() : 0, TAG);
                break;
        }
    }

    /**
     * Members get the plan form, whose confirm sends target, duration and weekly count to the
     * presenter, with the result arriving in applyTargetResult. Non-members see only a notice
     * dialog.
     */
    private void showNewTargetPlanDialog() {
        if (mPresenter.isMember()) {
            new NewPlanDialog(getActivity(), new NewPlanDialog.NewPlanFormClickListener() {
                @Override
                public void onNavigate() {

                }


                @Override
                public void onPositive(String target, String duration, int week_times) {
                    mPresenter.applyTargetPlan(target, duration, week_times);
                }
            }).show();
        } else {
            new NotifyDialog(getActivity(), getString(R.string.tips), getString(R.string.disable_new_plan_tips),
                    getString(R.string.know)).show();
        }
    }

    /**
     * Posted by showTrainingPlan to unlock the start button once the entry time is reached; it
     * skips view updates if the fragment has been detached meanwhile.
     */
    private Runnable mIvToRoomRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isDetached()) {
                setTvCourseStatusWord(true);
                ivStart.setEnabled(true);
                ivStart.setImageResource(R.mipmap.ic_course_start_corner);
            }
        }
    };

    /**
     * Collapses the share icon and resets isExpand, so the next tap expands again instead of
     * sharing.
     */
    private Runnable runnableAnimator = new Runnable() {
        @Override
        public void run() {
            isExpand = false;
            AnimatorUtil.collapseView(ivInvestShare).start();
        }
    };

    /**
     * Shared by both adapters, so position indexes whichever adapter raised the click. Content
     * clicks on header rows are ignored; an entry opens CourseApplyActivity only when its status
     * is 0 or 5, and a null entry does nothing.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            TrainingPlanSection sectionEntity = (TrainingPlanSection) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.ll_content_view:
                case R.id.tv_status:
                case R.id.tv_no_content_title:
                    if (!sectionEntity.isHeader) {
                        TrainingPlanEntity content = sectionEntity.t;
                        if (content != null && (content.getStatus() == 0
                                || content.getStatus() == 5)) {
                            Intent intent = new Intent(getActivity(), CourseApplyActivity.class);
                            intent.putExtra("course_id", content.getCourse_id());
                            intent.putExtra("name", content.getName());
                            startActivity(intent);
                        }
                    }
                    break;
                case R.id.tv_delete_training_plan:
                    // Deletion is keyed by the section's category id, not by row position.
                    deleteCourse(sectionEntity.getCategory_id());
                    break;
            }
        }
    };

    /**
     * Reloads the summary and both lists; showPlans or showError ends the spinner.
     */
    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            mPresenter.getTrainingPlan();
            mPresenter.getAllPlanList();
        }
    };

    /**
     * The annotation makes the body run only after the listed audio, camera and Bluetooth
     * permissions are granted under request code 101; a denial goes to denyPermission.
     */
    @NeedPermission(value = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN},
            requestCode = 101)
    public void requestPermission(int scheduleId) {
        mPresenter.getEnterStatus(scheduleId);
    }

    /**
     * Called on permission refusal with the denial details, which are handed to a dialog helper.
     */
    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        PermissionDialogUtils.ShowPermissionDialog(denyBean,getActivity());
    }

    @Override
    public void onDestroy() {
        // Removes the pending unlock, so the runnable doesn't touch a destroyed fragment's views.
        if (mHandler != null) {
            mHandler.removeCallbacks(mIvToRoomRunnable);
        }
        FDEventBus.unRegister(this);
        super.onDestroy();
    }

    /**
     * Looks in the personal list's data for courses in the category and picks the warning text to
     * match; extra description text is shown only in that case. The delete request is sent only on
     * confirm.
     */
    private void deleteCourse(int category_id) {
        List<TrainingPlanSection> datas = adapterPerson.getData();
        boolean isHasCourse = mPresenter.getCourseStatus(datas, category_id);
        new DeleteTrainingPlanDialog.DConfirmBuilder()
                .setContext(getActivity())
                .setContent(isHasCourse ? getString(R.string.remove_has_course_plan) : getString(R.string.remove_plan))
                .setHiddenDesc(isHasCourse ? getString(R.string.remove_has_course_desc) : null)
                .setNavigate(getString(R.string.cancle))
                .setPositive(getString(R.string.commit))
                .setmClickListener(new DeleteTrainingPlanDialog.DialogClickListener() {

                    @Override
                    public void onImageClose(View view) {

                    }

                    @Override
                    public void onPositive(View view) {
                        mPresenter.deletePlan(category_id);
                    }

                    @Override
                    public void onNavigate(View view) {

                    }
                })
                .build().show();
    }

    /**
     * The presenter is handed the adapter's own data list together with the category id; the
     * adapter then redraws, and the empty panel is re-evaluated from the adapter's data.
     */
    @Override
    public void deletePlanSuccess(int category_id) {
        List<TrainingPlanSection> datas = adapterPerson.getData();
        mPresenter.deletePlanData(datas, category_id);
        adapterPerson.notifyDataSetChanged();
        if (adapterPerson.getData() == null || adapterPerson.getData().size() == 0) {
            setPersonEmptyList(true);
        } else {
            setPersonEmptyList(false);
        }
    }

    /**
     * The response entity is not read; a fixed, non-cancelable single-button dialog tells the user
     * the plan is being customised.
     */
    @Override
    public void applyTargetResult(RespMsgEntity msgEntity) {
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(getActivity())
                .setCancelable(false)
                .setTitle("训练计划定制中")
                .setTipDesc("您的训练计划正在定制中，预计需要1-2个工作日，如有疑问可联系班主任老师进行咨询~")
                .setPositive("知道了")
                .setSingleBtn(true)
                .build().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause bracket the visible period under the same TAG,
        // so analytics timing pairs up.
        Analytics.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        Analytics.onPageEnd(TAG);
        super.onPause();
    }
}
