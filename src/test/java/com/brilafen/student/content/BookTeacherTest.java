/*
 * Books a teacher's experience class from a course opened by push, then checks the confirm steps
 * and the course list that results. The second test prepares backend state before launch: it
 * blanks the student's name before Session.logIn copies the record, and makes the plan request
 * fail with code 632. Because of that the app first asks for a nickname and later reports that
 * hours are too few.
 */
package com.brilafen.student.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilafen.student.AppDriver;
import com.brilafen.student.course.ui.ChooseTeacherActivity;
import com.brilafen.student.course.ui.ManagerCourseActivity;
import com.brilafen.student.transaction.ui.BuyActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Book a dance course with a teacher: a course page's experience class → a category's teachers →
 * agreement → confirm → my dance courses; then a student without a nickname is asked for one, and
 * too few class hours lead to buying more.
 */
@RunWith(RobolectricTestRunner.class)
public class BookTeacherTest {

    @Test
    public void bookATeachersCourse() {
        AppDriver app = new AppDriver();
        Session.logIn();
        app.launch();
        Session.openPush(app, 1, 300015);
        app.tap("btn_feel_course");
        app.top(ChooseTeacherActivity.class);
        assertTrue(app.screen(), app.shows("《牵丝戏》"));
        assertTrue(app.screen(), app.shows("苏晓月"));

        app.tap("btn_appoint");
        // The first confirm shows another dialog that names the teacher again; only the second
        // confirm leads to 预约成功.
        app.tap("btn_positive");
        assertTrue(app.screen(), app.shows("苏晓月"));
        app.tap("btn_positive");
        assertTrue(app.screen(), app.shows("预约成功"));
        app.tap("查看课程");
        app.top(ManagerCourseActivity.class);
        assertTrue(app.screen(), app.shows("《牵丝戏》"));
    }

    @Test
    public void nicknameFirstAndTooFewClassHours() {
        AppDriver app = new AppDriver();
        // The name is cleared before logIn copies the record, so the stored user has no nickname
        // and the appointment goes through the nickname dialog.
        AppDriver.backend().record("GET", "v1/student").getAsJsonObject().addProperty("name", "");
        Session.logIn();
        AppDriver.backend().put("POST", "v1/stu_course_plan", JsonParser.parseString(
                "{\"$error\": {\"status\": 400, \"code\": 632, \"message\": \"剩余课时不足\"}}"));
        app.launch();
        Session.openPush(app, 1, 300015);
        app.tap("btn_feel_course");
        app.tap("btn_appoint");
        app.type("et_nickname", "小舞").tap("btn_positive");
        // The typed nickname must be written back to the backend's student record.
        assertEquals("小舞", AppDriver.backend().record("GET", "v1/student").getAsJsonObject().get("name").getAsString());

        app.tap("btn_positive");
        app.tap("btn_positive");
        // The 632 error appears as the 金豆不足 dialog, whose 去充值 action opens the buy screen.
        assertTrue(app.screen(), app.shows("金豆不足"));
        app.tap("去充值");
        app.top(BuyActivity.class);
    }
}
