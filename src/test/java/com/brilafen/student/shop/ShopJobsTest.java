package com.brilafen.student.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.student.AppDriver;
import com.brilafen.student.GlobalSetting;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.student.main.model.HomeModel;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.ui.BeanUsageActivity;
import com.brilafen.student.shop.adapter.OrderListAdapter;
import com.brilafen.student.shop.ui.AddrActivity;
import com.brilafen.student.shop.ui.GoldDetailActivity;
import com.brilafen.student.shop.ui.OrderListActivity;
import com.brilafen.student.shop.ui.OrderSuccessActivity;
import com.brilafen.student.shop.ui.ShopActivity;
import com.brilafen.student.shop.ui.ShopInfoActivity;
import com.brilafen.student.view.dialog.SignDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

/**
 * The gold jobs from the app's start: redeem gold in the shop (physical goods with an address,
 * virtual goods directly), the shop's order list and the gold records with their rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /** A logged-in user (the stand-in's student) on the profile tab, then its shop entry. */
    private static AppDriver toShop() throws IOException {
        // The path is relative to the working directory, so the tests must run where stubs/
        // resolves.
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/data/v1/student.json")), StandardCharsets.UTF_8);
        GlobalSetting.setUserInfo(new Gson().fromJson(json, UserEntity.class));
        // The token's number matches the user id 10086 that the sign-in calls below pass.
        GlobalSetting.saveToken("token-10086");
        AppDriver app = new AppDriver().launch();
        app.tap("tab_profile");
        app.tap("fl_shop");
        app.top(ShopActivity.class);
        // 1280 earned, 300 spent
        assertEquals(app.screen(), "980", text(app, "shop_tv_gold_num"));
        return app;
    }

    /**
     * The id must name a TextView, or the cast fails.
     */
    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * Only the latest toast is read, so each check must come right after the action that raised
     * it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Scrolls the list down as a user does (the next page loads at its end) until the text shows. */
    private static void scrollTo(AppDriver app, String listId, String text) {
        RecyclerView list = (RecyclerView) app.find(listId);
        // Makes at most 40 half-height scrolls and stops as soon as the text shows. Settling after
        // each scroll lets a page loaded at the list's end arrive. If the text never shows, the
        // caller's next step fails.
        for (int i = 0; i < 40 && !app.shows(text); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            app.settle();
        }
    }

    /** Scrolls the shop's list to an item and opens it. */
    private static void openGoods(AppDriver app, String name) {
        scrollTo(app, "shop_rv_clothes", name);
        // Goods are opened by their visible name, so the scroll must bring them on screen first.
        app.tap(name);
        app.top(ShopInfoActivity.class);
        assertEquals(app.screen(), name, text(app, "shopinfo_tv_name"));
    }

    @Test
    public void redeemGold() throws IOException {
        AppDriver app = toShop();

        // 520 gold each: two cost 1040, less than the 1280 earned but more than the 980 left
        openGoods(app, "瑜伽垫");
        app.tap("shopinfo_btn_add");
        assertEquals(app.screen(), "2", text(app, "shopinfo_tv_num"));
        assertEquals("1040金币", text(app, "shopinfo_tv_price3"));
        app.tap("shopinfo_btn_buy");
        // A refused purchase only raises a toast and stays on the detail screen.
        assertEquals(app.screen(), "您目前的金币不够哦~", toast());
        app.top(ShopInfoActivity.class);
        app.back();
        ((RecyclerView) app.find("shop_rv_clothes")).scrollToPosition(0);
        app.settle();

        // physical goods: 450 gold each, two cost 900
        openGoods(app, "舞蹈收纳双肩包");
        app.tap("shopinfo_btn_add");
        app.tap("shopinfo_btn_buy");
        // Physical goods go through the address screen before any order is made.
        app.top(AddrActivity.class);

        // no address yet: each empty field is refused in turn
        app.tap("addr_btn_commit");
        assertEquals(app.screen(), "姓名不能为空", toast());
        app.type("addr_et_name", "王芳");
        app.type("addr_et_phone", "13912345678");
        app.type("addr_et_post", "310000");
        // Name, phone and postcode are filled but the address is not, so the second refusal is
        // about the address alone.
        app.tap("addr_btn_commit");
        assertEquals(app.screen(), "地址不能为空", toast());
        app.type("addr_et_addr", "浙江省杭州市西湖区文三路90号");
        app.tap("addr_btn_commit");

        app.top(OrderSuccessActivity.class);
        assertEquals(app.screen(), "订单号：20231", text(app, "order_tv_number"));
        // The saved address is read back from the backend, not from the screen.
        JsonObject addr = AppDriver.backend().record("GET", "v1/mall/user/addr").getAsJsonObject();
        assertEquals("王芳", addr.get("name").getAsString());
        assertEquals("310000", addr.get("zip_code").getAsString());
        assertEquals("浙江省杭州市西湖区文三路90号", addr.get("addr").getAsString());

        // "继续兑换" returns to the shop over the main screen
        app.tap("继续兑换");
        app.top(ShopActivity.class);

        // the next physical order starts from the saved address
        openGoods(app, "软底练功鞋");
        app.tap("shopinfo_btn_buy");
        app.top(AddrActivity.class);
        assertEquals(app.screen(), "王芳", text(app, "addr_et_name"));
        assertEquals("浙江省杭州市西湖区文三路90号", text(app, "addr_et_addr"));
        // The first back leaves the address screen and the second leaves the goods detail,
        // returning to the shop.
        app.back().back();

        // virtual goods are ordered at once; "返回首页" ends on the home tab
        openGoods(app, "10个课时豆");
        app.tap("shopinfo_btn_buy");
        app.top(OrderSuccessActivity.class);
        app.tap("返回首页");
        app.top(MainActivity.class);
        assertTrue(app.screen(), app.find("tab_home").isSelected());
    }

    @Test
    public void shopOrders() throws IOException {
        AppDriver app = toShop();
        // exactly the 900 gold it costs is left: enough
        AppDriver.backend().put("GET", "v1/user/incentive/gold-account", JsonParser.parseString("{\"total\": 900, \"cost\": 0}"));
        openGoods(app, "100个课时豆");
        app.tap("shopinfo_btn_buy");
        app.top(OrderSuccessActivity.class);
        app.tap("继续兑换");

        app.tap("shop_tv_order");
        app.top(OrderListActivity.class);
        assertTrue(app.screen(), app.shows("订单号：20201"));
        assertTrue(app.screen(), app.shows("顺丰速运：SF1302845567120"));
        // ten orders a page: the one just made comes with the second
        OrderListAdapter orders = (OrderListAdapter) ((RecyclerView) app.find("order_rv_list")).getAdapter();
        // The first page holds 10 orders.
        assertEquals(10, orders.getData().size());
        scrollTo(app, "order_rv_list", "100个课时豆");
        // Reaching the end loads the second page, which adds the new order: 11 in all.
        assertEquals(11, orders.getData().size());
        assertTrue(app.screen(), app.shows("100个课时豆"));
    }

    @Test
    public void goldRecordsAndRules() throws IOException {
        AppDriver app = toShop();
        app.tap("shop_tv_gold_des");
        app.top(GoldDetailActivity.class);
        // Shows the same 980 as the shop header: 1280 earned less 300 spent.
        assertEquals(app.screen(), "980", text(app, "tv_total_beans"));
        assertTrue(app.screen(), app.shows("每日签到"));
        assertTrue(app.screen(), app.shows("+10"));
        // ten records a page: the oldest comes with the second
        scrollTo(app, "gold_rv_detail", "新用户注册奖励");
        assertTrue(app.screen(), app.shows("+500"));
        ((RecyclerView) app.find("gold_rv_detail")).scrollToPosition(0);
        app.settle();

        app.tap("金币说明");
        app.top(BeanUsageActivity.class);
        assertEquals("金币说明", text(app, "tv_title"));
        assertTrue(app.screen(), text(app, "tv_html_text").contains("金币可在金币商城兑换"));
    }

    /** A model callback that hands a success on (failures fail the test). */
    private static <T> ModelCallBack<T> then(Consumer<T> onSuccess) {
        return new ModelCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                onSuccess.accept(data);
            }

            @Override
            public void onError(String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                throw new AssertionError(e.getMessage());
            }
        };
    }

    /**
     * The daily sign-in dialog on its data. Only HomeFragment.initSignDialog builds it and nothing
     * calls that, so the dialog is built here on the main screen as that method does.
     */
    @Test
    public void signInDialog() throws IOException {
        AppDriver app = toShop();
        app.back();
        MainActivity main = app.top(MainActivity.class);
        // The dialog is built on the main activity reached by leaving the shop.
        SignDialog dialog = new SignDialog(main);
        HomeModel model = new HomeModel();
        String token = GlobalSetting.getFdUserToken();
        // The dialog is shown only once the sign info arrives, and the info is set after show.
        model.selectSignInfo("10086", token, then(info -> {
            dialog.show();
            dialog.setSignInfoBean(info);
        }));
        // Requests page 1 with 10 goods for the dialog's list.
        model.selectSignClothes("10086", 1, 10, then(dialog::setCloseAdapter));
        // Settling delivers both replies before the checks.
        app.settle();
        assertEquals(app.screen(), "2", text(app, "sign_tv_day_num"));
        assertTrue(app.screen(), app.shows("签到"));
        // the days around today with their awards, and goods to spend gold on
        assertTrue(app.screen(), app.shows("+10"));
        assertTrue(app.screen(), app.shows("软底练功鞋"));

        // The second selectSignInfo is nested so it runs only after updateSign succeeds. The
        // refreshed info then shows the day as signed.
        model.updateSign("10086", token, then(ok -> model.selectSignInfo("10086", token, then(dialog::setSignInfoBean))));
        app.settle();
        assertTrue(app.screen(), app.shows("已签到"));

        app.tap("软底练功鞋");
        app.top(ShopInfoActivity.class);
        // The goods tapped from the dialog open with their own price, 180 gold.
        assertEquals(app.screen(), "180金币", text(app, "shopinfo_tv_price2"));
        // ibtn_back closes the detail and returns to the dialog.
        app.tap("ibtn_back");
        app.tap("sign_btn_more_clothes");
        app.top(ShopActivity.class);
    }
}
