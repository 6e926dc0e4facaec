package com.brilafen.student.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brilafen.student.AppDriver;
import com.brilafen.student.course.ui.FitnessCourseListActivity;
import com.brilafen.student.course.ui.ManagerCourseActivity;
import com.brilafen.student.course.ui.MyCourseDetailActivity;
import com.brilafen.student.course.ui.RecordCourseActivity;
import com.brilafen.student.course.ui.VideoPlaybackActivity;
import com.brilafen.student.main.ui.FitnessDetailActivity;
import com.brilafen.student.profile.ui.AuthorizeLoginActivity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * My courses from the app's start (profile tab → 课程管理): the pending classes, the fitness
 * categories and the dance course plans; a course plan with its lessons; the classes of a fitness
 * category, cancelling one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesJobsTest {

    @Before
    public void logIn() {
        Student.logIn();
    }

    @Test
    public void myCourses() {
        AppDriver app = Student.openMyCourses(new AppDriver().launch());
        // 待上课: the class open for entry now offers 上课, a later one its detail
        assertEquals(app.screen(), 0, pager(app).getCurrentItem());
        // The same row layout labels tv_detail as 上课 for the class that is open for entry now, and
        // as 详情 for a later one.
        assertEquals("上课", Student.text(Student.row(app, "普拉提塑形"), app, "tv_detail"));
        assertEquals("详情", Student.text(Student.row(app, "尊巴燃脂舞"), app, "tv_detail"));
        app.tap("尊巴燃脂舞");
        app.top(FitnessDetailActivity.class);
        app.back();

        app.tap("健身课程");
        // Tapping a tab title moves the pager. Page 0 is 待上课, page 1 is 健身课程 and page 2 is 舞蹈课程.
        assertEquals(1, pager(app).getCurrentItem());
        assertEquals("待上课1节", Student.text(Student.row(app, "燃脂"), app, "tv_wait_course_num"));
        app.tap("舞蹈课程");
        assertEquals(2, pager(app).getCurrentItem());
        // The tag joins class type, hours and level with " | ".
        assertEquals("小班课 | 24课时 | 二级", Student.text(Student.row(app, "《中国舞基础班》"), app, "tv_course_tag"));
    }

    @Test
    public void myCoursesBranches() {
        // nothing pending, bought or booked: each tab says so
        AppDriver app = new AppDriver();
        // All three lists are emptied before launch, so the very first load already gets them.
        AppDriver.backend().put("GET", "v1/stu_schedule/wait/list", new JsonArray());
        AppDriver.backend().put("GET", "v1/course/my/category/list", new JsonArray());
        AppDriver.backend().put("GET", "v1/stu_course_plan/my/list", new JsonArray());
        Student.openMyCourses(app.launch());
        assertFalse(app.screen(), app.shows("普拉提塑形"));
        assertFalse(app.screen(), app.shows("燃脂"));
        assertFalse(app.screen(), app.shows("《中国舞基础班》"));
        assertTrue(app.screen(), app.shows("暂无数据"));

        // a pending dance class has no detail before its entry time
        app = Student.openMyCourses(new AppDriver().launch());
        // The list is scrolled to position 2 so that the dance class row is bound before it is
        // tapped.
        Student.scroll(app, "course_all_rv", 2);
        app.tap("中国舞基础班 第9课");
        assertEquals(app.screen(), "暂无详情", ShadowToast.getTextOfLatestToast());
        // The toast is the only answer here; the user stays on 课程管理.
        app.top(ManagerCourseActivity.class);

        // booking a teacher's course ends on the dance tab (the page the event names)
        FDEventBus.postEvent("fd_to_manager_course", ManagerCourseActivity.REQUEST_FROM_CHOOSE_TEACHER);
        // settle lets the app handle the event before the pager is read. The event names page 2,
        // the dance tab.
        app.settle();
        app.top(ManagerCourseActivity.class);
        assertEquals(app.screen(), 2, pager(app).getCurrentItem());

        // a guest is sent to log in first
        Student.logOut();
        // After logOut there is no stored account, so the profile entry leads to login instead of
        // 课程管理.
        app = Student.openMyCourses(new AppDriver().launch());
        app.top(AuthorizeLoginActivity.class);
    }

    @Test
    public void coursePlan() {
        AppDriver app = Student.openMyCourses(new AppDriver().launch());
        app.tap("舞蹈课程");
        app.tap("《中国舞基础班》");
        app.top(MyCourseDetailActivity.class);
        // the brief, then the lessons under the plan's hours
        assertEquals(app.screen(), "陈晓", Student.text(app, "tv_teacher_name"));
        // The price is shown in 金豆, with the unit joined to the number.
        assertEquals("480金豆", Student.text(app, "tv_course_price"));
        assertTrue(app.screen(), app.shows("24课时"));
        assertEquals("已结束", Student.text(Student.row(app, "第1课 基本手位与脚位"), app, "tv_status_tips"));
        // On a finished lesson, tapping tv_status plays its recorded video.
        Student.tapInRow(app, "第1课 基本手位与脚位", "tv_status");
        assertEquals("https://video.example/record/601_1.m3u8",
                app.top(VideoPlaybackActivity.class).getIntent().getStringExtra("video"));
        app.back();

        // customer service: the number from the stand-in goes to the dialer
        app.tap("ibtn_customer_service");
        // Only the last intent that left the app is checked; earlier ones may still be in the
        // list.
        Intent call = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-820-6688", call.getDataString());

        // a 1-to-1 plan shows its companion reports instead of lessons
        app.back();
        // The back above leaves the dialed plan's detail for the dance tab. There the 1-to-1 plan
        // is listed next to the class plans.
        app.tap("《芭蕾陪练》");
        assertTrue(app.screen(), app.shows("陪练单"));
        assertTrue(app.screen(), app.shows("第一节课"));
    }

    @Test
    public void fitnessClasses() {
        AppDriver app = Student.openMyCourses(new AppDriver().launch());
        app.tap("健身课程");
        app.tap("燃脂");
        app.top(FitnessCourseListActivity.class);
        assertEquals(app.screen(), "燃脂", Student.text(app, "tv_title"));
        assertEquals("待上课", Student.text(Student.row(app, "尊巴燃脂舞"), app, "tv_status_tips"));
        assertEquals("已结束", Student.text(Student.row(app, "HIIT燃脂基础课"), app, "tv_status_tips"));
        // 回放 is only for live-class schedules (type 5): these rows have none
        assertEquals(View.GONE, Student.inRow(Student.row(app, "尊巴燃脂舞"), app, "tv_video_back").getVisibility());

        // a booked class opens its detail, where it is cancelled: it leaves the list
        app.tap("尊巴燃脂舞");
        // The booked class opens its detail. The same apply button offers the cancel, and 确定
        // confirms it.
        app.top(FitnessDetailActivity.class);
        app.tap("fitness_btn_apply");
        app.tap("确定");
        app.back();
        // Refreshing asks for the list again, so the check below sees the backend's state after
        // the cancel.
        refresh(app);
        assertFalse(app.screen(), app.shows("尊巴燃脂舞"));
        // The path parameter is recorded under its name. 51100 is the student's schedule id for
        // this booking.
        assertEquals("51100", AppDriver.backend().lastRequest("DELETE", "v1/stu_schedule/id/{stu_schedule_id}").get("stu_schedule_id"));

        // a finished class opens its record
        app.tap("HIIT燃脂基础课");
        app.top(RecordCourseActivity.class);
    }

    @Test
    public void fitnessClassesBranches() {
        // the stand-in refuses the cancel: the message shows and the class stays
        AppDriver app = new AppDriver();
        // An "$error" body makes the backend answer with that status, code and message. It is put
        // before launch so every later cancel gets it.
        AppDriver.backend().put("DELETE", "v1/stu_schedule/id/{stu_schedule_id}",
                JsonParser.parseString("{\"$error\": {\"status\": 400, \"code\": 612, \"message\": \"开课前2小时内不能取消\"}}"));
        Student.openMyCourses(app.launch());
        app.tap("健身课程");
        app.tap("燃脂");
        app.tap("尊巴燃脂舞");
        app.tap("fitness_btn_apply");
        app.tap("确定");
        assertEquals(app.screen(), "开课前2小时内不能取消", ShadowToast.getTextOfLatestToast());
        app.back();
        refresh(app);
        // After the refused cancel the class is still listed, even after a refresh.
        assertTrue(app.screen(), app.shows("尊巴燃脂舞"));

        // a finished class whose record is missing stays on the list with the error
        AppDriver.backend().put("GET", "v1/report/tch-schedule", new JsonArray());
        // An empty record list means this class has no record, so the app stays on the list.
        app.tap("HIIT燃脂基础课");
        app.top(FitnessCourseListActivity.class);
        // Only a non-empty toast is required, since its text comes from the app, not from the
        // backend.
        assertTrue(app.screen(), ShadowToast.getTextOfLatestToast().length() > 0);

        // a category without classes
        AppDriver.backend().put("GET", "v1/stu_schedule/category/list", new JsonArray());
        // The refresh reads the emptied category list and shows the empty state.
        refresh(app);
        assertTrue(app.screen(), app.shows("暂无数据"));
    }

    private static ViewPager pager(AppDriver app) {
        // The pager is found by its id name; the cast expects the layout to keep using a
        // ViewPager.
        return (ViewPager) app.find("course_view_page");
    }

    /** Pulls the list down to refresh it. */
    private static void refresh(AppDriver app) {
        ((SmartRefreshLayout) app.find("smart_refresh_layout")).autoRefresh();
        // autoRefresh only starts the refresh. settle lets the load finish before the next check
        // reads the list.
        app.settle();
    }
}
