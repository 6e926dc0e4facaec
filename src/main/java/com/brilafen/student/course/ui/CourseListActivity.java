/*
 * Shows a month calendar above a list of courses for the selected day and talks to a
 * CourseListPresenter through the CourseListContact.IView callbacks. Selecting a day clears the
 * list, adds a header row for that date and asks the presenter for that day's courses; showList
 * then appends course rows and marks the calendar days flagged by the response. Moving to another
 * month updates the year and month labels and asks for that month's markers, which arrive in
 * showMonthDot. sectionCourseEntities is the same list the adapter displays, so it is edited in
 * place and the adapter is notified after each change.
 */
package com.brilafen.student.course.ui;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.course.adapter.CourseSectionAdapter;
import com.brilafen.student.course.entity.CancelCourseEntity;
import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.course.entity.ScheduleCalendarEntity;
import com.brilafen.student.course.entity.ScheduleEntity;
import com.brilafen.student.course.entity.SectionCourseEntity;
import com.brilafen.student.course.presenter.CourseListPresenter;
import com.brilafen.student.course.presenter.contact.CourseListContact;
import com.brilafen.student.util.CalendarUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 课表
 */
public class CourseListActivity extends RxBaseActivity<CourseListPresenter> implements CourseListContact.IView {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.btn_today)
    Button btnToday;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ibtn_pre_month)
    ImageButton ibtnPreMonth;
    @BindView(R.id.ibtn_next_month)
    ImageButton ibtnNextMonth;

    /**
     * Backing list shared with mAdapter, so it is edited in place and never replaced.
     */
    private List<SectionCourseEntity> sectionCourseEntities;
    private CourseSectionAdapter mAdapter;
    //当前选择的日历
    private Calendar mCurrentCalendar;

    /**
     * initRecycler runs first so the list and adapter exist before any calendar callback clears or
     * fills them.
     */
    @Override
    protected void init() {
        tvTitle.setText(getString(R.string.fd_my_class_list));

        initRecycler();
        initCalendarView();

    }

    /**
     * 初始化日历列表
     */
    private void initRecycler(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        sectionCourseEntities = new ArrayList<>();
        // Course rows and section headers use separate layouts; the header row is the one built
        // with the boolean constructor in onCalendarSelect.
        mAdapter = new CourseSectionAdapter(R.layout.item_course_section, R.layout.item_course_section_head,
                sectionCourseEntities);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    /**
     * 初始化日历选择
     */
    private void initCalendarView(){
        calendarView.setOnCalendarSelectListener(mCalendarSelectListener);
        calendarView.setOnYearChangeListener(mYearChangeListener);
        calendarView.setOnMonthChangeListener(mMonthChangeListener);
    }

    /**
     * Appends course rows after the header that onCalendarSelect added, so the header stays first;
     * a null or empty course list leaves only the header.
     */
    @Override
    public void showList(ScheduleEntity scheduleEntity) {
        List<CourseEntity> courseEntities = scheduleEntity.getSchedule_datas();
        if (courseEntities != null && courseEntities.size() > 0) {
            for (CourseEntity c : courseEntities) {
                sectionCourseEntities.add(new SectionCourseEntity(c));
            }
        }
        mAdapter.notifyDataSetChanged();

        List<ScheduleCalendarEntity> entities = scheduleEntity.getCalendar();
        // With no calendar data the list has already been refreshed and the existing day markers
        // are left unchanged.
        if (entities == null) {
            return;
        }
        Map<String, Calendar> map = new HashMap<>();
        for (ScheduleCalendarEntity entity : entities) {
            // Only entries with flag 1 become markers; other flags leave that day unmarked.
            if (entity.getFlag() == 1) {
                // CalendarUtil.format yields an int array read as year, month and day, in that
                // order.
                int[] times = CalendarUtil.format(entity.getTime());
                Calendar calendar = getSchemeCalendar(times[0], times[1], times[2]);
                // The key is the calendar's string form, so two entries for the same day collapse
                // into one marker.
                map.put(calendar.toString(),calendar);
            }
        }
        calendarView.setSchemeDate(map);
    }

    /**
     * Rebuilds the day markers the same way as showList but leaves the course list untouched.
     */
    @Override
    public void showMonthDot(ScheduleEntity scheduleEntity) {
        List<ScheduleCalendarEntity> entities = scheduleEntity.getCalendar();
        if (entities == null) {
            return;
        }
        Map<String, Calendar> map = new HashMap<>();
        for (ScheduleCalendarEntity entity : entities) {
            if (entity.getFlag() == 1) {
                int[] times = CalendarUtil.format(entity.getTime());
                Calendar calendar = getSchemeCalendar(times[0], times[1], times[2]);
                map.put(calendar.toString(),calendar);
            }
        }
        calendarView.setSchemeDate(map);
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * Successful cancel and teacher change responses leave the screen as it is; only the error
     * callbacks show a toast.
     */
    @Override
    public void cancelCourseSuccess(CancelCourseEntity entity) {

    }

    @Override
    public void cancelCourseError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void changeTeacherSuccess(CourseEntity entity) {

    }

    @Override
    public void changeTeacherError(String message) {
        ToastUtil.showToast(message);
    }

    /*************************************************************************************
     * 日历代理监听
     ************************************************************************************/
    /**
     * 日期选择
     */
    private CalendarView.OnCalendarSelectListener mCalendarSelectListener = new CalendarView.OnCalendarSelectListener() {
        @Override
        public void onCalendarOutOfRange(Calendar calendar) {

        }

        @Override
        public void onCalendarSelect(Calendar calendar, boolean isClick) {
            // Timestamps are compared, so selecting the already selected day neither clears the
            // list nor sends a new request.
            if(mCurrentCalendar != null && mCurrentCalendar.getTimeInMillis() == calendar.getTimeInMillis()) {
                return;
            }
            mCurrentCalendar = calendar;
            // Header text such as "3月5日" for month 3, day 5, with no zero padding.
            String selectDate = calendar.getMonth() + "月" + calendar.getDay() + "日";
            // Clearing first, then adding the header, keeps the header first for showList, which
            // only appends.
            sectionCourseEntities.clear();
            sectionCourseEntities.add(new SectionCourseEntity(true,selectDate));
            mAdapter.notifyDataSetChanged();

            //获取该日的课程表
            String date = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            int unixTime = CalendarUtil.getModifyUnixTime(date);
            mPresenter.getCourseList(unixTime);
        }
    };

    /**
     * 年份
     */
    private CalendarView.OnYearChangeListener mYearChangeListener = new CalendarView.OnYearChangeListener() {
        @Override
        public void onYearChange(int year) {
            tvYear.setText(getString(R.string.unit_year,year));
        }
    };

    /**
     * 月份
     */
    private CalendarView.OnMonthChangeListener mMonthChangeListener = new CalendarView.OnMonthChangeListener() {
        @Override
        public void onMonthChange(int year, int month) {
            // Both labels are refreshed here because a month change can also cross into another
            // year.
            tvYear.setText(getString(R.string.unit_year,year));
            tvMonth.setText(getString(R.string.unit_month,String.valueOf(month)));
            //获取该月所有的小圆点
            String date = year + "-" + month + "-1";
            int unixTime = CalendarUtil.getModifyUnixTime(date);
            mPresenter.getMonthDot(unixTime);
        }
    };

    @OnClick({R.id.ibtn_back, R.id.btn_today})
    public void onViewClicked(View view) {
        // Handles the back button, which closes the screen, and the Today button, which scrolls
        // the calendar.
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_today:
                scrollToToday();
                break;
        }
    }

    //滚动到今天
    private void scrollToToday(){
        // java.util.Calendar supplies the current date; the library's Calendar has the same simple
        // name, so this type is written in full.
        java.util.Calendar resCalendar = java.util.Calendar.getInstance(Locale.CHINA);
        int year = resCalendar.get(java.util.Calendar.YEAR);
        int month = resCalendar.get(java.util.Calendar.MONTH);
        int dayOfMonth = resCalendar.get(java.util.Calendar.DAY_OF_MONTH);
        // java.util.Calendar months start at 0 and the calendar view's start at 1, so MONTH 0
        // (January) is passed as 1.
        calendarView.scrollToCalendar(year,month+1,dayOfMonth,true);
    }

    /**
     * Adapter child 点击事件
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        // Child clicks in list rows are received but take no action.
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        }
    };


    /**
     * Builds a library Calendar holding only year, month and day, used as a marker entry for
     * setSchemeDate.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_list;
    }

    /**
     * The activity itself serves as the Context the presenter asks for.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Keeps the screen in normal, non-full-screen mode.
     */
    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Also bound to the Today button but empty, so the scroll comes only from onViewClicked(View).
     */
    @OnClick(R.id.btn_today)
    public void onViewClicked() {
    }

}
