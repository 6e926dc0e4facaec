/*
 * Lists preparing courses from the presenter in a pull-to-refresh RecyclerView. A tap either opens
 * a detail screen, shows a toast, or starts the room entry flow for that course. Data comes from
 * init or a pull, both calling mPresenter.getPreparingList, and arrives back through
 * showPrepareCourseList or showError. Entry goes through requestPermission, which hands the call
 * to PermissionAspect along with the NeedPermission annotation. When the aspect proceeds, the
 * closure runs requestPermissionBody, which asks the presenter for the entry status, and
 * enterStatus then picks the room screen. denyPermission, marked PermissionDenied, shows a dialog
 * for a DenyBean.
 */
package com.brilafen.student.course.ui;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.course.adapter.CourseHoldAdapter;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.course.presenter.CourseHoldPresenter;
import com.brilafen.student.course.presenter.contact.CourseHoldContract;
import com.brilafen.student.main.ui.FitnessDetailActivity;
import com.brilafen.student.room.entity.EnterStatusEntity;
import com.brilafen.student.room.ui.EnterMethodActivity;
import com.brilafen.student.room.ui.EnterStatusActivity;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.PermissionDialogUtils;
import com.brilafen.student.view.WrapContentLinearLayoutManager;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CourseHoldFragment extends RxBaseFragment<CourseHoldPresenter> implements CourseHoldContract.IView {


    @BindView(R.id.course_all_rv)
    RecyclerView courseAllRv;
    @BindView(R.id.course_all_srl)
    SmartRefreshLayout courseAllSrl;
    /**
     * Page name passed to Analytics in onResume and onPause; it comes from the runtime class, so a
     * subclass would report its own name.
     */
    private final String TAG = getClass().getSimpleName();
    private CourseHoldAdapter holdAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_hold;
    }

    @Override
    protected void initView(View view) {
        initRv();
    }

    @Override
    protected void init() {
        // The result arrives through showPrepareCourseList, which needs the holdAdapter and
        // courseAllSrl that initRv sets up.
        mPresenter.getPreparingList();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            PrepareCourseEntity item = (PrepareCourseEntity) adapter.getItem(position);
            if (item != null) {
                // Outside the entry window, type 4 items open FitnessDetailActivity and other
                // types only get a toast; inside the window, both request permissions and then
                // check entry status.
                if (item.getSchedule_type() == 4) {
                    // An item counts as inside the window when entry_time <= server_time <=
                    // pub_end_time; for example, with entry 100 and end 200, server 150 goes to
                    // requestPermission, while server 90 or 210 takes this branch.
                    if (item.getEntry_time() > item.getServer_time() || item.getPub_end_time() < item.getServer_time()) {
                        Intent intent = new Intent(getActivity(), FitnessDetailActivity.class);
                        intent.putExtra("tch_schedule_id", item.getTch_schedule_id());
                        startActivity(intent);
                    } else {
                        if (item != null) {
                            if (FDUtil.notFastClick()) {
                                //进入状态判断
                                requestPermission(item);
                            }
                        }
                    }
                } else {
                    if (item.getEntry_time() > item.getServer_time() ||
                            item.getPub_end_time() < item.getServer_time()) {
                        ToastUtil.showToast("暂无详情");
                    } else {
                        if (item != null) {
                            if (FDUtil.notFastClick()) {
                                //进入状态判断
                                requestPermission(item);
                            }
                        }
                    }
                }
            }
        }
    };

    private void initRv() {
        // Starts with no items; data is supplied later by setNewData in showPrepareCourseList.
        holdAdapter = new CourseHoldAdapter(null);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        courseAllRv.setLayoutManager(wrapContentLinearLayoutManager);
        courseAllRv.setAdapter(holdAdapter);
        holdAdapter.setOnItemClickListener(onItemClickListener);
        // Inflated without a parent, so the layout params of the XML root are not applied; the
        // adapter displays this view when it has no items.
        TextView emptyView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.empty_text_layout, null);
        holdAdapter.setEmptyView(emptyView);
        courseAllSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull repeats the initial request, and showPrepareCourseList finishes the
                // refresh animation.
                mPresenter.getPreparingList();
            }
        });
    }

    @Override
    public void showError(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void showPrepareCourseList(List<PrepareCourseEntity> data) {
        courseAllSrl.finishRefresh();
        if (data != null && data.size() > 0) {
            holdAdapter.setNewData(data);
        } else {
            // Null or empty data clears the adapter's current items and enables the empty view.
            holdAdapter.isUseEmpty(true);
            holdAdapter.setNewData(null);
        }
    }

    /**
     * 判断用户状态的回调
     */
    @Override
    public void enterStatus(EnterStatusEntity entity, PrepareCourseEntity courseEntity) {
        // Status 1 opens EnterStatusActivity with both the status and the course; any other value
        // sends only the course to EnterMethodActivity.
        boolean canEnter = entity.getStatus() == 1;
        if (!canEnter) {
            Intent intent = new Intent(getActivity(), EnterMethodActivity.class);
            intent.putExtra("room_course_params", courseEntity);
            getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), EnterStatusActivity.class);
            intent.putExtra("room_enter_status_params", entity);
            intent.putExtra("room_enter_course_params", courseEntity);
            getActivity().startActivity(intent);
        }
    }

    //权限检测
    private static JoinPoint.StaticPart requestPermissionJoinPoint = null;
    /**
     * NeedPermission annotation of requestPermission, read by reflection on the first call and
     * reused afterwards.
     */
    private static Annotation requestPermissionAnnotation;

    static {
        // Builds the static join point when the class is initialised, so it exists before any
        // requestPermission call uses it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CourseHoldFragment.java", CourseHoldFragment.class);
        // Describes requestPermission as a method-execution join point for the AspectJ Factory;
        // the arguments are passed as they stand.
        requestPermissionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestPermission", "com.brilafen.student.course.ui.CourseHoldFragment", "com.brilafen.student.course.entity.PrepareCourseEntity", "courseEntity", "", "void"), 190);
    }

    /**
     * The body does not run directly: the method packs its arguments into a closure and hands it
     * to PermissionAspect.AroundJoinPoint with this method's annotation, so the presenter is only
     * called if the aspect proceeds.
     */
    @NeedPermission(requestCode = 101, value = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH
            , Manifest.permission.BLUETOOTH_ADMIN})
    public void requestPermission(PrepareCourseEntity courseEntity) {
        try {
            JoinPoint makeJP = Factory.makeJP(requestPermissionJoinPoint, this, this, courseEntity);
            PermissionAspect aspectOf = PermissionAspect.aspectOf();
            // Order must match the casts in CourseHoldFragment$AjcClosure1.run: fragment, entity, then
            // join point.
            Object[] args = new Object[]{this, courseEntity, makeJP};
            // Links the closure to the returned join point, so proceeding on that join point
            // invokes the closure's run.
            ProceedingJoinPoint linkClosureAndJoinPoint = new CourseHoldFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = requestPermissionAnnotation;
            if (annotation == null) {
                // getDeclaredMethod can throw NoSuchMethodException; that, and anything the aspect
                // throws, goes to the catch below.
                annotation = CourseHoldFragment.class.getDeclaredMethod("requestPermission", new Class[]{PrepareCourseEntity.class}).getAnnotation(NeedPermission.class);
                requestPermissionAnnotation = annotation;
            }
            aspectOf.AroundJoinPoint(linkClosureAndJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // rethrow throws the original throwable unchanged, whether checked or not; the throw
            // statement is never reached but lets the catch block end.
            throw rethrow(throwable);
        }
    }


    /**
     * Reached through CourseHoldFragment$AjcClosure1.run once the aspect proceeds.
     */
    static final void requestPermissionBody(CourseHoldFragment fragment, PrepareCourseEntity courseEntity, JoinPoint joinPoint) {
        fragment.mPresenter.getEnterStatus(courseEntity);
    }

    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        PermissionDialogUtils.ShowPermissionDialog(denyBean, getActivity());
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter T is unchecked, so it does nothing at runtime and a
        // checked exception passes through without wrapping.
        throw (T) thrown;
    }

}
