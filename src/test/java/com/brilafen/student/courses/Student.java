package com.brilafen.student.courses;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.student.AppDriver;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * What the my-courses tests share: the stand-in's student logged in (as the login job stores it),
 * the way into 课程管理 from the profile tab, and reading and tapping inside one row of a list.
 */
final class Student {
    private Student() {
    }

    /**
     * The stored user comes from the same student.json the backend serves, so ids match the
     * records. For example, uid 10086 gives the token "token-10086".
     */
    static void logIn() {
        UserEntity user;
        try {
            user = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/backend/data/v1/student.json")),
                    StandardCharsets.UTF_8), UserEntity.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        GlobalSetting.setUserInfo(user);
        GlobalSetting.saveToken("token-" + user.getUid());
    }

    static void logOut() {
        GlobalSetting.cleanAcount();
    }

    /** Profile tab → 课程管理 (the entry posts fd_to_manager_course). */
    static AppDriver openMyCourses(AppDriver app) {
        // There are two ways in. If the profile tab shows fl_dou_buy_course, that is tapped.
        // Otherwise the event that entry would post is posted directly, and settle lets the app
        // handle it.
        app.tap("tab_profile");
        if (app.find("fl_dou_buy_course") != null) {
            app.tap("fl_dou_buy_course");
        } else {
            FDEventBus.postEvent("fd_to_manager_course");
            app.settle();
        }
        return app;
    }

    /** The row of a list that shows this text. */
    static View row(AppDriver app, String text) {
        // The text must lie inside a RecyclerView row. The loop climbs parents until the view's
        // parent is the list itself.
        View view = app.find(text);
        assertNotNull("no '" + text + "'\n" + app.screen(), view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View inRow(View row, AppDriver app, String id) {
        // Ids are looked up by their layout names at run time. findViewById searches this row
        // only, so the same id in another row never matches.
        View view = row.findViewById(app.app.getResources().getIdentifier(id, "id", app.app.getPackageName()));
        assertNotNull("no " + id + " in the row\n" + app.screen(), view);
        return view;
    }

    /** Taps the view with this id in the row that shows this text. */
    static AppDriver tapInRow(AppDriver app, String text, String id) {
        // performClick acts on the view itself rather than tapping its place on the screen. settle
        // then lets the result show.
        inRow(row(app, text), app, id).performClick();
        return app.settle();
    }

    static String text(View row, AppDriver app, String id) {
        return ((TextView) inRow(row, app, id)).getText().toString();
    }

    static String text(AppDriver app, String id) {
        View view = app.find(id);
        assertNotNull("no " + id + "\n" + app.screen(), view);
        return ((TextView) view).getText().toString();
    }

    /** Scrolls the list with this id to the row at this position. */
    static AppDriver scroll(AppDriver app, String id, int position) {
        ((RecyclerView) app.find(id)).scrollToPosition(position);
        // scrollToPosition only asks for the scroll; settle lets the list lay the row out.
        return app.settle();
    }
}
