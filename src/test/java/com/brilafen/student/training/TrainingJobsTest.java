/*
 * Runs the training-plan, ranking, body-data and food screens through AppDriver and checks what
 * each screen shows and what the backend then holds. Most tests start from member(), which marks
 * the backend's student record with stu_status 2 and stores it before launch. The guest and food
 * tests launch without a stored user. followTrainingPlan registers the test on FDEventBus to
 * collect actions in events, and stopListening unregisters after each test.
 * ratingBandsFollowConfiguration replaces the body-data history before opening the chart screen,
 * so its put must come before the taps.
 */
package com.brilafen.student.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.student.AppDriver;
import com.brilafen.student.Configuration;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.main.ui.FitnessDetailActivity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.trainingplan.ui.BodyDataActivity;
import com.brilafen.student.trainingplan.ui.CourseApplyActivity;
import com.brilafen.student.trainingplan.ui.RankingListActivity;
import com.brilafen.student.trainingplan.ui.fragment.BMIFragment;
import com.brilafen.student.trainingplan.ui.fragment.BodyFatFragment;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The training jobs from the app's start: the training-plan tab (ask for a target plan, delete a
 * plan, share the next class), the weekly ranking, a suggested class, recording body data and the
 * food lookup.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobsTest {
    /** What the WeChat app answered the app (share results), seen on the app's event bus. */
    private final List<String> events = new ArrayList<>();

    /**
     * Receives each CommunicateEntity posted while the test is registered and keeps only its
     * action, in arrival order.
     */
    @Subscribe
    public void onEvent(CommunicateEntity event) {
        events.add(event.getAction());
    }

    @After
    public void stopListening() {
        // Runs after every test so a registration made in followTrainingPlan does not outlive it.
        FDEventBus.unRegister(this);
    }

    /**
     * A logged-in member (the login job is another helper's): the stored user and token, and the
     * student record the app reloads at start, with stu_status 2.
     */
    private static AppDriver member() {
        AppDriver app = new AppDriver();
        JsonObject user = AppDriver.backend().record("GET", "v1/student").getAsJsonObject();
        // stu_status 2 is the member status; it is set on the record before conversion, so the
        // stored UserEntity carries it.
        user.addProperty("stu_status", 2);
        GlobalSetting.setUserInfo(new Gson().fromJson(user, UserEntity.class));
        GlobalSetting.saveToken("tk_5f2c81d9");
        // Launch comes last so the app starts with the stored user and token already in place.
        return app.launch();
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private static JsonArray records(String template) {
        return AppDriver.backend().record("GET", template).getAsJsonArray();
    }

    @Test
    public void followTrainingPlan() {
        FDEventBus.register(this);
        AppDriver app = member();
        app.tap("tab_training_plan");
        assertEquals(app.screen(), "4", text(app, "tv_week_ranking"));
        assertEquals("减脂塑形", text(app, "tv_target_show"));
        assertTrue(app.screen(), app.shows("第一阶段·燃脂入门") && app.shows("晨间燃脂唤醒") && app.shows("爵士舞入门"));

        // ask for a new target plan: the coach answers within days
        app.tap("tv_new_plan_tips");
        app.type("et_height", "165");
        app.type("et_weight", "56.5");
        app.tap("btn_positive");
        // The request dialog gives way to a notice, which is then dismissed by tapping its button
        // text.
        assertTrue(app.screen(), app.shows("训练计划定制中"));
        app.tap("知道了");

        // delete a plan of one's own: it has a class still to come, which the dialog says
        app.tap("删除");
        assertTrue(app.screen(), app.shows("计划中还有未上的课程，确定删除吗？"));
        app.tap("btn_positive");
        assertFalse(app.screen(), app.shows("瑜伽柔韧"));
        // The plan must be gone both from the screen and from the plan list the backend holds.
        assertFalse(AppDriver.backend().record("GET", "v1/keep_plan/all").toString().contains("瑜伽柔韧"));

        // share the next class (a team class) with a WeChat friend: one tap opens the button
        app.tap("iv_invest_share");
        app.tap("iv_invest_share");
        // events is added to the failure message so a failure shows which actions did arrive.
        assertTrue(app.screen() + events, events.contains(FDEventBus.ACTION_SHARE_SUCCESS));
    }

    @Test
    public void weeklyRanking() {
        AppDriver app = member();
        app.tap("tab_training_plan");
        app.tap("ll_week_ranking");
        app.top(RankingListActivity.class);
        assertTrue(app.screen(), app.shows("王可欣") && app.shows("赵一鸣"));
        // The list holds ten rows, while the member's own row sits apart in rl_mine_ranking.
        assertEquals(10, ((RecyclerView) app.find("rv_list")).getAdapter().getItemCount());
        assertEquals(app.screen(), "4", text(app, "tv_mine_position"));
        // The member's row uses the list item layout, so its minutes are found by the item's id
        // inside that row.
        TextView mine = app.find("rl_mine_ranking").findViewById(R.id.tv_item_minute);
        assertEquals("326", mine.getText().toString());
    }

    @Test
    public void suggestedClass() {
        AppDriver app = member();
        app.tap("tab_training_plan");
        app.tap("臀腿塑形");
        app.top(CourseApplyActivity.class);
        assertEquals(app.screen(), "臀腿塑形", text(app, "tv_title"));
        assertEquals(3, ((RecyclerView) app.find("courseApply_rv_course")).getAdapter().getItemCount());
        app.tap("周强");
        FitnessDetailActivity detail = app.top(FitnessDetailActivity.class);
        // 0 is only the default for a missing extra, so a missing schedule id fails here instead
        // of passing.
        assertEquals(2041, detail.getIntent().getIntExtra("tch_schedule_id", 0));
        assertTrue(app.screen(), app.shows("臀腿塑形"));
    }

    @Test
    public void recordBodyData() {
        AppDriver app = member();
        app.tap("tab_training_plan");
        app.tap("ll_check_body_data");
        app.top(BodyDataActivity.class);
        assertTrue(app.screen(), app.shows("26%"));

        // the height first (修改身高), then weight and body fat
        app.tap("tv_write_data");
        // The current height is checked first so the change to 166 is seen as a change.
        assertEquals(app.screen(), "身高165cm", text(app, "tv_show_height"));
        app.tap("tv_update_height");
        app.type("et_height", "166");
        app.tap("btn_positive");
        assertEquals(app.screen(), "身高166cm", text(app, "tv_show_height"));
        app.type("et_weight", "56.2");
        app.type("et_body_fat", "25");
        // One confirm sends weight and body fat together.
        app.tap("btn_positive");

        // The height lands in the body-data form as stature, while the weight lands in the record
        // list.
        JsonObject form = AppDriver.backend().record("GET", "v1/body_data/form").getAsJsonObject();
        assertEquals("166", form.get("stature").getAsString());
        // The last element of the list is taken as the record just saved.
        JsonObject last = records("v1/body_data/list").get(records("v1/body_data/list").size() - 1).getAsJsonObject();
        assertEquals("56.2", last.get("weight").getAsString());
        assertTrue(app.screen(), app.shows("25%"));
        app.tap("体重");
        assertTrue(app.screen(), app.shows("56.2kg"));
    }

    @Test
    public void lookUpFood() {
        AppDriver app = new AppDriver().launch();
        app.tap("tab_food");
        assertTrue(app.screen(), app.shows("纯牛奶") && app.shows("100毫升"));
        assertEquals(10, list(app).getAdapter().getItemCount());
        // One large scroll reaches the end of the list, which loads the next page, so the 10 rows
        // become 14.
        list(app).scrollBy(0, 100000);
        app.settle();
        assertEquals(app.screen(), 14, list(app).getAdapter().getItemCount());

        app.type("actv_search", "鸡");
        assertTrue(app.screen(), app.shows("鸡胸肉") && app.shows("炸鸡腿"));
        app.tap("炸鸡腿");
        // Tapping a suggestion narrows the list to that single food.
        assertEquals(app.screen(), 1, list(app).getAdapter().getItemCount());
        assertTrue(app.screen(), app.shows("279千卡"));
    }

    private static RecyclerView list(AppDriver app) {
        return (RecyclerView) app.find("rcv_food");
    }

    /** The dialogs refuse empty and out-of-range input, and nothing is sent. */
    @Test
    public void bodyDataDialogsRefuseBadInput() {
        AppDriver app = member();
        app.tap("tab_training_plan");
        app.tap("ll_check_body_data");
        app.tap("tv_write_data");
        // Both fields are emptied first so the first case starts from blank input, not from values
        // the dialog may have filled in.
        app.type("et_weight", "");
        app.type("et_body_fat", "");
        // Each row is weight, body fat and the expected toast. An empty form fails first. 9.5 and
        // 300.5 are outside the weight range. With weight 56 passing, 0 and 101 trip the body-fat
        // check instead.
        String[][] refused = {{"", "", "请填写身体数据"}, {"9.5", "", "请输入正常范围体重"}, {"300.5", "", "请输入正常范围体重"},
                {"56", "0", "体脂率不能为0或大于100"}, {"56", "101", "体脂率不能为0或大于100"}};
        for (String[] input : refused) {
            app.type("et_weight", input[0]);
            app.type("et_body_fat", input[1]);
            app.tap("btn_positive");
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
            // The dialog must still be open after each refusal so the next row types into the same
            // fields.
            assertNotNull("the dialog stays", AppDriver.shownDialog());
        }
        app.tap("tv_update_height");
        // Height rows are input and expected toast: empty, 9 and 301 are each refused.
        for (String[] input : new String[][]{{"", "身高不能为空"}, {"9", "请输入正常身高"}, {"301", "请输入正常身高"}}) {
            app.type("et_height", input[0]);
            app.tap("btn_positive");
            assertEquals(input[1], ShadowToast.getTextOfLatestToast());
            assertNotNull("the dialog stays", AppDriver.shownDialog());
        }
        // Nothing was sent, so stature is still 165 and the list still has its 7 records.
        assertEquals("165", AppDriver.backend().record("GET", "v1/body_data/form").getAsJsonObject().get("stature").getAsString());
        assertEquals(7, records("v1/body_data/list").size());
    }
    /**
     * A target plan is for members (stu_status 2) only: a guest, whose tab shows no grade, gets the
     * notice and nothing is asked.
     */
    @Test
    public void guestGetsTheMembersNotice() {
        AppDriver guest = new AppDriver().launch();
        guest.tap("tab_training_plan");
        assertEquals(guest.screen(), "", text(guest, "tv_grade"));
        guest.tap("tv_new_plan_tips");
        // The notice is compared with the app's own string resource rather than a literal, so the
        // test follows its wording.
        assertEquals(guest.screen(), guest.app.getString(R.string.disable_new_plan_tips), text(guest, "tv_desc"));
        // A missing height field shows that the request dialog never opened.
        assertNull(guest.find("et_height"));
    }

    /**
     * The BMI and body-fat charts colour each record by the bands of Configuration: thin up to
     * the thin rate, normal up to the normal rate, heavy up to the heavy rate, fat above.
     */
    @Test
    public void ratingBandsFollowConfiguration() {
        // Values alternate between a configured rate and a literal, and bands[i] is the colour
        // expected for bmi[i] and fat[i].
        float[] bmi = {Configuration.BODY_BMI_RATE_THIN, 18.5f, Configuration.BODY_BMI_RATE_NORMAL, 24.0f,
                Configuration.BODY_BMI_RATE_HEAVY, 28.0f};
        float[] fat = {Configuration.BODY_FAT_RATE_THIN, 0.21f, Configuration.BODY_FAT_RATE_NORMAL, 0.25f,
                Configuration.BODY_FAT_RATE_HEAVY, 0.32f};
        // The second and third colours match, as do the fourth and fifth: each literal and the
        // rate after it fall in the same band, and the last literal lies above the heavy band.
        int[] bands = {Color.parseColor("#808080"), Color.parseColor("#81d36f"), Color.parseColor("#81d36f"),
                Color.parseColor("#eddf74"), Color.parseColor("#eddf74"), Color.parseColor("#e28758")};
        AppDriver app = member();
        JsonArray history = new JsonArray();
        for (int i = 0; i < bmi.length; i++) {
            JsonObject day = new JsonObject();
            // Records are 86400 seconds, one day, apart so each becomes its own point on the
            // chart.
            day.addProperty("day", 1796457600 + i * 86400);
            day.addProperty("bmi", bmi[i]);
            day.addProperty("body_fat", fat[i]);
            // Every record gets the same weight since only bmi and body_fat are checked.
            day.addProperty("weight", "60.0");
            history.add(day);
        }
        AppDriver.backend().put("GET", "v1/body_data/list", history);
        app.tap("tab_training_plan");
        app.tap("ll_check_body_data");
        app.tap("BMI");
        BodyDataActivity screen = app.top(BodyDataActivity.class);
        // Only the BMI and body-fat fragments among those the manager holds are checked; any
        // others are skipped.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof BMIFragment || page instanceof BodyFatFragment) {
                LineChart chart = page.getView().findViewById(R.id.line_chart);
                LineDataSet records = chart.getData().getDataSets().get(0);
                assertEquals(page + "\n" + app.screen(), bands.length, records.getEntries().size());
                for (int i = 0; i < bands.length; i++) {
                    // getCircleColor(i) is the colour of the i-th point, which must match the band
                    // of that record.
                    assertEquals(page + " record " + i, bands[i], records.getCircleColor(i));
                }
            }
        }
        assertTrue(app.screen(), app.shows("偏瘦(18.5以下)") && app.shows("肥胖(28.0以上)"));
    }
}
