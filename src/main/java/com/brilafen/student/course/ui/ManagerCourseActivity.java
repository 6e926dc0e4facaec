/*
 * Hosts three course tabs in a ViewPager tied to a TabLayout, and picks the opening tab from an
 * extra naming the screen that launched it. The title and fragment lists share their index order
 * and are handed together to WaitAdapter. The back button closes the screen, and resume and pause
 * are reported to analytics.
 */
package com.brilafen.student.course.ui;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.course.presenter.ManagerCoursePresenter;
import com.brilafen.student.course.presenter.contact.ManagerCourseContact;
import com.brilafen.student.main.adapter.WaitAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

public class ManagerCourseActivity extends RxBaseActivity<ManagerCoursePresenter>
    implements ManagerCourseContact.IView {
  /**
   * Intent extra key. Its value is matched against the two constants below; any other value, or
   * none, opens the first tab.
   */
  public static final String REQUEST_FROM_PAGE = "manager_from_page";
  public static final String REQUEST_FROM_FITNESS = "manager_from_fitness";//从健身点进来
  public static final String REQUEST_FROM_CHOOSE_TEACHER = "manager_from_choose_teacher";//从约课点进来

  @BindView(R.id.ibtn_back)
  ImageButton ibtnBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.course_tab_layout)
  TabLayout courseTabLayout;
  @BindView(R.id.course_view_page)
  ViewPager courseViewPage;
  private String fromPage;
  /**
   * Three tab titles in the same order as listFragment. Changing one list without the other
   * misaligns the tabs and pages.
   */
  private List<String> listTitle =
      Arrays.asList("\u5f85\u4e0a\u8bfe", "\u5065\u8eab\u8bfe\u7a0b", "\u821e\u8e48\u8bfe\u7a0b");
  /**
   * Built once per activity instance by the field initializer, before init runs.
   */
  private List<Fragment> listFragment =
      Arrays.asList(new CourseHoldFragment(), new FitnessFragment(), new CourseAllFragment());

  @Override
  protected void init() {
    tvTitle.setText(getString(R.string.course_list));
    // Null when the launcher did not set the extra. The equals checks below are called on the
    // constants, so null still falls through to tab 0.
    fromPage = getIntent().getStringExtra(REQUEST_FROM_PAGE);
    initTabs();
  }



  @OnClick({ R.id.ibtn_back })
  public void onViewClicked() {
    finish();
  }

  private void initTabs() {
    WaitAdapter adapter = new WaitAdapter(getSupportFragmentManager(), listFragment, listTitle);
    //待上课与课程模块的切换页
    courseTabLayout.setupWithViewPager(courseViewPage);
    courseViewPage.setAdapter(adapter);
    // Keeps one page on each side of the current one alive.
    courseViewPage.setOffscreenPageLimit(1);
    //默认的跳转页
    if (REQUEST_FROM_FITNESS.equals(fromPage)) {
      // Index 1 is FitnessFragment in listFragment.
      courseViewPage.setCurrentItem(1);
    } else if (REQUEST_FROM_CHOOSE_TEACHER.equals(fromPage)) {
      // Index 2 is CourseAllFragment in listFragment.
      courseViewPage.setCurrentItem(2);
    } else {
      courseViewPage.setCurrentItem(0);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (listFragment != null) {
      listFragment = null;
    }
    if (listTitle != null) {
      listTitle = null;
    }
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_manage_course;
  }

  @Override
  public Context getContext() {
    // The activity itself serves as the view's context.
    return this;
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
  protected void onResume() {
    super.onResume();
    Analytics.onResume(this);
  }

  @Override
  protected void onPause() {
    Analytics.onPause(this);
    super.onPause();
  }
}
