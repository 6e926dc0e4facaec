/*
 * Shows the teacher choices for one course category. init reads a VideoEntity from the launching
 * intent, prepares the tab strip and view pager, and asks the presenter for the category by its
 * id. The presenter answers through showCourseCategory, which fills the header texts and adds one
 * CourseCategoryFragment tab per course, or through showError, which shows a toast. The tab list
 * and fragment list are shared with the pager adapter, so they must be filled before
 * notifyDataSetChanged is called. Only the selected tab carries an inflated custom text view, and
 * the listener moves it as the selection changes.
 */
package com.brilafen.student.course.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.brilafen.student.course.adapter.CourseCagetoryTabAdapter;
import com.brilafen.student.course.entity.CategoryEntity;
import com.brilafen.student.course.entity.ChooseTeacherEntity;
import com.brilafen.student.course.presenter.ChooseTeacherPresenter;
import com.brilafen.student.course.presenter.contact.ChooseTeacherContact;
import com.brilafen.student.main.entity.VideoEntity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseTeacherActivity extends RxBaseActivity<ChooseTeacherPresenter> implements ChooseTeacherContact.IView {
    public static final String REQUEST_PARAMS = "request_params_for_video";
    /**
     * Page name reported to Analytics on resume and pause.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_tag)
    TextView tvCourseTag;
    @BindView(R.id.tbl_course_type)
    TabLayout tblCourseType;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;

    /**
     * Built in initTabLayout from mFragments and mCourseTabs; showCourseCategory fills those lists
     * and then calls notifyDataSetChanged on it.
     */
    private CourseCagetoryTabAdapter mTabAdapter;

    private List<CategoryEntity> mCourseTabs = new ArrayList<>();

    private List<Fragment> mFragments = new ArrayList<>();

    private VideoEntity mVideoEntity;

    /**
     * Gives the newly selected tab an inflated custom text view and strips it from the tab losing
     * selection, so the custom layout follows the selection.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            setSelectedTab(tab);

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Inflated with a null parent and cast directly, so the layout's root must be a TextView; the
     * tab's own text is copied onto it.
     */
    private void setSelectedTab(TabLayout.Tab tab) {
        TextView v = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_custom_28_tab, null);
        v.setText(tab.getText());
        tab.setCustomView(v);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_teacher;
    }

    @Override
    protected void init() {
        // With no VideoEntity extra the method returns before the tabs are set up or anything is
        // requested, leaving the screen empty.
        mVideoEntity = getIntent().getParcelableExtra(REQUEST_PARAMS);
        if (mVideoEntity == null) return;

        initTabLayout();
        mPresenter.getCourseCategoryInfo(mVideoEntity.getCategory_id());
    }

    private void initTabLayout() {
        tvTitle.setText(getString(R.string.choose_teacher));
        mTabAdapter = new CourseCagetoryTabAdapter(getSupportFragmentManager(), mFragments, mCourseTabs);
        // The listener is added before the pager is linked, so tabs selected while the pager
        // populates them already get the custom view.
        tblCourseType.addOnTabSelectedListener(onTabSelectedListener);
        tblCourseType.setupWithViewPager(viewPager);
        viewPager.setAdapter(mTabAdapter);
    }

    @Override
    public void showCourseCategory(ChooseTeacherEntity chooseTeacherEntity) {
        if (chooseTeacherEntity == null) return;

        tvCourseTitle.setText(getString(R.string.unit_book_blank, chooseTeacherEntity.getName()));
        // A null or empty level picks the tag format that takes only plan hours; otherwise hours
        // and level both go into the tag.
        if (TextUtils.isEmpty(chooseTeacherEntity.getLevel())) {
            tvCourseTag.setText(getString(R.string.unit_course_tag_without_level, chooseTeacherEntity.getPlan_hours()));
        }else {
            tvCourseTag.setText(getString(R.string.unit_course_tag, chooseTeacherEntity.getPlan_hours(), chooseTeacherEntity.getLevel()));
        }

        List<CategoryEntity> courseList = chooseTeacherEntity.getCourse_list();
        // An empty course list keeps the header texts just set but adds no tabs.
        if (courseList == null || courseList.size() == 0) return;

        mCourseTabs.clear();
        mCourseTabs.addAll(courseList);
        for(CategoryEntity categoryEntity : courseList) {
            Fragment fragment = CourseCategoryFragment.newInstance(categoryEntity);
            mFragments.add(fragment);
        }
        mTabAdapter.notifyDataSetChanged();

        // Relies on tab 0 having received its custom view from the selection listener when the
        // tabs were rebuilt, then marks that view selected so it shows its selected state.
        tblCourseType.getTabAt(0).getCustomView().setSelected(true);

    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking starts after super.onResume and ends before super.onPause, so it brackets the
        // time the page is in the foreground.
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
    public Context getContext() {
        return this;
    }
}
