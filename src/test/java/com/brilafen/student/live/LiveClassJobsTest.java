package com.brilafen.student.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.brilafen.student.AppDriver;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.ui.ManagerCourseActivity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.room.ui.EnterMethodActivity;
import com.brilafen.student.room.ui.EnterStatusActivity;
import com.brilafen.student.room.ui.RoomActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

/**
 * The live class jobs from the app's start: join a pending class (permissions, entry status, the
 * ways in, the class room with feedback and leaving) and let another device in (web link, scan).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassJobsTest {
    /**
     * These are the permissions that entering a class needs. Each test grants all of them or none.
     */
    private static final String[] CLASS_PERMISSIONS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
    /** The first pending class of the stand-in's wait list, open for entry. */
    private static final String PENDING_CLASS = "普拉提塑形";

    @Before
    public void logIn() throws IOException {
        // This is the same student file as the backend's. The token follows the same "token-" plus
        // uid form, here with uid 10086.
        String student = new String(Files.readAllBytes(Paths.get("stubs/backend/data/v1/student.json")), StandardCharsets.UTF_8);
        GlobalSetting.setUserInfo(new Gson().fromJson(student, UserEntity.class));
        GlobalSetting.saveToken("token-10086");
    }

    /** Profile tab → my courses → the pending class. */
    private static AppDriver tapPendingClass(boolean grant) {
        AppDriver app = new AppDriver();
        // Permissions are granted before launch so the tap on the class gets past the permission
        // check. In branches they are not granted, and the request shows instead.
        if (grant) {
            shadowOf(app.app).grantPermissions(CLASS_PERMISSIONS);
        }
        app.launch();
        app.tap("tab_profile");
        // This path always goes through fl_dou_buy_course and needs it on the profile tab.
        app.tap("fl_dou_buy_course");
        app.top(ManagerCourseActivity.class);
        app.tap(PENDING_CLASS);
        return app;
    }

    private static void idle(AppDriver app, int seconds) {
        // This advances the main looper's clock so that delayed steps run, and settle then lets
        // the screen catch up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        app.settle();
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void joinLiveClass() {
        AppDriver app = tapPendingClass(true);
        app.top(EnterMethodActivity.class);

        app.tap("btn_enter_room");
        app.top(RoomActivity.class);
        // 设备检测: function, network (the probe's quality comes after 2 s), then the rest
        idle(app, 13);
        // The 13 s idled above cover the whole device check, including the 2 s wait for the
        // network probe.
        app.tap("继续");
        // the first-class tips, then the class; a touch shows the controls with this student's name
        app.tap("btn_close");
        app.tap("video_container");
        // The name comes from the stored user.
        assertEquals(app.screen(), "李小舞", text(app, "tv_name"));

        // feedback: the reasons from the stand-in, "other" with a text, then the result
        app.tap("btn_feedback");
        assertTrue(app.screen(), app.shows("画面卡顿"));
        app.tap("cb_other");
        app.type("et_other_feedback", "老师的声音有回声");
        app.tap("btn_positive");
        app.tap("btn_close");

        // leave: confirm, the stand-in answers, the class room closes
        assertEquals(app.screen(), 2, logFiles(app).length);
        app.tap("ibtn_close");
        app.tap("确定");
        app.top(ManagerCourseActivity.class);
        // the video service's logs of the class (class video and messaging) are uploaded, then deleted
        for (int i = 0; i < 100 && logFiles(app).length > 0; i++) {
            idle(app, 1);
        }
        assertEquals(java.util.Arrays.toString(logFiles(app)), 0, logFiles(app).length);
    }

    /** The log files the video service writes in the external cache during a class. */
    private static String[] logFiles(AppDriver app) {
        // File.list gives null when the directory is missing or cannot be read. That case counts
        // as no logs.
        String[] names = app.app.getExternalCacheDir().list((dir, name) -> name.endsWith(".log"));
        return names == null ? new String[0] : names;
    }

    @Test
    public void letAnotherDeviceIn() {
        AppDriver app = tapPendingClass(true);
        app.top(EnterMethodActivity.class);
        String link = "https://class.dance-school.example/web/enter";
        assertEquals(app.screen(), link, text(app, "tv_room_link"));

        app.tap("btn_copy_link");
        ClipboardManager clipboard = (ClipboardManager) app.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is checked as the text of the first clip item.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the scanner app answers the code the web page shows
        app.tap("btn_scan");
        // The scan result is fed back as if the scanner had returned it.
        app.answer(EnterMethodActivity.ACTION_SCAN, new Intent().putExtra(EnterMethodActivity.SCAN_RESULT, "web-7f3a9c21"));
        assertEquals("已授权该设备进入教室", ShadowToast.getTextOfLatestToast());
        // After the device is let in, the method screen closes and the course list is on top
        // again.
        app.top(ManagerCourseActivity.class);
    }

    @Test
    public void branches() {
        // permissions refused: the class is not asked for, the settings hint shows
        AppDriver app = tapPendingClass(false);
        Activity courses = app.top(ManagerCourseActivity.class);
        // Without the grant, tapping the class only asks for permissions. The request is then
        // answered by hand with every permission denied.
        ShadowActivity.PermissionsRequest request = shadowOf(courses).getLastRequestedPermission();
        assertNotNull(app.screen(), request);
        int[] refused = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        courses.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        app.settle();
        assertTrue(app.screen(), app.shows("去设置"));
        app.tap("取消");

        // another device (a phone) is in the class: put it out through the class messaging
        AppDriver.backend().put("GET", "v1/class/entry/status", JsonParser.parseString("{\"status\": 1, \"device_type\": 1}"));
        // Status 1 with device_type 1 means another phone is already in the class.
        final List<String> phoneGot = new ArrayList<>();
        // The other phone logs in before the tap so it can receive the logout message.
        RtmClient phone = otherPhone(app, phoneGot);
        // The permissions are granted now so this tap reaches the entry status check.
        shadowOf(app.app).grantPermissions(CLASS_PERMISSIONS);
        // The class was just tapped, so a fast second tap would be ignored.
        pause();
        app.tap(PENDING_CLASS);
        app.top(EnterStatusActivity.class);
        assertTrue(app.screen(), app.shows("你已在其他手机进入教室"));
        app.tap("btn_quit_room");
        app.tap("确定");
        // Exactly one message reaches the other phone, and it is the logout.
        assertEquals(1, phoneGot.size());
        assertTrue(phoneGot.get(0), phoneGot.get(0).contains("\"action\":\"logout\""));
        // The class room needs these 3 s to close and return to the course list.
        idle(app, 3);
        app.top(ManagerCourseActivity.class);
        // The other phone logs out so it does not stay connected.
        phone.logout(null);

        // the class can't be entered: 608 and 609 say why
        AppDriver.backend().put("GET", "v1/class/entry/status", JsonParser.parseString("{\"status\": 0, \"device_type\": 0}"));
        // Status 0 lets entry go on to live-params. Each code there answers with its own message,
        // which the failure dialog shows.
        for (int code : new int[]{608, 609}) {
            String message = code == 608 ? "课程尚未开始，请在开课前15分钟进入" : "课程与教室不匹配，请联系老师";
            AppDriver.backend().put("GET", "v1/class/live-params", JsonParser.parseString(
                    "{\"$error\": {\"status\": 400, \"code\": " + code + ", \"message\": \"" + message + "\"}}"));
            pause();
            app.tap(PENDING_CLASS);
            app.top(EnterMethodActivity.class);
            app.tap("btn_enter_room");
            assertTrue(app.screen(), app.shows("进入教室失败") && app.shows(message));
            app.tap("btn_confirm");
            app.top(EnterMethodActivity.class);
            // Going back from the method screen to the list lets the next round start the same
            // way.
            app.back();
        }
    }

    /** Plays the phone already in the class: logged in to the class messaging as this student. */
    private static RtmClient otherPhone(AppDriver app, final List<String> got) {
        // Any exception while creating the client or logging in fails the test with that exception
        // as its cause.
        try {
            RtmClient phone = RtmClient.createInstance(app.app, "3f1c9b2e7a5d4c8e9b0a6d2f4e8c1a7b", new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                }

                @Override
                public void onMessageReceived(RtmMessage message, String peerId) {
                    got.add(message.getText());
                }

                @Override
                public void onTokenExpired() {
                }
            });
            phone.login("006rtm10086-2010-stand-in", "10086", new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void v) {
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    // A refused login throws with the library's error description.
                    throw new AssertionError(errorInfo.getErrorDescription());
                }
            });
            app.settle();
            return phone;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps on the pending class pass FDUtil.notFastClick only a while apart, as a user taps. */
    private static void pause() {
        // The sleep is 1.1 s of real time between taps on the pending class.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupt is kept set on the thread rather than dropped.
            Thread.currentThread().interrupt();
        }
    }
}
