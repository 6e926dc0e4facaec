/*
 * Shows the student's course for today. A refresh asks the presenter for the course, and the
 * presenter's callbacks switch among three panels (course, no course, logged out) and fill in the
 * buttons, countdown and teacher details from a CourseEntity. Cancelling or changing teacher goes
 * through a confirmation dialog to the presenter. The success callbacks then refresh the page and
 * post an event-bus message, which this fragment also receives and answers with another fetch. The
 * enter-course button is throttled and calls requestPermission, which hands control to
 * PermissionAspect; denied permissions come back through denyPermission.
 */
package com.brilafen.student.course.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.rx.RxOneClick;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.course.presenter.TodayCoursePresenter;
import com.brilafen.student.course.presenter.contact.TodayCourseContact;
import com.brilafen.student.main.entity.TeacherEntity;
import com.brilafen.student.room.entity.LiveEntity;
import com.brilafen.student.room.ui.RoomActivity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.StatusUtil;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.view.TimerTextView;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.DoubleConfirmDialog;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.ninetripods.aopermission.permissionlib.util.SettingUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 今日课程
 */
public class TodayCourseFragment extends RxBaseFragment<TodayCoursePresenter> implements TodayCourseContact.IView {

    //requestPermission上的NeedPermission注解缓存
    private static Annotation ajc$anno$0;
    //requestPermission的切点静态信息
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * A pull or autoRefresh runs the listener installed in initView. init, cancelTodayCourse,
     * changeTeacherSuccess and enterRoomError all start a fetch through autoRefresh.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //上课倒计时提示
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * When the countdown finishes, the page switches to the started layout. Its extra signal
     * disables cancel and change-teacher. The timer is stopped in onDestroy.
     */
    @BindView(R.id.tv_countdown)
    TimerTextView tvCountdown;
    //取消课程
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    //上课或者去上课
    @BindView(R.id.btn_in_course)
    Button btnInCourse;
    //老师名
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    //工作年限
    @BindView(R.id.tv_seniority)
    TextView tvSeniority;
    //老师大学
    @BindView(R.id.tv_university)
    TextView tvTeacherUniversity;
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;
    @BindView(R.id.iv_teacher_photo)
    ImageView ivTeacherPhoto;
    @BindView(R.id.rtb_star)
    RatingBar rtbStar;
    /**
     * This panel, llTodayCourse and llLogout are switched only by showTodayCourse(boolean,
     * boolean), which keeps exactly one of them visible.
     */
    @BindView(R.id.ll_today_no_course)
    LinearLayout llTodayNoCourse;
    //去登录
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    /**
     * Clicking this posts fd_show_my_course rather than navigating itself.
     */
    @BindView(R.id.ll_my_course)
    LinearLayout llMyCourse;
    //上课时间
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.ll_today_course)
    LinearLayout llTodayCourse;
    @BindView(R.id.tv_parent_score_label)
    TextView tvParentScoreLabel;
    //总课时数
    @BindView(R.id.tv_course_times)
    TextView tvCourseTimes;
    @BindView(R.id.ll_before_course)
    LinearLayout llBeforeCourse;
    /**
     * setCourseStatus switches this icon between the ongoing-course image and the coming-course
     * image.
     */
    @BindView(R.id.iv_tab_start_course)
    ImageView ivStartCourse;
    //更换老师
    @BindView(R.id.btn_change_teacher)
    Button btnChangeTeacher;

    static {
        // Fills ajc$tjp_0 when the class loads, before any instance can call requestPermission,
        // which passes it to Factory.makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TodayCourseFragment.java", TodayCourseFragment.class);
        // Describes requestPermission as a no-argument void method of this class, with the kind
        // method-execution, for the static join point.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestPermission", "com.brilafen.student.course.ui.TodayCourseFragment",
                        "", "", "", "void"), 477);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    /**
     * EventBus
     * @param bundle
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is paired with unregistration in onDestroyView, so events arrive only
        // while the view exists; onMessageEvent changes view visibility.
        FDEventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FDEventBus.unRegister(this);
    }

    /**
     * Runs on the main thread because it may touch views. Course-changed and user-info events
     * fetch again, logout shows the logged-out panel without a fetch, and any other action is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity entity){
        String tag = entity.getAction();
        if (tag.equals("fd_today_course_changed") || tag.equals("fd_refresh_user_info")) {
            mPresenter.getTodayCourse();
        } else if (tag.equals("fd_logout_success")) {
            showTodayCourse(false, true);
        }
    }

    @Override
    protected void initView(View view) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Logged-out users get the logout panel instead of a request. In either case the
                // spinner is finished at once, and showTodayCourse and showError finish it again
                // when the response arrives.
                if (GlobalSetting.isUserLogin()) {
                    mPresenter.getTodayCourse();
                }else {
                    showTodayCourse(false, true);
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void init() {
        // The first fetch runs through the refresh listener, so this relies on initView having
        // installed it.
        refreshLayout.autoRefresh();
        //进入房间的动态权限判断
        initEnterRoom();
    }

    /**
     * RxOneClick(btnInCourse)是自定义的被观察者，发送按钮的点击事件
     * throttleFirst：1秒内只响应第一次点击，其余点击忽略
     */
    private void initEnterRoom(){
        // btnInCourse is not among the OnClick ids, so this subscription is its only click
        // handler.
        Observable.create(new RxOneClick(btnInCourse))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        requestPermission();
                    }
                });
    }

    @OnClick({R.id.btn_login, R.id.ll_my_course, R.id.btn_change_teacher, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // The ids come from the OnClick annotation. Login and my-course only post events for
        // another component to act on, while cancel and change-teacher open confirmation dialogs.
        switch (view.getId()) {
            case R.id.btn_cancel:
                showCancelDialog();
                break;
            case R.id.btn_change_teacher:
                showChangeTeacherDialog();
                break;
            case R.id.btn_login:
                FDEventBus.postEvent("fd_show_profile");
                break;
            case R.id.ll_my_course:
                FDEventBus.postEvent("fd_show_my_course");
                break;
            default:
                break;
        }
    }

    /**
     * 取消课程
     */
    private void showCancelDialog() {
        DialogBtnClickListener clickListener = new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                // Only the positive button acts; the other button just closes the dialog.
                mPresenter.cancelTodayCourse();
            }

            @Override
            public void onNavigate(View view) {

            }
        };
        // Reads the course the presenter holds, so it relies on a course having been loaded.
        // Example: course_plan_id 12 gives the leave wording, and 0 gives the cancel wording.
        boolean isScheduleCourse = mPresenter.getmCourseEntity().getCourse_plan_id() > 0;
        DoubleConfirmDialog.DConfirmBuilder builder = new DoubleConfirmDialog.DConfirmBuilder();
        builder.setTitle((isScheduleCourse) ? getString(R.string.leave) : getString(R.string.cancel_course))
                .setTipMain((isScheduleCourse) ? getString(R.string.leave_course_tip_title) : getString(R.string.cancel_course_tip_title))
                .setTipDesc(getString(R.string.cancel_course_tip_desc))
                .setPositive((isScheduleCourse) ? getString(R.string.confirm_leave) : getString(R.string.cancel_confirm))
                .setNavigate((isScheduleCourse) ? getString(R.string.cancle) : getString(R.string.cancel_drop))
                .setmClickListener(clickListener)
                .setContext(getActivity())
                .build()
                .show();

    }

    /**
     * 更换老师
     */
    private void showChangeTeacherDialog() {
        DialogBtnClickListener clickListener = new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                mPresenter.changeTeacher();
            }

            @Override
            public void onNavigate(View view) {

            }
        };
        DoubleConfirmDialog.DConfirmBuilder builder = new DoubleConfirmDialog.DConfirmBuilder();
        // Same dialog as cancelling, with an empty description line and a positive button that
        // repeats the title.
        builder.setTitle(getString(R.string.change_teacher))
                .setTipMain(getString(R.string.change_teacher_desc))
                .setTipDesc("")
                .setPositive(getString(R.string.change_teacher))
                .setNavigate(getString(R.string.cancle))
                .setmClickListener(clickListener)
                .setContext(getActivity())
                .build()
                .show();
    }

    /**
     * 页面展示今日课程
     * @param entity
     */
    @Override
    public void showTodayCourse(CourseEntity entity) {
        // Finishes the spinner first so that it stops on every outcome, including the early return
        // below.
        refreshLayout.finishRefresh();
        // A course without teacher data is treated as no course, and the no-course panel is shown.
        if (entity == null || entity.getTeacher_data() == null) {
            showTodayCourse(false, false);
            return;
        }
        showTodayCourse(true, false);
        //课程是否已开始
        boolean startCourse = StatusUtil.startCourse(entity);
        //开课时间与可进入时间之差
        int time = entity.getStart_time() - entity.getEntry_time();
        //是否还能取消课程或更换老师
        modifyCourseStatus(StatusUtil.canModify(entity));
        //是否属于排课计划的课程
        boolean isScheduleCourse = entity.getCourse_plan_id() != 0;
        // A nonzero course_plan_id labels the button as leave; for example, 5 gives leave and 0
        // gives cancel.
        btnCancel.setText(isScheduleCourse ? getString(R.string.leave) : getString(R.string.cancel_course));
        // StatusUtil works out from the entity when the timer's extraSignal callback fires.
        tvCountdown.setExtraSignal(StatusUtil.getExtraSignalTime(entity));
        // time is the start time minus the entry time; for example, start 1000 and entry 400 give
        // 600, which is handed to the timer with this listener.
        tvCountdown.setTimerListener(time, new TimerTextView.TimerListener() {
            @Override
            public void onFinish() {
                // When the countdown ends, the layout switches to started without a new fetch.
                setCourseStatus(true, isScheduleCourse);
            }

            @Override
            public void extraSignal() {
                // Hides and disables cancel and change-teacher once the signal fires, even if the
                // course could still be modified when it was shown.
                modifyCourseStatus(false);
            }
        });
        // Only a course that has not started gets a countdown and the entry tip. A started course
        // shows the enter button instead, which setCourseStatus sets below.
        if (!startCourse) {
            //设置上课倒计时
            tvCountdown.startTimer(StatusUtil.getCountPeriod(entity.getStart_time()));
            tvTips.setText(getString(R.string.tips_before_course, String.valueOf(StatusUtil.getEnterMinutes(entity))));
        }
        tvCourseTime.setText(CalendarUtil.format(entity.getStart_time(), null));//时间戳变为字符串的时间
        //课程内容描述
        tvCourseDesc.setText(entity.getCourse_desc() == null ? "" : entity.getCourse_desc());
        //课程信息展示
        setCourseStatus(startCourse, isScheduleCourse);
        //获取老师信息
        TeacherEntity teacherEntity = entity.getTeacher_data();
        if (teacherEntity == null) {
            return;
        }
        // Missing teacher fields become empty text rather than null.
        tvTeacherName.setText(teacherEntity.getName() == null ? "" : teacherEntity.getName());
        //头像展示
        Glide.with(getActivity()).load(teacherEntity.getAvatar()).placeholder(R.mipmap.ic_photo).transform(new CircleTransform(getActivity())).into(ivTeacherPhoto);
        //大学
        tvTeacherUniversity.setText(teacherEntity.getUniversity() == null ? "" : teacherEntity.getUniversity());
        //总上课时长
        tvCourseCount.setText(getString(R.string.unit_companions, teacherEntity.getTotal_teach_hours()));
        //老师评分
        rtbStar.setRating(teacherEntity.getScore());
    }

    @Override
    public void showError(String error) {
        // On failure the page shows the no-course panel, not the logged-out one, after showing the
        // error as a toast.
        refreshLayout.finishRefresh();
        ToastUtil.showToast(error);
        showTodayCourse(false, false);
    }

    @Override
    public void cancelTodayCourse() {
        // This fragment also receives the posted event, so onMessageEvent asks for the course a
        // second time besides the refresh.
        refreshLayout.autoRefresh();
        FDEventBus.postEvent("fd_today_course_changed");
    }

    @Override
    public void changeTeacherSuccess(CourseEntity entity) {
        // Handled the same way as a cancel: the returned entity is not used, and the page reloads
        // instead.
        refreshLayout.autoRefresh();
        FDEventBus.postEvent("fd_today_course_changed");
    }

    @Override
    public void changeTeacherError(String error) {
        // Leaves change-teacher showing but disabled, with the warning icon.
        ToastUtil.showToast(error);
        changeTeacherStatus(false);
    }

    /**
     * 点击进入房间，跳转页面
     * @param connectEntity
     */
    @Override
    public void enterRoom(LiveEntity connectEntity) {
        Intent intent = new Intent(getActivity(), RoomActivity.class);
        // RoomActivity must read the extra under this same key. putExtra accepts the entity only
        // as Serializable or Parcelable.
        intent.putExtra("room_live_params", connectEntity);
        startActivity(intent);
    }

    @Override
    public void enterRoomError(String error) {
        ToastUtil.showToast(error);
        // Fetches again so the page shows the course's current state after the failed entry.
        refreshLayout.autoRefresh();
    }

    /**
     * 课程状态变化
     *
     * @param start
     * @param isScheduleCourse
     */
    private void setCourseStatus(boolean start, boolean isScheduleCourse) {
        //已与Activity分离时不处理
        if (isDetached()) {
            return;
        }
        // start true shows the enter button and hides the countdown and the pre-course block;
        // start false does the reverse.
        ivStartCourse.setImageResource(start ? R.mipmap.ic_ongoing_course : R.mipmap.ic_coming_course);
        llBeforeCourse.setVisibility(start ? View.GONE : View.VISIBLE);
        btnInCourse.setVisibility(start ? View.VISIBLE : View.GONE);
        tvCountdown.setVisibility(start ? View.GONE : View.VISIBLE);
        // Change-teacher is visible only for a course that is neither scheduled nor started.
        // showTodayCourse calls this after modifyCourseStatus, so this decision replaces the
        // visibility set there; for example, plan 0 not started shows it, and plan 7 hides it.
        btnChangeTeacher.setVisibility(!isScheduleCourse && !start ? View.VISIBLE : View.GONE);
    }


    /**
     * One flag drives cancel and change-teacher together: both enabled and visible, or both
     * disabled and hidden.
     */
    private void modifyCourseStatus(boolean modify) {
        cancelCourseStatus(modify);
        changeTeacherStatus(modify);
        btnChangeTeacher.setVisibility(modify ? View.VISIBLE : View.GONE);
    }

    private void cancelCourseStatus(boolean modify) {
        btnCancel.setEnabled(modify);
        btnCancel.setVisibility(modify ? View.VISIBLE : View.GONE);
    }

    private void changeTeacherStatus(boolean modify) {
        btnChangeTeacher.setEnabled(modify);
        // Resource id 0 clears the start drawable; otherwise the disabled-tip icon is drawn before
        // the text.
        int id = modify ? 0 : R.mipmap.ic_disable_tips;
        btnChangeTeacher.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0);
    }

    /**
     * 今日课程状态变化
     *
     * @param show
     * @param isLogout
     */
    private void showTodayCourse(boolean show, boolean isLogout) {
        // isLogout overrides show. So (true, true) shows only llLogout, (true, false) shows the
        // course, and (false, false) shows the no-course panel.
        llTodayCourse.setVisibility(show && !isLogout ? View.VISIBLE : View.GONE);
        llTodayNoCourse.setVisibility(!isLogout && !show ? View.VISIBLE : View.GONE);
        llLogout.setVisibility(isLogout ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against an unbound field, and stops the timer so that it does not keep running
        // after the fragment is destroyed.
        if (tvCountdown != null) {
            tvCountdown.stopTime();
        }
    }

    //申请一个拒绝回调方法：在用户拒绝授权时回调该方法，被要求必须携带DenyBean参数
    //AOP基于AspectJ切面并对其进行了增强
    @PermissionCanceled
    public void denyPermission(DenyBean denyBean) {
        // Each known denied permission adds its word, and unknown ones add nothing. For example,
        // CAMERA then RECORD_AUDIO gives "相机 录音权限被禁止，需要手动打开". An empty list still shows the dialog
        // with only the closing sentence.
        List<String> list = denyBean.getDenyList();//获取此请求码下被拒绝的权限列表
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if ("android.permission.CALL_PHONE".equals(list.get(i))) {
                builder.append("电话 ");
            } else if ("android.permission.CAMERA".equals(list.get(i))) {
                builder.append("相机 ");
            } else if ("android.permission.RECORD_AUDIO".equals(list.get(i))) {
                builder.append("录音");
            } else if ("android.permission.MODIFY_AUDIO_SETTINGS".equals(list.get(i))) {
                builder.append("麦克风 ");
            }
        }
        builder.append("权限被禁止，需要手动打开");
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(builder)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens the app's system settings page so the user can grant the
                        // permissions by hand.
                        SettingUtil.go2Setting(getActivity());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();

    }

    //申请一个允许回调方法：在用户同意授权时回调该方法，不要求携带参数
    @NeedPermission(requestCode = 101,value = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.CAMERA
    })
    public void requestPermission(){
        //交给PermissionAspect检查权限，授权后才执行方法体
        try {
            // Builds the runtime join point for this call, with this fragment as both this and
            // target.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // Calling proceed on this closure reaches requestPermission_aroundBody0 through
            // TodayCourseFragment$AjcClosure1.run.
            ProceedingJoinPoint proceedingJoinPoint = new TodayCourseFragment$AjcClosure1(new Object[]{this, joinPoint})
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is looked up by reflection on first use and then cached in the static
            // field for later calls.
            if (annotation == null) {
                annotation = TodayCourseFragment.class.getDeclaredMethod("requestPermission")
                        .getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            // The annotation passed here carries request code 101 and the three permissions
            // declared on this method.
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Anything the aspect throws, checked exceptions included, is rethrown unchanged
            // rather than wrapped.
            throw TodayCourseFragment.<RuntimeException>rethrow(throwable);
        }
    }

    //授权通过后执行的requestPermission方法体
    static final void requestPermission_aroundBody0(TodayCourseFragment fragment, JoinPoint joinPoint) {
    }

    /**
     * Unlike denyPermission, this takes no DenyBean; both methods carry PermissionCanceled.
     */
    @PermissionCanceled
    public void cancelPermission(){
        // 用户取消授权了,比如可以关闭当前页面，或者其他操作
    }

    //不经包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so Java's checked-exception rules
        // ask for no throws clause. Because the generic cast is erased, the original Throwable is
        // thrown as it is at run time.
        throw (T) thrown;
    }
}
