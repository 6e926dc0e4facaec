package com.brilafen.student.content;

import com.brilafen.student.AppDriver;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.google.gson.Gson;

import cn.jpush.android.api.JPushHost;

/**
 * What the content tests share: a logged-in student (the backend's own, as the login job stores
 * it), the way into My favourites from the profile tab, and a course push the user taps.
 */
final class Session {
    private Session() {
    }

    static void logIn() {
        // Copies the backend's student record into the settings; a test that edits that record
        // must do so before this call.
        UserEntity user = new Gson().fromJson(AppDriver.backend().record("GET", "v1/student"), UserEntity.class);
        GlobalSetting.setUserInfo(user);
        // The token is "token-" plus the uid; a uid of 42 gives "token-42".
        GlobalSetting.saveToken("token-" + user.getUid());
    }

    /** Profile tab → 我赞过的 (the entry posts fd_action_to_collection_page). */
    static void openFavourites(AppDriver app) {
        app.tap("tab_profile");
        // find() returns null when the entry is not on screen; the event then opens the same page.
        if (app.find("fl_collection") != null) {
            app.tap("fl_collection");
        } else {
            FDEventBus.postEvent("fd_action_to_collection_page");
            app.settle();
        }
    }

    /** The user taps a course push: course_type 1 is a dance course, 2 a basic-skill course. */
    static void openPush(AppDriver app, int courseType, int courseId) {
        // The data is a JSON string inside JSON, so its quotes are escaped; for (1, 300015) the
        // data value is {\"course_type\":1,\"course_id\":300015}.
        String data = "{\\\"course_type\\\":" + courseType + ",\\\"course_id\\\":" + courseId + "}";
        JPushHost.deliverNotificationOpened(app.app, "{\"type\":1,\"data\":\"" + data + "\"}");
        app.settle();
    }

    static int count(AppDriver app, String idName) {
        // A label that is not a number fails the parse and the test.
        return Integer.parseInt(((android.widget.TextView) app.find(idName)).getText().toString());
    }
}
