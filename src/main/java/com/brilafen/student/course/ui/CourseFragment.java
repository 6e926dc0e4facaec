/*
 * Shows the student's upcoming courses. The presenter's list is split: the first entry fills a
 * current-course card with teacher, type, title, start time and a start button, and the rest go
 * into a vertical list with pull-to-refresh. The start button is enabled only once the entry time
 * is reached, through a shared Handler and a delayed Runnable. A start click, throttled to one per
 * second, calls requestPermission, which passes through PermissionAspect's around advice; only
 * when that proceeds does the presenter fetch the enter status, and enterStatus then opens
 * EnterMethodActivity or EnterStatusActivity.
 */
package com.brilafen.student.course.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.rx.RxOneClick;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.course.adapter.CoursesAdapter;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.course.presenter.CoursePresenter;
import com.brilafen.student.course.presenter.contact.CourseContact;
import com.brilafen.student.room.entity.EnterStatusEntity;
import com.brilafen.student.room.ui.EnterMethodActivity;
import com.brilafen.student.room.ui.EnterStatusActivity;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.PermissionDialogUtils;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.util.glide.CircleTransform;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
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

public class CourseFragment extends RxBaseFragment<CoursePresenter> implements CourseContact.IView {

    @BindView(R.id.ll_course_info)
    LinearLayout llCourseInfo;
    @BindView(R.id.btn_start_course)
    Button btnStartCourse;
    @BindView(R.id.btn_to_appointed_course)
    TextView btnToAppointedCourse;
    @BindView(R.id.iv_teacher_photo)
    ImageView ivTeacherPhoto;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_course_types)
    TextView tvCourseTypes;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_current_course)
    LinearLayout llCurrentCourse;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    // 缓存 requestPermission 上的 @NeedPermission 注解
    private static Annotation requestPermissionAnnotation;
    // requestPermission 方法执行的静态连接点
    private static JoinPoint.StaticPart requestPermissionPart;

    static {
        initJoinPoints();
    }

    private CoursesAdapter mAdapter;
    private PrepareCourseEntity mCourseEntity;
    private final String TAG = getClass().getSimpleName();
    /**
     * A single static Handler shared by all instances, bound to the Looper of the thread that
     * loads this class.
     */
    private static Handler mHandler = new Handler();
    /**
     * May fire after the view is gone, hence the detach and null-binding checks before touching
     * the button.
     */
    private Runnable mBtnControllRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isDetached() && btnStartCourse != null) {
                btnStartCourse.setEnabled(true);
                btnStartCourse.setText(getString(R.string.start_course));
            }
        }
    };

    private static void initJoinPoints() {
        Factory factory = new Factory("CourseFragment.java", CourseFragment.class);
        // Describes requestPermission's signature, so the join points built later identify that
        // method.
        requestPermissionPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestPermission", "com.brilafen.student.course.ui.CourseFragment",
                        "com.brilafen.student.course.entity.PrepareCourseEntity", "courseEntity", "", "void"), 179);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_v1;
    }

    @Override
    protected void initView(View view) {
        //初始化进教室控件
        initRecyclerView();
        initFirstPrepareCourse();
    }

    @Override
    protected void init() {
        //获取预约课程列表
        mPresenter.getPreparingList();
    }

    /**
     * 初始化第一条课程
     */
    private void initFirstPrepareCourse() {
        // throttleFirst lets the first click through and drops the rest for one second: clicks at
        // 0.0 s, 0.4 s and 1.2 s run the handler at 0.0 s and 1.2 s.
        Observable.create(new RxOneClick(btnStartCourse))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Before the first list arrives, or after an empty one, there is no
                        // current course and the click does nothing.
                        if (mCourseEntity != null) {
                            requestPermission(mCourseEntity);
                            AnalyticsUtils.onStartCourseEvent(getActivity(), mCourseEntity);
                        }
                    }
                });
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CoursesAdapter(R.layout.item_course_new);
        recyclerView.setAdapter(mAdapter);
        // Each pull reloads the list; showPrepareCourseList and showError both call finishRefresh
        // to stop the indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新预约课程列表
                mPresenter.getPreparingList();
            }
        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_course_empty, null);
        mAdapter.setEmptyView(view);
        //初始化加载预约课程列表
        mPresenter.getPreparingList();
    }

    @Override
    public void showError(String error) {
        // A failed load shows the same empty state as an empty list.
        refreshLayout.finishRefresh();
        ToastUtil.showToast(error);
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void enterStatus(EnterStatusEntity entity) {
        // Status 1 opens EnterStatusActivity with both the status and the course; any other value
        // opens EnterMethodActivity with only the course. The course is read from mCourseEntity as
        // it is at reply time.
        boolean canEnter = entity.getStatus() == 1;
        if (!canEnter) {
            //选择进入教室的方式
            Intent intent = new Intent(getActivity(), EnterMethodActivity.class);
            intent.putExtra("room_course_params", mCourseEntity);
            getActivity().startActivity(intent);
        } else {
            //显示进入教室状态
            Intent intent = new Intent(getActivity(), EnterStatusActivity.class);
            intent.putExtra("room_enter_status_params", entity);
            intent.putExtra("room_enter_course_params", mCourseEntity);
            getActivity().startActivity(intent);
        }
    }

    /**
     * The real body of requestPermission; it runs only when the permission aspect proceeds through
     * RequestPermissionClosure.
     */
    static final void requestPermissionAroundBody(CourseFragment fragment, PrepareCourseEntity courseEntity,
            JoinPoint joinPoint) {
        fragment.mPresenter.getEnterStatus(courseEntity);
    }

    /**
     * The permission list and request code reach the aspect through this annotation, which
     * requestPermission reads by reflection.
     */
    @NeedPermission(requestCode = 101, value = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN}
    )
    public void requestPermission(PrepareCourseEntity courseEntity) {
        try {
            // The fragment is both this and target, and courseEntity is the only argument.
            JoinPoint joinPoint = Factory.makeJP(requestPermissionPart, this, this, courseEntity);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // The order fragment, entity, join point must match the indexes
            // RequestPermissionClosure.run reads.
            Object[] state = {this, courseEntity, joinPoint};
            // 由权限切面决定是否执行 requestPermissionAroundBody
            ProceedingJoinPoint proceedingJoinPoint = new RequestPermissionClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = requestPermissionAnnotation;
            if (annotation == null) {
                annotation = CourseFragment.class.getDeclaredMethod("requestPermission", PrepareCourseEntity.class)
                        .getAnnotation(NeedPermission.class);
                requestPermissionAnnotation = annotation;
            }
            // getEnterStatus runs only if the aspect proceeds on the closure; otherwise nothing
            // else happens here.
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Passes any Throwable on unwrapped, including checked ones from the aspect.
            throw rethrow(throwable);
        }
    }

    @PermissionDenied
    public void denyPermission(DenyBean denyBeans) {
        // Builds its dialog from the DenyBean it receives for the refused permissions.
        PermissionDialogUtils.ShowPermissionDialog(denyBeans, getActivity());
    }

    @Override
    public void showPrepareCourseList(List<PrepareCourseEntity> entities) {
        refreshLayout.finishRefresh();
        // Null or empty keeps the previous mCourseEntity, so a later start click can still act on
        // an older course.
        if (entities == null || entities.size() == 0) {
            llContent.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        llContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        //最近一次课程首先显示
        mCourseEntity = entities.get(0);
        setUpCurrentCourse(mCourseEntity);
        //移除第一个元素
        entities.remove(0);
        mAdapter.setNewData(entities);
    }

    private void setUpCurrentCourse(PrepareCourseEntity entity) {
        Glide.with(getActivity()).load(entity.getTch_img())
                .transform(new CircleTransform(getActivity()))
                .placeholder(R.mipmap.ic_photo)
                .into(ivTeacherPhoto);
        tvTeacherName.setText(entity.getTch_name());
        // An empty level selects the format string that has no level slot.
        if (!TextUtils.isEmpty(entity.getLevel())) {
            tvCourseTypes.setText(getString(R.string.unit_course_info_with_blk, entity.getClass_type(), entity.getLevel()));
        } else {
            tvCourseTypes.setText(getString(R.string.unit_course_info_without_level, entity.getClass_type()));
        }
        tvCourseTitle.setText(getString(R.string.unit_book_blank, entity.getCourse_name()));
        tvCourseTime.setText(CalendarUtil.format(entity.getStart_time(), "yyyy-MM-dd HH:mm"));
        // Cancels a pending enable from an earlier load, so only the newest course's timer can
        // fire.
        mHandler.removeCallbacks(mBtnControllRunnable);
        // Times are treated as seconds: entry 1000 and server 940 give delayed 60, so the button
        // is re-enabled after 60000 ms; the button text is set only when the runnable runs.
        if (entity.getEntry_time() > entity.getServer_time()) {
            //还未到可进入时间, 延迟到可进入时间再启用按钮
            btnStartCourse.setEnabled(false);
            int delayed = entity.getEntry_time() - entity.getServer_time();
            mHandler.postDelayed(mBtnControllRunnable, delayed * 1000);
        } else {
            btnStartCourse.setEnabled(true);
            btnStartCourse.setText(getString(R.string.start_course));
        }
    }


    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Stops the shared Handler from running this fragment's runnable after destruction.
            mHandler.removeCallbacks(mBtnControllRunnable);
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_to_appointed_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_appointed_course:
                //跳转到课程管理
                FDEventBus.postEvent("fd_to_manager_course");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        Analytics.onPageEnd(TAG);
        super.onPause();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
