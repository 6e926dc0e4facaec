package com.brilafen.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilafen.student.AppDriver;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.main.ui.FitnessDetailActivity;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.ui.AuthorizeLoginActivity;
import com.brilafen.student.transaction.ui.BuyActivity;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.host.WeChatHost;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The home jobs from the app's start: browse the categories, days and fitness classes; claim the
 * free trial; sign up for one or several classes (agreement, result, not enough beans, cancel);
 * share a class to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /** The events the app posts (here: what the WeChat app answered), seen on its event bus. */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(CommunicateEntity event) {
        events.add(event.getAction());
    }

    @After
    public void stopListening() {
        // This runs after every test, including those that never registered; only shareClass
        // registers.
        FDEventBus.unRegister(this);
    }

    /**
     * A logged-in student as the login job stores it (that job is another helper's): the stored
     * user and token, and the student record the app reloads at start, new (stu_status 1) or a
     * member (2). No unionid: the student has not bound WeChat yet.
     */
    private static AppDriver student(int stuStatus) {
        // The user and token are stored before launch, so the app starts already logged in.
        AppDriver app = new AppDriver();
        JsonObject user = AppDriver.backend().record("GET", "v1/student").getAsJsonObject();
        user.addProperty("stu_status", stuStatus);
        user.remove("unionid");
        GlobalSetting.setUserInfo(new Gson().fromJson(user, UserEntity.class));
        GlobalSetting.saveToken("tk_home_10086");
        return app.launch();
    }

    /** A finger pulls the list down (dy > 0, refresh) or up at its end (dy < 0, more). */
    private static void pull(AppDriver app, int dy) {
        app.drag("refreshLayout", dy);
    }

    private static void scrollTo(AppDriver app, boolean end) {
        NestedScrollView scroll = (NestedScrollView) app.find("sv_obscrollView");
        // Scrolling by the content's full height puts the view at its end, which is where the next
        // page is asked for. Scrolling to 0 goes back to the top.
        scroll.scrollTo(0, end ? scroll.getChildAt(0).getHeight() : 0);
        app.settle();
    }

    private static int classes(AppDriver app) {
        // This counts the adapter's items, so rows off screen count too.
        return ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount();
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private static Map<String, String> sent(String method, String template) {
        Map<String, String> params = AppDriver.backend().lastRequest(method, template);
        // When nothing was sent, the test fails naming the request instead of failing on a null
        // map.
        assertNotNull("no " + method + " " + template, params);
        return params;
    }

    /**
     * This reads the status the backend keeps for a class in that list. These tests see 3 after a
     * booking and 1 once the booking is cancelled.
     */
    private static int statusOf(String template, int tchScheduleId) {
        for (JsonElement item : AppDriver.backend().record("GET", template).getAsJsonArray()) {
            if (item.getAsJsonObject().get("tch_schedule_id").getAsInt() == tchScheduleId) {
                return item.getAsJsonObject().get("status").getAsInt();
            }
        }
        throw new AssertionError("no class " + tchScheduleId);
    }

    @Test
    public void browseCategoriesDaysAndClasses() {
        // a guest: the categories as tabs, Monday's classes of the first one
        AppDriver app = new AppDriver().launch();
        assertTrue(app.screen(), app.shows("燃脂") && app.shows("塑形") && app.shows("瑜伽") && app.shows("舞蹈"));
        assertTrue(app.shows("周一") && app.shows("周日"));
        assertTrue(app.shows("晨间燃脂唤醒") && app.shows("HIIT燃脂基础课") && app.shows("18:30-19:15"));
        // Five classes show for the first category on 周一. The date sent is that day's.
        assertEquals(5, classes(app));
        assertEquals("2026-12-14", sent("GET", "v1/series_schedule/list").get("date"));

        // Wednesday: ten classes, pulled up at the end the last two, then no more
        app.tap("周三");
        assertTrue(app.screen(), app.shows("有氧踏板操"));
        assertEquals(10, classes(app));
        // the second page fails first: the load ends, and the next pull asks for that page again
        JsonElement schedule = AppDriver.backend().record("GET", "v1/series_schedule/list");
        // The good schedule is kept so it can be put back after page 2 fails once with 500.
        AppDriver.backend().put("GET", "v1/series_schedule/list",
                JsonParser.parseString("{\"$error\": {\"status\": 500, \"code\": 601, \"message\": \"系统错误\"}}"));
        scrollTo(app, true);
        // The failed page adds nothing: the list still holds 10.
        assertEquals(10, classes(app));
        AppDriver.backend().put("GET", "v1/series_schedule/list", schedule);
        pull(app, -400);
        // The next pull asks for page 2 again, and this time it works: 10 + 2 = 12.
        assertEquals(12, classes(app));
        assertTrue(app.shows("TABATA极限燃脂"));
        assertEquals("2", sent("GET", "v1/series_schedule/list").get("page"));
        pull(app, -400);
        assertEquals("2", sent("GET", "v1/series_schedule/list").get("page"));
        // Pulling at the end once more adds nothing, and the last page asked stays 2.
        assertEquals(12, classes(app));

        // pulled down at the top: the first page again
        scrollTo(app, false);
        pull(app, 400);
        assertEquals("1", sent("GET", "v1/series_schedule/list").get("page"));
        // A refresh from the top replaces the list rather than appending, so it is back to page 1
        // with 10 rows.
        assertEquals(10, classes(app));

        // another category
        app.tap("瑜伽");
        // 瑜伽 is on page 2 of the category pager.
        assertEquals(2, ((ViewPager) app.find("category_pager")).getCurrentItem());
        assertTrue(app.screen(), app.shows("晨间流瑜伽"));

        // the free sign-up asks a guest to log in first
        app.tap("燃脂");
        app.tap("btn_free_receive");
        app.top(AuthorizeLoginActivity.class);
    }

    @Test
    public void failedLoadShowsRetryPanel() {
        AppDriver app = new AppDriver();
        // The good tabs are kept so they can be put back for the retry.
        JsonElement tabs = AppDriver.backend().record("GET", "v2/course/top/category");
        AppDriver.backend().put("GET", "v2/course/top/category",
                JsonParser.parseString("{\"$error\": {\"status\": 500, \"code\": 601, \"message\": \"系统错误\"}}"));
        app.launch();
        assertNotNull(app.screen(), app.find("fl_net_error"));
        assertFalse(app.shows("燃脂"));

        AppDriver.backend().put("GET", "v2/course/top/category", tabs);
        app.tap("btn_refresh");
        // The retry panel goes away only once the categories load.
        assertNull(app.screen(), app.find("fl_net_error"));
        assertTrue(app.shows("燃脂") && app.shows("晨间燃脂唤醒"));
    }

    @Test
    public void claimFreeTrial() {
        // stu_status 1 is a new student, so the free trial is offered.
        AppDriver app = student(1);
        assertEquals("新用户专享名额", text(app, "tv_new_user_tips"));
        app.tap("btn_free_receive");
        assertTrue(app.screen(), app.shows("预约免费体验课"));
        app.tap("确认预约");
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> applied = sent("POST", "v1/student/xp-course/apply");
        // uid and phone come from the stored user. course_name is the category on screen.
        assertEquals("10086", applied.get("uid"));
        assertEquals("13800138000", applied.get("phone"));
        assertEquals("燃脂", applied.get("course_name"));
    }

    @Test
    public void signUpForClasses() {
        // a member gets no free sign-up
        AppDriver app = student(2);
        // A member (status 2) gets no free sign-up.
        assertFalse(app.screen(), app.shows("免费报名"));

        app.tap("HIIT燃脂基础课");
        app.top(FitnessDetailActivity.class);
        assertEquals("张敏", text(app, "fitness_tv_tch_name"));
        assertEquals("2026/12/14 18:30", text(app, "fitness_tv_course_start"));
        assertTrue(app.screen(), app.shows("上课须知") && app.shows("热身激活") && app.shows("零基础、久坐上班族"));
        assertEquals("报名", text(app, "fitness_btn_apply"));

        // the sign-up dialog: this class chosen, the series' later classes offered
        app.tap("fitness_btn_apply");
        // The class on its own costs 2 beans; adding the recommended later class makes 2 + 2 = 4.
        assertTrue(app.screen(), app.shows("合计：2金豆"));
        app.tap("btn_buy");
        // Buying is refused until the risk tips are opened and agreed to with btn_positive.
        assertEquals("请先阅读并同意运动风险提示", ShadowToast.getTextOfLatestToast());
        app.tap("tv_risk_tips");
        assertTrue(app.screen(), app.shows("健身课程协议"));
        app.tap("btn_positive");
        app.tap("buyCourse_recommend_iv_check");
        assertTrue(app.screen(), app.shows("合计：4金豆"));
        app.tap("btn_buy");
        // Both ids go in one comma-joined field, the detail's class first and then the recommended
        // one.
        assertEquals("1090,1092", sent("POST", "v2/series_schedule/multi").get("tch_schedule_id_list"));
        // The token is the one student() saved.
        assertEquals("tk_home_10086", sent("POST", "v2/series_schedule/multi").get("token"));
        assertEquals(3, statusOf("v1/series_schedule/detail", 1092));

        // the result: both booked; on to the training plan
        assertTrue(app.screen(), app.shows("报名成功") && app.shows("2026-12-16 18:30"));
        // The result also lists the later class's own time, so both bookings are confirmed on
        // screen.
        app.tap("tv_check_plan");
        app.top(MainActivity.class);
        assertTrue(app.find("tab_training_plan").isSelected());
    }

    @Test
    public void notEnoughBeansGoesToBuying() {
        AppDriver app = student(2);
        // Code 632 from the backend is what turns into the recharge prompt instead of a plain
        // error.
        AppDriver.backend().put("POST", "v2/series_schedule/multi",
                JsonParser.parseString("{\"$error\": {\"status\": 400, \"code\": 632, \"message\": \"金豆不足\"}}"));
        app.tap("腹部燃脂训练");
        app.tap("fitness_btn_apply");
        // Without the agreement the buy never reaches the backend, and the 632 answer would not
        // come.
        app.tap("tv_risk_tips");
        app.tap("btn_positive");
        app.tap("btn_buy");
        assertTrue(app.screen(), app.shows("你的金豆不足，充值后再来报名吧"));
        app.tap("去充值");
        app.top(BuyActivity.class);
    }

    @Test
    public void cancelBookedClass() {
        AppDriver app = student(2);
        app.tap("尊巴燃脂舞");
        assertEquals(app.screen(), "取消课程", text(app, "fitness_btn_apply"));
        app.tap("fitness_btn_apply");
        assertTrue(app.screen(), app.shows("确定要取消报名吗？"));
        app.tap("btn_positive");
        // 51100 is the booking's schedule id, not the class id 1100 that is checked below.
        assertEquals("51100", sent("DELETE", "v1/stu_schedule/id/{stu_schedule_id}").get("stu_schedule_id"));
        assertEquals(app.screen(), "报名", text(app, "fitness_btn_apply"));

        // back on the list the class can be signed up for again
        app.back();
        app.top(MainActivity.class);
        // Status 1 in the list record means the class can be signed up for again.
        assertEquals(1, statusOf("v1/series_schedule/list", 1100));
        assertFalse(app.screen(), app.shows("已报"));
    }

    @Test
    public void shareClass() {
        // The test registers before launch so it sees every event. stopListening removes it
        // afterwards.
        FDEventBus.register(this);
        AppDriver app = student(2);
        app.tap("HIIT燃脂基础课");

        // the class as a link to WeChat: the share is reported back
        app.tap("fitness_iv_share");
        assertEquals("1090", sent("GET", "v1/op/course_share/params").get("course_id"));
        app.tap("btn_friend");
        // The share result comes back as an event, and the app then reports the share to the
        // backend.
        assertTrue(events.contains(FDEventBus.ACTION_SHARE_SUCCESS));
        Map<String, String> shared = sent("POST", "v1/student/course/shared");
        assertEquals("1090", shared.get("course_id"));
        assertEquals("HIIT燃脂基础课", shared.get("course_name"));

        // a booked class invites friends to its mini program: a student without a unionid binds
        // WeChat first (the mini-program card itself then goes to WxUtils)
        app.back();
        app.tap("尊巴燃脂舞");
        app.tap("iv_invest_share");
        app.tap("iv_invest_share");
        assertEquals("1100", sent("GET", "v1/series_schedule/share/info").get("tch_schedule_id"));
        // The code sent for binding is the one the WeChat host last handed out.
        assertEquals(WeChatHost.lastAuthCode(), sent("PUT", "v1/session/bind-wechat").get("code"));
    }
}
