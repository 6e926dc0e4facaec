/*
 * Fragment for the user-content tab: it shows two UgcFragment pages under a tab bar, plus an add
 * button that leads to the video upload screen. waitAdapter is created in initTabs, so initData
 * must run after it, or notifyDataSetChanged would hit a null adapter. Taps on the add button are
 * throttled to one per two seconds. If the user is not logged in, a tap posts a login event. If
 * the storage permissions are already granted, it opens UploadVideoActivity directly. Otherwise it
 * goes through openLocVideo, whose NeedPermission aspect requests the permissions first and then
 * reaches openAction through the closure class.
 */
package com.brilafen.student.ugc.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.rx.RxOneClick;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.R;
import com.brilafen.student.main.adapter.WaitAdapter;
import com.brilafen.student.ugc.contract.FindContract;
import com.brilafen.student.ugc.presenter.FindPresenter;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.PermissionDialogUtils;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.google.android.material.tabs.TabLayout;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.ninetripods.aopermission.permissionlib.bean.CancelBean;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FindFragment extends RxBaseFragment<FindPresenter> implements FindContract.IView {

    /**
     * Filled on the first call of openLocVideo, so the reflective lookup of its NeedPermission
     * annotation happens once.
     */
    private static Annotation openLocVideoAnnotation;
    /**
     * Built once in the static initializer; every join point created in openLocVideo is based on
     * it.
     */
    private static JoinPoint.StaticPart openLocVideoStaticPart = null;

    @BindView(R.id.find_tab_layout)
    TabLayout findTabLayout;
    @BindView(R.id.find_view_page)
    ViewPager findViewPage;
    @BindView(R.id.find_iv_add)
    ImageView findIvAdd;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabNames = new ArrayList<>();
    private WaitAdapter waitAdapter;
    /**
     * The storage read and write permissions checked before opening the upload screen; they match
     * the NeedPermission values on openLocVideo.
     */
    private String[] PERMISSIONS_CAMERA = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    static {
        initJoinPoints();
    }

    // Static join point describing the execution of openLocVideo for the permission aspect
    private static void initJoinPoints() {
        Factory factory;
        openLocVideoStaticPart = (factory = new Factory("FindFragment.java", FindFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("2", "openLocVideo", "com.brilafen.student.ugc.ui.FindFragment", "", "", "",
                "void"), 146);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView(View rootView) {
        initTabs();
    }

    @Override
    protected void init() {
        AnalyticsUtils.onFindUgcCount(getActivity());
        initData();
    }

    private void initTabs() {
        // The selected tab gets a custom TextView from tab_text18_layout showing its title, and
        // loses it when unselected, so only the current tab uses that style.
        findTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) View.inflate(getActivity(), R.layout.tab_text18_layout, null);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The tab strip is the tab layout's first child; dividers are drawn between tabs on it,
        // padded by 20 dp converted to pixels.
        LinearLayout linearLayout = (LinearLayout) findTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tablayout_divider_vertical));
        linearLayout.setDividerPadding(SystemUtil.dp2px(getActivity(), 20));

        // The adapter shares the mFragments and mTabNames lists, which initData fills later and
        // announces with notifyDataSetChanged.
        waitAdapter = new WaitAdapter(getChildFragmentManager(), mFragments, mTabNames);
        findTabLayout.setupWithViewPager(findViewPage);
        findViewPage.setAdapter(waitAdapter);

    }

    private void initData() {
        // Clearing first keeps a repeated call from doubling the pages to four.
        mFragments.clear();
        mTabNames.clear();
        mFragments.add(UgcFragment.newInstance(0));
        mFragments.add(UgcFragment.newInstance(1));
        mTabNames.add("最新");
        mTabNames.add("最热");
        waitAdapter.notifyDataSetChanged();

        // throttleFirst lets the first click through and drops the rest within the next two
        // seconds, so a double tap opens one screen.
        Observable.create(new RxOneClick(findIvAdd))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (FDUtil.isLogin()) {
                            // With the permissions already held, the aspect is skipped; otherwise
                            // openLocVideo requests them and reaches openAction afterwards.
                            if (FDUtil.checkPermissionGranted(getActivity(), PERMISSIONS_CAMERA)) {
                                openAction();
                            } else {
                                openLocVideo();
                            }
                        } else {
                            // Without a login, the add button only posts the login event.
                            FDEventBus.postEvent("fd_action_login");
                        }

                    }
                });
    }


    // Runs openAction through the permission aspect, which requests the permissions first
    @NeedPermission(requestCode = 101, value = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
    private void openLocVideo() {
        try {
            // Builds the join point for this call and wraps openLocVideoBody in the closure, so
            // the aspect decides whether and when openAction runs.
            JoinPoint joinPoint = Factory.makeJP(openLocVideoStaticPart, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new FindFragment$OpenLocVideoClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = openLocVideoAnnotation;
            // The first call reads the annotation reflectively from the declared method and caches
            // it in the static field.
            if (annotation == null) {
                annotation = FindFragment.class.getDeclaredMethod("openLocVideo").getAnnotation(NeedPermission.class);
                openLocVideoAnnotation = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, propagates unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Called from the closure's run once the aspect proceeds.
     */
    static final void openLocVideoBody(FindFragment fragment, JoinPoint joinPoint) {
        fragment.openAction();
    }

    private void openAction() {
        startActivity(new Intent(getActivity(), UploadVideoActivity.class));
    }

    @PermissionDenied
    public void denyPermission(DenyBean bean) {
        // Shows a dialog built from the denial details in bean.
        PermissionDialogUtils.ShowPermissionDialog(bean, getActivity());
    }

    @PermissionCanceled
    public void cancelPermission(CancelBean bean) {

    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to a type parameter lets a checked throwable leave a method that
        // declares none; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
