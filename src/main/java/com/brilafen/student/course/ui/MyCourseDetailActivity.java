/*
 * Shows one course plan's details. init reads the plan ids and source page from the launching
 * Intent, asks the presenter for the detail and links an empty tab strip to the pager.
 * showCourseDetail later fills in the name and video link, then appends tabs and fragments before
 * notifying the adapter. The customer service button goes through the presenter, which calls back
 * callPhone to dial behind a CALL_PHONE check. Selecting a tab swaps in a custom label and sends
 * an analytics event chosen by tab position and class type.
 */
package com.brilafen.student.course.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.companion.ui.CompanionFragment;
import com.brilafen.student.course.adapter.MyCourseDetailTabAdapter;
import com.brilafen.student.course.entity.CourseDetailEntity;
import com.brilafen.student.course.presenter.MyCourseDetailPresenter;
import com.brilafen.student.course.presenter.contact.MyCourseDetailContact;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.DialogUtil;
import com.google.android.material.tabs.TabLayout;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;

import java.util.ArrayList;
import java.util.List;

public class MyCourseDetailActivity extends RxBaseActivity<MyCourseDetailPresenter> implements MyCourseDetailContact.IView {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_view_video)
    TextView tvViewVideo;
    @BindView(R.id.tbl_course_detail)
    TabLayout tblCourseDetail;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ibtn_customer_service)
    ImageButton ibtnCustomerService;

    /**
     * Extra keys read in init: the teacher plan id used to load the detail, the student plan id
     * for the hours tab, and a source page string.
     */
    public static final String REQUEST_PARMAS = "request_my_course_params";
    public static final String REQUEST_STU_COURSE_PLAN_ID = "request_stu_course_plan_id";
    public static final String REQUEST_PARMAS_FITNESS = "from_fitness";
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Titles and fragments are appended in pairs, so index i of one list matches index i of the
     * other; both stay empty until showCourseDetail runs.
     */
    private List<String> mTabNames;
    private List<Fragment> mFragments;
    private int tchCoursePlanId;
    private int stuCoursePlanId;
    private String fromPage;
    private MyCourseDetailTabAdapter mTabAdapter;
    /**
     * Null until the detail arrives, so the video tap and the tab analytics check it first.
     */
    private CourseDetailEntity mCourseDetailEntity;

    {
        mTabNames = new ArrayList<>();
        mFragments = new ArrayList<>();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_course_detail;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    protected void init() {
        // Missing extras read as 0 for the ids and null for fromPage.
        tchCoursePlanId = getIntent().getIntExtra(REQUEST_PARMAS, 0);
        stuCoursePlanId = getIntent().getIntExtra(REQUEST_STU_COURSE_PLAN_ID, 0);
        fromPage = getIntent().getStringExtra(REQUEST_PARMAS_FITNESS);
        mPresenter.getCourseDetail(tchCoursePlanId);
        initTabLayout();
    }

    @OnClick({R.id.ibtn_back, R.id.ibtn_customer_service, R.id.tv_view_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ibtn_customer_service:
                mPresenter.getCustomerPhone();
                break;
            case R.id.tv_view_video:
                // The demo URL is unknown until showCourseDetail runs, so earlier taps do nothing.
                if (mCourseDetailEntity == null) {
                    return;
                }
                Intent intent = new Intent();
                // Opens the demo URL in whatever installed app handles viewing video, not in an
                // in-app player.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(mCourseDetailEntity.getDemo());
                intent.setDataAndType(content_url, "video/*");
                startActivity(intent);
                AnalyticsUtils.onDetailVideoEvent(this, mCourseDetailEntity);
                break;
            default:
                break;

        }

    }

    private void initTabLayout() {
        // Built over the two lists that showCourseDetail appends to later.
        mTabAdapter = new MyCourseDetailTabAdapter(getSupportFragmentManager(), mFragments, mTabNames);
        tblCourseDetail.addOnTabSelectedListener(onTabSelectedListener);
        tblCourseDetail.setupWithViewPager(viewPager);
        viewPager.setAdapter(mTabAdapter);
        mTabNames.clear();
    }

    @Override
    public void showCourseDetail(CourseDetailEntity entity) {
        if (entity == null) {
            return;
        }
        // From here on the entity carries tchCoursePlanId, including when it is handed to the
        // brief and companion fragments.
        entity.setStu_course_plan_id(tchCoursePlanId);
        mCourseDetailEntity = entity;
        tvCourseName.setText(getString(R.string.unit_book_blank, entity.getCourse_name()));
        // TextUtils.isEmpty treats null and empty alike, so the video link is hidden in both
        // cases.
        tvViewVideo.setVisibility(TextUtils.isEmpty(entity.getDemo()) ? View.GONE : View.VISIBLE);
        // The brief is always the first tab, and at most one more tab follows; each call appends
        // rather than replaces.
        mTabNames.add("简介");
        mFragments.add(CourseBriefFragment.newInstance(entity, fromPage));
        // The source page wins over class type, so a fitness launch always gets the lesson tab.
        // Otherwise class_person 1 adds the companion tab, 2 adds the hours tab with
        // stuCoursePlanId, and any other value leaves only the brief. For example, fromPage null,
        // class_person 2 and plan_hours 12 give the brief plus a label formatted from 12.
        if ("fitness".equals(fromPage)) {
            // 塑型课的 tab 名称
            mTabNames.add("节课");
            mFragments.add(FitnessCourseStatusFragment.newInstance(tchCoursePlanId, entity.getSug_name()));
        } else if (entity.getClass_person() == 1) {
            mTabNames.add("陪练单");
            mFragments.add(CompanionFragment.newInstance(entity));
        } else if (entity.getClass_person() == 2) {
            mTabNames.add(getString(R.string.unit_course_tag_without_level, entity.getPlan_hours()));
            mFragments.add(MyCourseStatusFragment.newInstance(stuCoursePlanId));
        }
        mTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The annotation requests CALL_PHONE with request code 100 before the body runs; a refusal
     * goes to denyPermission instead of dialing.
     */
    @NeedPermission(value = Manifest.permission.CALL_PHONE, requestCode = 100)
    public void callCs(String phone) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @PermissionDenied
    private void denyPermission(DenyBean denyBean) {
        DialogUtil.showPermissionDialog(this, denyBean);
    }

    @Override
    public void callPhone(CustomerPhoneEntity item) {
        callCs(item.getPhone());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
        Analytics.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        Analytics.onPageEnd(TAG);
        Analytics.onPause(this);

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFragments != null) {
            mFragments.clear();
        }
        mFragments = null;
        if (mTabNames != null) {
            mTabNames.clear();
        }
        mTabNames = null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * A selected tab gets the custom label and loses it when unselected, so only the current tab
     * is styled.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            setSelectedTab(tab);
            // Position 0 is the brief. Any other tab fires the report event only when class type
            // is 1 and the outline event otherwise, including for fitness tabs and before the
            // detail arrives.
            if (tab.getPosition() == 0) {
                AnalyticsUtils.onCourseinfoDescEvent(MyCourseDetailActivity.this);
            } else {
                if (mCourseDetailEntity != null && mCourseDetailEntity.getClass_person() == 1) {
                    AnalyticsUtils.onCourseinfoReportEvent(MyCourseDetailActivity.this);
                } else {
                    AnalyticsUtils.onCourseinfoOutlineEvent(MyCourseDetailActivity.this);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private void setSelectedTab(TabLayout.Tab tab) {
        TextView tabView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_custom_28_tab, null);
        tabView.setText(tab.getText());
        tab.setCustomView(tabView);
    }
}
