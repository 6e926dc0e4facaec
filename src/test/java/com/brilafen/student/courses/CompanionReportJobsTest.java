package com.brilafen.student.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brilafen.student.AppDriver;
import com.brilafen.student.companion.ui.CompanionDetailActivity;
import com.brilafen.student.companion.ui.LearningReportActivity;
import com.brilafen.student.course.ui.MyCourseDetailActivity;
import com.brilafen.student.course.ui.VideoPlaybackActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The companion-practice reports of a 1-to-1 plan, from the app's start (课程管理 → 舞蹈课程 →
 * 《芭蕾陪练》 → 陪练单): a report, rating the teacher, the learning report after the last one, the
 * review video.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionReportJobsTest {

    @Before
    public void logIn() {
        Student.logIn();
    }

    /**
     * Reaching the report list means opening the dance tab, then the plan, then its 陪练单 list. The
     * course detail has to be on top before 陪练单 is tapped.
     */
    private static AppDriver openReports(AppDriver app) {
        Student.openMyCourses(app.launch());
        app.tap("舞蹈课程");
        app.tap("《芭蕾陪练》");
        app.top(MyCourseDetailActivity.class);
        app.tap("陪练单");
        return app;
    }

    @Test
    public void companionReport() {
        AppDriver app = openReports(new AppDriver());
        // the second report is not rated yet: rate it
        Student.tapInRow(app, "第二节课", "btn_go_companion_detail");
        // Report 7002 belongs to 第二节课. It starts out unrated, so the rating widgets are still
        // there.
        app.top(CompanionDetailActivity.class);
        assertTrue(app.screen(), app.shows("小跳的落地比上次轻了很多，半脚尖时重心还不稳，可以扶着椅背多练习。"));
        assertEquals("未评价", Student.text(app, "tv_comment_status"));
        app.tap("rb_satisfied");
        app.type("et_comment_teacher", "老师讲得很细致");
        app.tap("btn_submit_score");
        assertEquals(app.screen(), "已评价林然老师", Student.text(app, "tv_comment_status"));
        // The backend record is read after the submit, so this checks what was sent rather than
        // what the screen shows. rb_satisfied is kept as score "4".
        assertEquals("4", report(7002).get("tch_score").getAsString());
        assertEquals("老师讲得很细致", report(7002).get("tch_comment").getAsString());
        app.back();

        // the last report leads to the learning report
        Student.scroll(app, "recyclerView", 2);
        // The list is scrolled first because a RecyclerView only binds the rows near the screen;
        // without the scroll, 第三节课 would have no view to tap.
        Student.tapInRow(app, "第三节课", "btn_go_companion_detail");
        app.tap("rl_check_report");
        app.top(LearningReportActivity.class);
        assertEquals(app.screen(), "学习报告", Student.text(app, "tv_title"));
        assertEquals("芭蕾陪练", Student.text(app, "tv_detail_suggest_age"));
        // The learning report is asked for with the last report's id, 7003, the one behind 第三节课.
        assertEquals("7003", AppDriver.backend().lastRequest("GET", "v1/report/statistic-before").get("last_report_id"));
        app.back();
        // The first back leaves the learning report and the second leaves the companion detail,
        // which returns to the list.
        app.back();

        // the first report's review video
        Student.scroll(app, "recyclerView", 0);
        // The list is scrolled back to the top for the same reason. On a report row,
        // tv_status_tips opens that report's review video, which is named by its id, 7001.
        Student.tapInRow(app, "第一节课", "tv_status_tips");
        assertEquals("https://video.example/review/7001.mp4",
                app.top(VideoPlaybackActivity.class).getIntent().getStringExtra("video"));
    }

    @Test
    public void companionReportBranches() {
        // an empty rating is refused before anything is sent
        AppDriver app = openReports(new AppDriver());
        Student.tapInRow(app, "第二节课", "btn_go_companion_detail");
        app.tap("btn_submit_score");
        assertEquals(app.screen(), "请先评分", ShadowToast.getTextOfLatestToast());
        // Null means no POST to v1/report/score was recorded at all, not even an empty one.
        assertNull(AppDriver.backend().lastRequest("POST", "v1/report/score"));
        app.back();

        // a rated report shows its rating and comment, and no submit button
        Student.tapInRow(app, "第一节课", "btn_go_companion_detail");
        // Report 7001 already has a rating, so the same status text shows without any submit.
        assertEquals(app.screen(), "已评价林然老师", Student.text(app, "tv_comment_status"));
        assertEquals("老师很耐心，孩子很喜欢", Student.text(app, "tv_comment_show"));
        assertFalse(app.screen(), app.shows("提交评分"));
        // a report before the last one has no learning report
        assertFalse(app.screen(), app.shows("rl_check_report"));
        app.back();

        // no reports yet
        AppDriver.backend().put("GET", "v1/reports/tch-course-plan", new JsonArray());
        // The empty report list is only read when the plan is opened again. So the test leaves the
        // plan and comes back to 陪练单.
        app.back();
        app.tap("《芭蕾陪练》");
        app.tap("陪练单");
        assertTrue(app.screen(), app.shows("暂无陪练报告"));
    }

    /** The report the stand-in keeps under this id. */
    private static com.google.gson.JsonObject report(int id) {
        for (JsonElement report : AppDriver.backend().record("GET", "v1/report").getAsJsonArray()) {
            if (report.getAsJsonObject().get("id").getAsInt() == id) {
                return report.getAsJsonObject();
            }
        }
        // A missing id fails the test with that id, rather than failing later on a null.
        throw new AssertionError("no report " + id);
    }
}
