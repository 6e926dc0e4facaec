/*
 * Drives the profile tab through AppDriver for a guest and for a logged-in member, checking which
 * entries show and which screens or requests their taps lead to. The guest test launches with no
 * stored user. The member test must call logIn before launch so the tab draws as logged in.
 */
package com.brilafen.student.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.brilafen.student.AppDriver;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.ui.AnnualReportActivity;
import com.brilafen.student.profile.ui.AuthorizeLoginActivity;
import com.brilafen.student.profile.ui.LocalWebActivity;
import com.brilafen.student.profile.ui.ScreenGuideActivity;
import com.brilafen.student.room.ui.EnterMethodActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    /**
     * Copies the student record the backend holds into GlobalSetting and builds the token from its
     * uid, so the stored user and token belong to the same student.
     */
    private static void logIn() {
        UserEntity user = new Gson().fromJson(AppDriver.backend().record("GET", "v1/student"), UserEntity.class);
        GlobalSetting.setUserInfo(user);
        GlobalSetting.saveToken("token-" + user.getUid());
    }

    @Test
    public void aGuestSeesTheLoggedOutCardAndIsSentToLogIn() {
        AppDriver app = new AppDriver().launch().tap("tab_profile");
        assertTrue(app.screen(), app.shows("未登录"));
        // find gives null when the product entry is absent from the layout, which is treated the
        // same as GONE.
        assertEquals(app.screen(), View.GONE, app.find("fl_product") == null ? View.GONE : app.find("fl_product").getVisibility());

        // 体验课 is open to a guest: the class entry status is asked for and the entry screen follows
        shadowOf(app.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        app.tap("fl_tiyan").top(EnterMethodActivity.class);
        // A guest has no class, so the entry-status request carries class_id -1.
        assertEquals("-1", AppDriver.backend().lastRequest("GET", "v1/class/entry/status").get("class_id"));
        app.back();

        // For a guest the name leads to the login screen, not to a profile page.
        app.tap("tv_user_name").top(AuthorizeLoginActivity.class);
    }

    @Test
    public void aMemberSeesTheUserAndOpensAboutGuideAndAnnualReport() {
        AppDriver app = new AppDriver();
        logIn();
        // Launch comes after logIn so the stored user is in place when the tab first draws.
        app.launch().tap("tab_profile");
        assertTrue(app.screen(), app.shows("李小舞"));

        app.tap("fl_about_us").top(LocalWebActivity.class);
        app.back();
        app.tap("fl_screen_tips").top(ScreenGuideActivity.class);
        app.back();

        // the pop check of the start set pop_annual_report, so the entry shows
        app.tap("fl_product").top(AnnualReportActivity.class);
        app.type("et_weight", "52.5").type("et_yaowei", "66").tap("btn_submit");
        // lastRequest returns the fields of the latest matching request as a map, so the typed
        // values are checked exactly as sent.
        Map<String, String> sent = AppDriver.backend().lastRequest("POST", "v1/summary");
        assertEquals("52.5", sent.get("weight"));
        assertEquals("66", sent.get("waistline"));
        assertFalse(app.screen(), app.find("wv_annual_report") == null);
    }
}
