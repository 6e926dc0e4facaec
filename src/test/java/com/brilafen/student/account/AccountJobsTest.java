/*
 * Drives the app through AppDriver from a fresh launch and checks the account flows against what
 * the test backend records and what GlobalSetting holds afterwards. The helpers build on each
 * other: one reaches the phone-login screen from the profile tab, another types whatever code the
 * backend issued for a number, and a full login combines both and ends on MainActivity. A test
 * that needs a different server answer registers it with backend().put before the tap that sends
 * the request, so put must come first. Assertions pass app.screen() as the message, so a failure
 * prints what was on screen.
 */
package com.brilafen.student.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.brilafen.student.AppDriver;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.profile.ui.AuthorizeLoginActivity;
import com.brilafen.student.profile.ui.LoginActivity;
import com.brilafen.student.profile.ui.NickNameActivity;
import com.brilafen.student.profile.ui.UserInfoActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The account jobs from the app's start: log in by phone and SMS code or with WeChat, the
 * first-login profile, editing the profile and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The number used for a valid login; it is also the key under which the backend's issued SMS
     * code is read back.
     */
    private static final String PHONE = "13800138000";

    /** The login buttons take one tap a second (throttleFirst), as a user taps. */
    private static void pause() {
        try {
            // 1100 ms clears the one-second throttle window with a margin; with a shorter wait the
            // next tap would be dropped and the following check would read the previous toast.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the test runner can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    private static String toast() {
        // Returns the latest toast in the process, so a check right after a tap sees that tap's
        // message only if the tap showed one.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(AppDriver app, String id) {
        // The cast fails with ClassCastException if the id names a view that is not a TextView.
        return ((TextView) app.find(id)).getText().toString();
    }

    /** Profile tab → the login-gated name → AuthorizeLoginActivity → phone login. */
    private static AppDriver toPhoneLogin() {
        AppDriver app = new AppDriver().launch();
        app.tap("tab_profile");
        app.tap("tv_user_name");
        // A logged-out launch is sent by the login gate to the authorize screen; the check
        // confirms that before phone login is chosen.
        app.top(AuthorizeLoginActivity.class);
        app.tap("ll_phone_login");
        app.top(LoginActivity.class);
        return app;
    }

    /** Sends the code to the phone and types the one the stand-in issued. */
    private static void sendAndTypeCode(AppDriver app, String phone) {
        app.type("et_phone", phone);
        app.tap("btn_send_sms");
        // The code is read from the backend rather than fixed, so the test follows whatever code
        // the backend generates.
        String code = AppDriver.backend().issuedCode(phone);
        // A null here means no code was issued for the number, for example because the app
        // rejected its format.
        assertNotNull("no SMS code issued\n" + app.screen(), code);
        app.type("et_vcode", code);
    }

    private static AppDriver loggedIn() {
        AppDriver app = toPhoneLogin();
        sendAndTypeCode(app, PHONE);
        app.tap("btn_login");
        // Returns only once the main screen is on top, so callers start from a logged-in state.
        app.top(MainActivity.class);
        return app;
    }

    @Test
    public void logInByPhoneAndSmsCode() {
        AppDriver app = toPhoneLogin();

        // an invalid phone number: no code is sent
        app.type("et_phone", "1380013");
        app.tap("btn_send_sms");
        // The toast must be the app's phone_error string, and the backend must hold no code for
        // the short number.
        assertEquals(app.screen(), app.app.getString(R.string.phone_error), toast());
        assertNull(AppDriver.backend().issuedCode("1380013"));

        // Waits out the throttle before the second send tap; otherwise the tap is swallowed and no
        // code is issued.
        pause();
        app.type("et_phone", PHONE);
        app.tap("btn_send_sms");
        String code = AppDriver.backend().issuedCode(PHONE);
        assertNotNull(app.screen(), code);
        // the resend timer runs
        assertFalse(app.screen(), app.find("btn_send_sms").isEnabled());

        // an empty code
        app.tap("btn_login");
        // Login with the code field still empty yields the vcode_error toast.
        assertEquals(app.screen(), app.app.getString(R.string.vcode_error), toast());

        // a wrong code: the stand-in refuses it and its message shows
        pause();
        // Chooses a code sure to differ from the issued one: 0000, or 1111 when the issued code is
        // itself 0000.
        app.type("et_vcode", code.equals("0000") ? "1111" : "0000");
        app.tap("btn_login");
        // The expected text must match the backend's error message exactly, and the login screen
        // must still be on top after the refusal.
        assertEquals(app.screen(), "验证码错误", toast());
        app.top(LoginActivity.class);

        pause();
        app.type("et_vcode", code);
        app.tap("btn_login");
        app.top(MainActivity.class);
        // The token held by GlobalSetting must equal the one the backend returns for this account,
        // which shows the login answer was stored.
        assertEquals("tk_10086_2f9c1e7a", GlobalSetting.getFdUserToken());
        app.tap("tab_profile");
        // The name comes from the logged-in user's record and shows only once the profile tab
        // reads the stored user.
        assertTrue(app.screen(), app.shows("李小舞"));
        // the annual report check ran for the new login: a pulled profile shows its entry
        ((SmartRefreshLayout) app.find("refreshLayout")).autoRefresh();
        // settle lets the refresh and its requests finish before fl_product is looked up.
        app.settle();
        assertNotNull(app.screen(), app.find("fl_product"));
    }

    @Test
    public void newUserSetsUpTheProfile() throws IOException {
        // A login answer with is_new 1 and an empty name, which leads to the nickname screen
        // instead of the main screen.
        JsonObject answer = JsonParser.parseString("{\"token\": \"tk_10088_5e2a\", \"user\": {\"uid\": \"10088\","
                + " \"name\": \"\", \"avatar\": \"\", \"phone\": \"13700137000\", \"sex\": 0, \"birthday\": 0,"
                + " \"is_new\": 1}}").getAsJsonObject();
        AppDriver app = toPhoneLogin();
        // Registered before the login tap so that the session request gets this answer.
        AppDriver.backend().put("POST", "v1/session", answer);
        sendAndTypeCode(app, "13700137000");
        app.tap("btn_login");
        app.top(NickNameActivity.class);

        // an avatar picked from the gallery, uploaded through the Qiniu stand-in
        pickImage(app, "ibtn_photo");
        app.tap("btn_sex");
        app.tap("rb_boy");
        // The sex button shows the boy label as soon as rb_boy is chosen, before anything is
        // saved.
        assertEquals(app.screen(), app.app.getString(R.string.boy), text(app, "btn_sex"));

        // an empty nickname is refused
        app.tap("btn_save_nickname");
        // Saving with the nickname still empty shows a toast and leaves the nickname screen on
        // top.
        assertEquals(app.screen(), "请设置昵称", toast());
        app.top(NickNameActivity.class);

        app.type("et_nickname", "舞动小鹿");
        app.tap("btn_save_nickname");
        app.top(MainActivity.class);
        // The backend's student record must hold the typed name, sex 1 for boy and an avatar path
        // starting with upload/ from the picked image.
        JsonObject student = AppDriver.backend().record("GET", "v1/student").getAsJsonObject();
        assertEquals("舞动小鹿", student.get("name").getAsString());
        assertEquals(1, student.get("sex").getAsInt());
        assertTrue(student.get("avatar").getAsString().startsWith("upload/"));
    }

    @Test
    public void logInWithWeChat() {
        AppDriver app = new AppDriver().launch();
        app.tap("tab_profile");
        app.tap("tv_user_name");
        app.top(AuthorizeLoginActivity.class);
        // With the backend's usual WeChat answer the login completes at once, ending on the main
        // screen with the same token as the phone login.
        app.tap("ll_wx_login");
        app.top(MainActivity.class);
        assertEquals("tk_10086_2f9c1e7a", GlobalSetting.getFdUserToken());
        app.tap("tab_profile");
        assertTrue(app.screen(), app.shows("李小舞"));
    }

    @Test
    public void weChatWithoutAccountBindsAPhone() {
        AppDriver app = new AppDriver().launch();
        // An empty token together with a unionid makes the app ask for a phone number to bind.
        AppDriver.backend().put("POST", "v1/session/wechat", JsonParser.parseString(
                "{\"token\": \"\", \"unionid\": \"oWx3f6Qa9Hc2Ue5jLt8Gm1Pz4XyB\"}"));
        app.tap("tab_profile");
        app.tap("tv_user_name");
        app.tap("ll_wx_login");
        app.top(LoginActivity.class);
        // The tips text switches to login_wx_tips, showing the login screen was opened for
        // binding.
        assertEquals(app.screen(), app.app.getString(R.string.login_wx_tips), text(app, "tv_login_tips"));
        sendAndTypeCode(app, "13900139000");
        app.tap("btn_login");
        // the bound account is new: its profile comes next
        app.top(NickNameActivity.class);
        // This token belongs to the account that the phone bind produced.
        assertEquals("tk_10087_8b41d0c3", GlobalSetting.getFdUserToken());
        // skipping the profile also reaches the app
        app.tap("btn_by_pass");
        app.top(MainActivity.class);
    }

    @Test
    public void editProfile() throws IOException {
        // Starts logged in through the real phone flow, so the profile screen reads the backend's
        // user.
        AppDriver app = loggedIn();
        app.tap("tab_profile");
        app.tap("img_profile_photo");
        app.top(UserInfoActivity.class);
        // The name field is prefilled from the stored user.
        assertEquals(app.screen(), "李小舞", text(app, "et_user_name"));

        app.type("et_user_name", "李小舞蹈");
        app.tap("fl_sex");
        app.tap("rb_boy");
        assertEquals(app.screen(), app.app.getString(R.string.boy), text(app, "tv_sex"));
        pickImage(app, "fl_photo");
        app.tap("tv_save");
        // Saving returns to the main screen, which must show the new name; the backend record must
        // hold sex 1 and an uploaded avatar.
        app.top(MainActivity.class);
        assertTrue(app.screen(), app.shows("李小舞蹈"));
        JsonObject student = AppDriver.backend().record("GET", "v1/student").getAsJsonObject();
        assertEquals(1, student.get("sex").getAsInt());
        assertTrue(student.get("avatar").getAsString().startsWith("upload/"));
    }

    @Test
    public void logOut() {
        AppDriver app = loggedIn();
        app.tap("tab_profile");
        app.tap("btn_logout");
        // btn_positive confirms the logout dialog.
        app.tap("btn_positive");
        app.top(AuthorizeLoginActivity.class);
        // Logout leaves the stored user null and the token an empty string rather than null.
        assertNull(GlobalSetting.getUserInfo());
        assertEquals("", GlobalSetting.getFdUserToken());
    }

    @Test
    public void expiredTokenLogsOut() {
        AppDriver app = loggedIn();
        // Registered only after login, so just the later student reads fail with status 401 and
        // code 605.
        AppDriver.backend().put("GET", "v1/student", JsonParser.parseString(
                "{\"$error\": {\"status\": 401, \"code\": 605, \"message\": \"登录已过期，请重新登录\"}}"));
        app.tap("tab_profile");
        // the user pulls the profile to refresh it: the stand-in answers 605
        ((SmartRefreshLayout) app.find("refreshLayout")).autoRefresh();
        app.settle();
        // After the 605 answer the user and token are cleared and the profile shows the un_login
        // text.
        assertNull(GlobalSetting.getUserInfo());
        assertEquals("", GlobalSetting.getFdUserToken());
        assertTrue(app.screen(), app.shows(app.app.getString(R.string.un_login)));
    }

    /**
     * The user taps the avatar and picks an image in the gallery (outside the app); storage and
     * camera were allowed before.
     */
    private static void pickImage(AppDriver app, String avatar) throws IOException {
        // Granting these up front lets the avatar tap go straight to the picker.
        shadowOf(app.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        app.tap(avatar);
        // A cache file serves as the picked image; it is written before the pick is answered.
        File image = new File(app.app.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F'});
        }
        // Answers the ACTION_PICK that the avatar tap started with the file's URI, which the app
        // then reads and uploads.
        app.answer(Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(image)));
    }
}
