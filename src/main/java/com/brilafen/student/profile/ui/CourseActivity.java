/*
 * Lists the user's upcoming courses, showing the first one in a separate card with a start button
 * and the rest in a refreshable list. A start tap, throttled to one per second, calls
 * requestPermission. That method hands the call to AspectJ's PermissionAspect along with the
 * audio, camera and Bluetooth permissions; proceeding runs requestPermissionBody, which asks the
 * presenter for the room entry status, and enterStatus then opens the next screen. A static
 * handler re-enables the start button when the course's entry time comes. Its pending runnable is
 * dropped when a new course is shown or the activity is destroyed.
 */
package com.brilafen.student.profile.ui;

import android.Manifest;
import android.content.Context;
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brilafen.mvp.base.RxBaseActivity;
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

public class CourseActivity extends RxBaseActivity<CoursePresenter> implements CourseContact.IView {

    /**
     * Holds the runtime class's simple name and serves as the page name for analytics start and
     * end events.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_course_types)
    TextView tvCourseTypes;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.btn_start_course)
    Button btnStartCourse;
    @BindView(R.id.btn_to_appointed_course)
    TextView btnToAppointedCourse;
    @BindView(R.id.ll_current_course)
    LinearLayout llCurrentCourse;
    @BindView(R.id.iv_teacher_photo)
    ImageView ivTeacherPhoto;
    @BindView(R.id.ll_course_info)
    LinearLayout llCourseInfo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    // join point and cached annotation for the woven permission check on requestPermission
    private static Annotation needPermissionAnnotation;
    /**
     * Built once in the static block and reused by every join point created in requestPermission.
     */
    private static JoinPoint.StaticPart requestPermissionStaticPart = null;

    private CoursesAdapter mAdapter;
    /**
     * Created without a looper argument, so it posts to the thread that first loaded the class;
     * all instances share it.
     */
    private static Handler mHandler;
    /**
     * The course shown in the top card. It stays null until a non-empty list arrives, and the
     * start button does nothing while it is null.
     */
    private PrepareCourseEntity mCourseEntity;

    static {
        initStaticParts();
        mHandler = new Handler();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CourseActivity.java", CourseActivity.class);
        requestPermissionStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestPermission", "com.brilafen.student.profile.ui.CourseActivity",
                        "com.brilafen.student.course.entity.PrepareCourseEntity", "courseEntity", "", "void"), 191);
    }

    @Override
    protected void init() {
        tvTitle.setText("上课");

        initRecyclerView();

        initFirstPrepareCourse();

        mPresenter.getPreparingList();
    }

    private void initFirstPrepareCourse() {
        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap sends only one permission request.
        Observable.create(new RxOneClick(btnStartCourse))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (mCourseEntity != null) {
                            requestPermission(mCourseEntity);
                            AnalyticsUtils.onStartCourseEvent(getContext(), mCourseEntity);
                        }
                    }
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        mAdapter = new CoursesAdapter(R.layout.item_course_new);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getPreparingList();
            }
        });

        // This empty view covers an empty list of remaining courses; the whole-screen empty state
        // is llEmpty instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_course_empty, null);
        mAdapter.setEmptyView(view);

        mPresenter.getPreparingList();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_course_v1;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String message) {
        refreshLayout.finishRefresh();
        ToastUtil.showToast(message);
        // A failed load hides the content and shows the empty state, even if courses were already
        // on screen.
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void enterStatus(EnterStatusEntity entity) {
        // Status 1 opens EnterStatusActivity with both the status and the course; any other status
        // opens EnterMethodActivity with only the course.
        boolean isFree = entity.getStatus() == 1;
        if (isFree) {
            Intent intent = new Intent(getContext(), EnterStatusActivity.class);
            intent.putExtra("room_enter_status_params", entity);
            intent.putExtra("room_enter_course_params", mCourseEntity);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), EnterMethodActivity.class);
            intent.putExtra("room_course_params", mCourseEntity);
            startActivity(intent);
        }
    }

    /**
     * Runs the body of requestPermission once the aspect proceeds, and only asks the presenter for
     * the course's entry status.
     */
    static final void requestPermissionBody(CourseActivity activity, PrepareCourseEntity courseEntity,
            JoinPoint joinPoint) {
        activity.mPresenter.getEnterStatus(courseEntity);
    }

    @NeedPermission(requestCode = 101, value = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
    })
    public void requestPermission(PrepareCourseEntity courseEntity) {
        try {
            // The join point records this activity as both the executing and the target object,
            // with courseEntity as the only argument.
            JoinPoint joinPoint = Factory.makeJP(requestPermissionStaticPart, this, this, courseEntity);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // This order is fixed: CourseActivity$AjcClosure1.run reads index 0 as the activity, 1
            // as the course and 2 as the join point.
            Object[] closureState = {this, courseEntity, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new CourseActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = needPermissionAnnotation;
            // The annotation is read by reflection only on the first call, then cached in the
            // static field.
            if (annotation == null) {
                annotation = CourseActivity.class.getDeclaredMethod("requestPermission", PrepareCourseEntity.class)
                        .getAnnotation(NeedPermission.class);
                needPermissionAnnotation = annotation;
            }
            // Whether the body runs is decided inside the aspect, using the annotation's request
            // code 101 and its permission list.
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect leaves unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        // Marked PermissionDenied; it passes the DenyBean and this context to a dialog helper.
        PermissionDialogUtils.ShowPermissionDialog(denyBean, getContext());
    }

    private Runnable mBtnControllRunnable = new Runnable() {
        @Override
        public void run() {
            // Guards against a run after the bound views have been cleared.
            if (btnStartCourse != null) {
                btnStartCourse.setEnabled(true);
                btnStartCourse.setText(getString(R.string.start_course));
            }
        }
    };

    @Override
    public void showPrepareCourseList(List<PrepareCourseEntity> courses) {
        refreshLayout.finishRefresh();
        // A null or empty list shows only the empty state and keeps the previous mCourseEntity.
        if (courses == null || courses.size() == 0) {
            llContent.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        llContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        // With three courses, the first goes to the top card and the list shows the other two.
        mCourseEntity = courses.get(0);
        setUpCurrentCourse(mCourseEntity);

        //setUp list data
        courses.remove(0);

        // The caller's list has already lost its first element when it reaches the adapter.
        mAdapter.setNewData(courses);
    }

    private void setUpCurrentCourse(PrepareCourseEntity entity) {
        Glide.with(getContext())
                .load(entity.getTch_img())
                .transform(new BitmapTransformation[]{new CircleTransform(getContext())})
                .placeholder(R.mipmap.ic_photo)
                .into(ivTeacherPhoto);
        tvTeacherName.setText(entity.getTch_name());
        String classType = entity.getClass_type();
        String level = entity.getLevel();
        // Level is optional; without it, a shorter string that leaves it out is used.
        if (!TextUtils.isEmpty(level))
            tvCourseTypes.setText(getString(R.string.unit_course_info_with_blk, classType, level));
        else
            tvCourseTypes.setText(getString(R.string.unit_course_info_without_level, classType));
        tvCourseTitle.setText(getString(R.string.unit_book_blank, entity.getCourse_name()));
        tvCourseTime.setText(CalendarUtil.format(entity.getStart_time(), "yyyy-MM-dd HH:mm"));

        // Any countdown for a previous course is cancelled first, so only the current course
        // controls the button.
        mHandler.removeCallbacks(mBtnControllRunnable);
        // If the entry time is still ahead of server time, the runnable enables the button after
        // the presenter's delay. Otherwise entry is already open and the button is enabled now.
        if (entity.getEntry_time() > entity.getServer_time()) {
            long delayTime = mPresenter.delayTime(entity);
            mHandler.postDelayed(mBtnControllRunnable, delayTime);
        } else {
            btnStartCourse.setEnabled(true);
            btnStartCourse.setText(getString(R.string.start_course));
        }
    }

    @Override
    public void onDestroy() {
        // The handler is static and outlives the activity, so its pending runnable, which refers
        // to this activity, is removed here.
        if (mHandler != null) {
            mHandler.removeCallbacks(mBtnControllRunnable);
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_to_appointed_course,R.id.ibtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Booking more courses is left to an event subscriber; nothing is opened here.
            case R.id.btn_to_appointed_course: {
                //to appointed manager
                FDEventBus.postEvent("fd_to_manager_course");
                break;
            }
            case R.id.ibtn_back: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        // The page end is recorded before the superclass pauses, mirroring onResume, which starts
        // the page after calling super.
        Analytics.onPageEnd(TAG);
        super.onPause();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never fails at run time, so the original throwable
        // propagates. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
