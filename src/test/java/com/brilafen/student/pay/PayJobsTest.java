/*
 * Drives the logged-in app through AppDriver and checks both what the screens show and what
 * requests the fake backend recorded, which sent() and lastRequest() read back. launch() stores
 * the backend's student (its unionid blanked when WeChat is to be unbound) and a token in
 * GlobalSetting, then registers an Events collector on FDEventBus, and tearDown() unregisters it.
 * posted() polls that collector, settling the app between checks, for actions that arrive
 * asynchronously. Tests script failures and payment states by replacing backend answers with
 * put(), and restore an answer only where a later step needs the original.
 */
package com.brilafen.student.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.brilafen.student.AppDriver;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.ui.BeanUsageActivity;
import com.brilafen.student.profile.ui.BeansActivity;
import com.brilafen.student.profile.ui.GradeActivity;
import com.brilafen.student.profile.ui.GradeRulesActivity;
import com.brilafen.student.transaction.ui.AgreementActivity;
import com.brilafen.student.transaction.ui.BuyActivity;
import com.brilafen.student.transaction.ui.BuyStatusActivity;
import com.brilafen.student.transaction.ui.PayActivity;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The pay jobs from the app's start, logged in: beans and their history, buying class hours
 * (WeChat Pay and Alipay answer unpaid; the paid answer only when the test asks for it), giving
 * class hours to a friend, and the grade page with its red packs, each with WeChat bound or not.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /** The FDEventBus actions posted while a test runs (the WeChat callbacks' answers among them). */
    public static class Events {
        /**
         * Synchronized because an action may be posted off the main thread while the test thread
         * reads the list; duplicates are kept, so contains() only says whether an action came at
         * least once.
         */
        final List<String> actions = Collections.synchronizedList(new ArrayList<String>());

        /**
         * With no thread mode given, greenrobot EventBus calls this on the posting thread.
         */
        @Subscribe
        public void on(CommunicateEntity event) {
            actions.add(event.getAction());
        }
    }

    /**
     * JUnit builds a new instance for each test method, so each test starts with an empty
     * collector.
     */
    private final Events events = new Events();

    @After
    public void tearDown() {
        // FDEventBus is reached through static calls, so without this the collector would stay
        // registered and keep receiving later tests' actions.
        FDEventBus.unRegister(events);
    }

    /** The backend's student logged in, with WeChat bound (unionid) or not. */
    private AppDriver launch(boolean weChatBound) {
        AppDriver app = new AppDriver();
        // Only the unionid is blanked for the unbound case, so both variants share every other
        // field of the backend's student.
        JsonObject student = AppDriver.backend().record("GET", "v1/student").getAsJsonObject();
        if (!weChatBound) {
            student.addProperty("unionid", "");
        }
        UserEntity user = new Gson().fromJson(student, UserEntity.class);
        GlobalSetting.setUserInfo(user);
        // The token is derived from the uid, so a uid of 7 gives "token-7".
        GlobalSetting.saveToken("token-" + user.getUid());
        // Registered before launch so actions posted while the app starts are caught too.
        FDEventBus.register(events);
        return app.launch();
    }

    /** Profile tab → an entry that posts its FDEventBus action, which MainActivity turns into the screen. */
    private static void fromProfile(AppDriver app, String entry) {
        app.tap("tab_profile");
        app.tap(entry);
    }

    /** Settles until the action was posted (a mini-program share fetches its picture off the main thread first). */
    private boolean posted(AppDriver app, String action) {
        // Polls for up to 10 seconds of wall-clock time; the loop's update clause settles after
        // each miss, so the first check runs before any settle. A timeout returns false, and
        // callers pass the collected actions as the failure message.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; app.settle()) {
            if (events.actions.contains(action)) {
                return true;
            }
        }
        return false;
    }

    private static String text(AppDriver app, String id) {
        View view = app.find(id);
        // Fails with the missing id and the screen instead of a NullPointerException on the cast.
        assertNotNull("no " + id + "\n" + app.screen(), view);
        return ((TextView) view).getText().toString();
    }

    private static String sent(String method, String path, String param) {
        Map<String, String> request = AppDriver.backend().lastRequest(method, path);
        // Null when no such request was recorded, so an expected value compared with it fails with
        // a readable message.
        return request == null ? null : request.get(param);
    }

    /**
     * Scrolling 100000 pixels goes past the end of any real list, which reaches the last row and
     * asks for the next page; settling lets that load finish.
     */
    private static void scrollToEnd(AppDriver app, String id) {
        ((RecyclerView) app.find(id)).scrollBy(0, 100000);
        app.settle();
    }

    @Test
    public void beansHistoryPagingReshareRollbackAndUsage() {
        AppDriver app = launch(true);
        fromProfile(app, "ll_dou");
        app.top(BeansActivity.class);
        // 320 total - 20 frozen - 0 expired - 100 spent
        assertEquals(app.screen(), "200", text(app, "tv_total_beans"));
        assertTrue(app.screen(), app.shows("待领取"));

        RecyclerView list = (RecyclerView) app.find("recyclerView");
        // 11 rows are the header plus the 10 records of the first page.
        assertEquals("header and the first page", 11, list.getAdapter().getItemCount());
        // the second page fails first: the load ends, and the next scroll asks for that page again
        JsonElement flow = AppDriver.backend().record("GET", "v1/student/account-flow");
        AppDriver.backend().put("GET", "v1/student/account-flow",
                JsonParser.parseString("{\"$error\": {\"status\": 500, \"code\": 601, \"message\": \"系统错误\"}}"));
        scrollToEnd(app, "recyclerView");
        // The failed page adds nothing, and the count stays at 11.
        assertEquals(11, list.getAdapter().getItemCount());
        AppDriver.backend().put("GET", "v1/student/account-flow", flow);
        // Moving off the end first makes the next scroll to the end a fresh one, which asks for
        // the page again.
        list.scrollBy(0, -100);
        scrollToEnd(app, "recyclerView");
        // Page 2 is asked again, not skipped, after its failure.
        assertEquals("2", sent("GET", "v1/student/account-flow", "page"));
        // 14 rows are the header plus 13 records: 10 from page one and 3 from page two.
        assertEquals("header and all 13 records", 14, list.getAdapter().getItemCount());
        // Back at the top, the first record's row, the pending gift, is laid out again for the
        // taps below.
        list.scrollToPosition(0);
        app.settle();

        // re-share the pending gift to the friend (mini program), then roll it back
        app.tap("btn_repeat");
        // 5012 is the id of the pending gift in the first record.
        assertEquals("5012", sent("GET", "v1/student/given-coins/share-info", "free_given_id"));
        assertTrue(events.actions.toString(), posted(app, FDEventBus.ACTION_SHARE_SUCCESS));
        app.tap("btn_rollback");
        assertTrue(app.screen(), app.shows("是否撤回赠送好友"));
        // Confirming the dialog sends the rollback for the same gift id.
        app.tap("确定");
        assertEquals("5012", sent("POST", "v1/student/given-coins/rollback", "free_given_id"));
        assertTrue(app.screen(), app.shows("已撤销"));
        assertFalse(app.screen(), app.shows("待领取"));
        // The backend's stored first record is checked as well, so the rollback is seen to change
        // data and not only the row's label.
        JsonElement stored = AppDriver.backend().record("GET", "v1/student/account-flow").getAsJsonArray().get(0);
        assertEquals(14, stored.getAsJsonObject().get("type").getAsInt());

        app.tap("tv_usage");
        app.top(BeanUsageActivity.class);
        assertTrue(app.screen(), text(app, "tv_html_text").contains("1 课时 = 100 金豆"));
        app.tap("ibtn_customer_service");
        // Only the fact that the customer phone was fetched is checked, not its value.
        assertNotNull(AppDriver.backend().lastRequest("GET", "v1/op/customer-phone"));
        app.back();
        app.top(BeansActivity.class);
    }

    /** BeansActivity → recharge → BuyActivity, a package chosen, the agreement read and accepted → PayActivity. */
    private static void toPay(AppDriver app) {
        // Each refusal is checked in order: no package chosen, then the agreement not accepted;
        // only with both does buying open PayActivity, priced 1280 for 10 class hours.
        app.tap("btn_recharge");
        app.top(BuyActivity.class);
        assertTrue(app.screen(), app.shows("10课时"));
        app.tap("btn_buy");
        assertEquals("请选择要购买的课时", ShadowToast.getTextOfLatestToast());
        app.tap("10课时");
        app.tap("btn_buy");
        assertEquals("请阅读并同意《购买协议》", ShadowToast.getTextOfLatestToast());
        app.tap("btn_agreement");
        app.top(AgreementActivity.class);
        assertTrue(app.screen(), text(app, "tv_agreement").startsWith("课时购买协议"));
        app.back();
        app.tap("cb_agreement");
        app.tap("btn_buy");
        app.top(PayActivity.class);
        assertEquals("10课时", text(app, "tv_goods_desc"));
        assertEquals("1280", text(app, "tv_goods_price"));
    }

    private static Map<String, String> alipayPaid() {
        Map<String, String> paid = new java.util.HashMap<>();
        // 9000 is the status Alipay's SDK uses for a successful payment; out_trade_no 880012
        // matches the payment id checked after the Alipay attempt.
        paid.put("resultStatus", "9000");
        paid.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"out_trade_no\":\"880012\"}}");
        paid.put("memo", "");
        return paid;
    }

    @Test
    public void buyClassHoursUnpaidCancelledAndPaid() {
        AppDriver app = launch(true);
        fromProfile(app, "ll_dou");
        toPay(app);

        // WeChat Pay (the default): the WeChat app answers "cancelled"; the order is still unpaid
        app.tap("btn_to_pay");
        // pay_mode 1 is WeChat Pay, the default; the Alipay attempt below sends 2.
        assertEquals("1", sent("GET", "v1/transactions/payment-params", "pay_mode"));
        assertEquals("101", sent("GET", "v1/transactions/payment-params", "package_id"));
        // The status is only queried, with payment id 880011, after the WeChat callback's cancel
        // action arrives.
        assertTrue(events.actions.toString(), posted(app, FDEventBus.ACTION_FD_WX_PAY_COURSE_CANCLE));
        assertEquals("880011", sent("GET", "v1/transactions/payment-status", "payment_id"));
        app.top(BuyStatusActivity.class);
        assertEquals("等待中…", text(app, "tv_pay_status"));
        // While unpaid, the bottom buttons are not laid out at all.
        assertFalse("no buttons while unpaid\n" + app.screen(), app.find("rl_bottom_view") != null);
        app.tap("ibtn_back");

        // Alipay: the billing service answers "cancelled" (6001); the order is unpaid
        app.top(PayActivity.class);
        app.tap("ll_zfb_pay");
        app.tap("btn_to_pay");
        assertEquals("2", sent("GET", "v1/transactions/payment-params", "pay_mode"));
        assertEquals("880012", sent("GET", "v1/transactions/payment-status", "payment_id"));
        assertEquals("等待中…", text(app, "tv_pay_status"));
        app.tap("ibtn_back");

        // paid: only the test makes the billing service pay, and the backend then knows it (3)
        PayTask.setNextResultForTest(alipayPaid());
        // This status answer is not restored, so the second purchase below also sees it.
        AppDriver.backend().put("GET", "v1/transactions/payment-status", JsonParser.parseString("{\"status\": 3}"));
        app.tap("btn_to_pay");
        app.top(BuyStatusActivity.class);
        assertEquals("已到账", text(app, "tv_pay_status"));
        // The button shown for a paid order leads to BeansActivity; going back from there reaches
        // MainActivity.
        app.tap("查看舞豆");
        app.top(BeansActivity.class);
        app.back();
        app.top(MainActivity.class);
        fromProfile(app, "ll_dou");

        // again, and back to the home tab this time
        toPay(app);
        app.tap("ll_zfb_pay");
        PayTask.setNextResultForTest(alipayPaid());
        app.tap("btn_to_pay");
        app.tap("返回首页");
        app.top(MainActivity.class);
        // The button for going home selects the home tab.
        assertTrue(app.screen(), app.find("tab_home").isSelected());
    }

    @Test
    public void giveClassHoursBoundAndNotBound() {
        AppDriver app = launch(true);
        app.tap("tab_profile");
        app.tap("ibtn_given");
        app.tap("btn_given");
        assertEquals("请输入赠送课时", ShadowToast.getTextOfLatestToast());
        // After an empty amount the give dialog is still on screen.
        assertTrue("an empty amount is refused\n" + app.screen(), app.shows("赠送课时给好友"));
        app.type("et_course_count", "2");
        // Each class hour costs 100 beans, so 2 hours show 200; the unbound case below gives 1
        // hour for 100.
        assertEquals("200", text(app, "tv_coins_num"));
        app.tap("btn_given");
        assertEquals("2", sent("POST", "v1/student/given-coins", "class_count"));
        assertEquals("200", sent("POST", "v1/student/given-coins", "coins"));
        assertTrue(events.actions.toString(), posted(app, FDEventBus.ACTION_SHARE_SUCCESS));
        // A bound user gives without any bind-wechat request.
        assertTrue(AppDriver.backend().lastRequest("PUT", "v1/session/bind-wechat") == null);

        // no WeChat bound: WeChat sign-in first, the binding, then the gift
        app = launch(false);
        // Cleared so the first gift's share action can't satisfy the wait for the second one.
        events.actions.clear();
        app.tap("tab_profile");
        app.tap("ibtn_given");
        app.type("et_course_count", "1");
        app.tap("btn_given");
        // Only the presence of the WeChat code is checked, not its value.
        assertNotNull(sent("PUT", "v1/session/bind-wechat", "code"));
        assertEquals("1", sent("POST", "v1/student/given-coins", "class_count"));
        assertEquals("100", sent("POST", "v1/student/given-coins", "coins"));
        assertTrue(events.actions.toString(), posted(app, FDEventBus.ACTION_SHARE_SUCCESS));
    }

    /** The red pack of the grade reached and not yet withdrawn (the only one that can be opened). */
    private static View openableRedPack(AppDriver app) {
        // Collects every red pack view in the top window and returns the first clickable one; none
        // clickable fails with the screen.
        List<View> found = new ArrayList<>();
        collect(app.top().getWindow().getDecorView(), R.id.iv_red_pack, found);
        for (View view : found) {
            if (view.isClickable()) {
                return view;
            }
        }
        throw new AssertionError("no red pack to open\n" + app.screen());
    }

    /**
     * Depth-first over the whole tree, the given view included, so views are found in layout
     * order.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void gradeRedPacksAndWithdrawBoundAndNotBound() {
        AppDriver app = launch(true);
        fromProfile(app, "ll_profile_grade");
        app.top(GradeActivity.class);
        assertEquals(app.screen(), "6个红包", text(app, "tv_redpack_count"));
        assertEquals("¥11", text(app, "iv_gain_amount"));
        assertEquals("¥8", text(app, "tv_cash_amount"));
        assertTrue(app.screen(), app.shows("白银1级"));
        assertTrue(app.screen(), app.shows("再上6节课可升级"));
        // The grade brief is asked for grade 20, the student's current grade.
        assertEquals("20", sent("GET", "v1/award/grade/brief", "grade_id"));
        assertTrue(app.screen(), app.shows("获得红包"));
        scrollToEnd(app, "rv_red_pack_list");
        // Scrolling the red pack list to its end asks for the second page of awards.
        assertEquals("2", sent("GET", "v1/awards", "page"));

        app.tap("tv_right_title");
        app.top(GradeRulesActivity.class);
        assertTrue(app.screen(), text(app, "tv_content").contains("等级红包"));
        app.back();

        // WeChat bound: the red pack of grade 21 goes straight to the user's WeChat
        openableRedPack(app).performClick();
        app.settle();
        assertTrue(app.screen(), app.shows("3元红包"));
        app.tap("确认");
        assertEquals("21", sent("POST", "v1/transactions/award/cash", "grade_id"));
        // The withdrawal carries the unionid already stored for the bound student.
        assertEquals("oWx3f6Lm2Yq8Tz0aKp4Rb7Nd1VsE", sent("POST", "v1/transactions/award/cash", "unionid"));
        assertTrue(app.screen(), app.shows("提现成功"));
        app.tap("知道了");

        // not bound: WeChat sign-in and the binding first, then the withdrawal
        app = launch(false);
        fromProfile(app, "ll_profile_grade");
        openableRedPack(app).performClick();
        app.settle();
        app.tap("确认");
        assertNotNull(sent("PUT", "v1/session/bind-wechat", "code"));
        assertEquals("oWx3f6Lm2Yq8Tz0aKp4Rb7Nd1VsE", sent("POST", "v1/transactions/award/cash", "unionid"));
        // After binding, the stored user carries the same unionid that the withdrawal sent.
        assertEquals("oWx3f6Lm2Yq8Tz0aKp4Rb7Nd1VsE", GlobalSetting.getUserInfo().getUnionid());
        assertTrue(app.screen(), app.shows("提现成功"));
    }
}
