package com.brilafen.student.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.student.AppDriver;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.open.ui.OpenDetailActivity;
import com.brilafen.student.open.ui.OpenPlaybackActivity;
import com.brilafen.student.open.ui.OpenRoomActivity;
import com.brilafen.student.open.ui.OpenVideoPlayActivity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.ui.AuthorizeLoginActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The open-class jobs from the app's start: browse the open classes and sign up (a guest is sent to
 * log in), watch the live one with chat, watch a replay and the demo.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenClassJobsTest {
    /**
     * Row 0 of the list is the live class (course 9101) and row 1 is the upcoming one (course
     * 9102), as the share requests below confirm.
     */
    private static final String LIVE = "零基础爵士舞公开课";
    private static final String UPCOMING = "古典舞身韵入门";

    /**
     * Builds the user from the backend's student record, so uid and unionid match what the fake
     * backend serves. The token is derived from the uid.
     */
    private static void logIn() {
        UserEntity user = new Gson().fromJson(AppDriver.backend().record("GET", "v1/student"), UserEntity.class);
        GlobalSetting.setUserInfo(user);
        GlobalSetting.saveToken("token-" + user.getUid());
    }

    /** Starts the app (logged in or as a guest) and opens the open-classes tab. */
    private static AppDriver openTab(boolean loggedIn) {
        // Logging in has to happen before launch, so the app starts with the user and token
        // already set.
        AppDriver app = new AppDriver();
        if (loggedIn) {
            logIn();
        }
        app.launch();
        // Fails early, with the screen dump, if the open-classes tab is not shown at all.
        assertEquals(app.screen(), View.VISIBLE, app.find("tab_open").getVisibility());
        app.tap("tab_open_text");
        return app;
    }

    /** Taps a child view of a list's row, as the finger does on the row's cover or button. */
    private static void tapInRow(AppDriver app, String list, int row, String child) {
        RecyclerView rv = (RecyclerView) app.find(list);
        // Returns null when the row is not laid out; the assert then reports the screen instead of
        // a bare NullPointerException.
        View item = rv.getLayoutManager().findViewByPosition(row);
        assertNotNull(app.screen(), item);
        // The child id is looked up by its resource name, so a renamed id fails here.
        item.findViewById(app.app.getResources().getIdentifier(child, "id", app.app.getPackageName())).performClick();
        app.settle();
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private static String playing(AppDriver app, String id) {
        // Reads the URI of the item the player holds, so the check tracks the stream actually
        // loaded rather than the text on screen.
        Player player = ((PlayerView) app.find(id)).getPlayer();
        return player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static JsonElement detailOf(int courseId) {
        // Searches the backend's stored detail records. It returns null if the course is missing,
        // and the caller then fails on the null.
        for (JsonElement item : AppDriver.backend().record("GET", "v1/open_course/course/detail").getAsJsonArray()) {
            if (item.getAsJsonObject().get("course_id").getAsInt() == courseId) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void browseAndSignUp() {
        // A guest sees the open classes (the tab dot on: the first one is live) and is sent to log in
        AppDriver app = openTab(false);
        assertTrue(app.screen(), app.shows(LIVE) && app.shows(UPCOMING));
        assertEquals(View.VISIBLE, app.find("view_tab_point").getVisibility());
        tapInRow(app, "rv_list", 1, "iv_open_image");
        // The guest still reaches the detail screen. Only signing up sends them to log in.
        app.top(OpenDetailActivity.class);
        assertEquals(app.screen(), "立即报名", text(app, "btn_status"));
        app.tap("btn_status");
        app.top(AuthorizeLoginActivity.class);

        // Logged in: not signed up, then signed up (and so it reads when opened again)
        app = openTab(true);
        tapInRow(app, "rv_list", 1, "iv_open_image");
        // Count before sign-up. After it, 158 + 1 = 159 must show on the detail, in the list and
        // on reopening.
        assertEquals(app.screen(), "158人已报名", text(app, "tv_join_num"));
        app.tap("btn_status");
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(app.screen(), "即将开始", text(app, "btn_status"));
        assertEquals("159人已报名", text(app, "tv_join_num"));
        // After sign-up the button is no longer clickable.
        assertFalse(app.find("btn_status").isClickable());
        // The sign-up must reach the backend record, not only the screen.
        assertEquals(1, detailOf(9102).getAsJsonObject().get("is_order").getAsInt());
        app.back();
        // the pulled list counts the sign-up too
        ((SmartRefreshLayout) app.find("refreshLayout")).autoRefresh();
        app.settle();
        assertTrue(app.screen(), app.shows("159人已报名"));
        tapInRow(app, "rv_list", 1, "iv_open_image");
        assertEquals(app.screen(), "即将开始", text(app, "btn_status"));
        assertEquals("159人已报名", text(app, "tv_join_num"));

        // Share the detail to WeChat: the WeChat app answers, the share is reported
        app.tap("btn_share");
        app.tap("btn_friend");
        // The detail screen reports course 9102; the list row 0 below reports course 9101.
        assertEquals("9102", AppDriver.backend().lastRequest("POST", "v1/student/course/shared").get("course_id"));
        app.back();
        // and from the list
        tapInRow(app, "rv_list", 0, "btn_share");
        app.tap("btn_time_line");
        assertEquals("9101", AppDriver.backend().lastRequest("POST", "v1/student/course/shared").get("course_id"));
    }

    @Test
    public void watchLiveWithChat() {
        AppDriver app = openTab(true);
        tapInRow(app, "rv_list", 0, "iv_open_image");
        // live now: no sign-up button, the way into the room instead
        assertTrue(app.screen(), app.find("btn_status") == null);
        app.tap("btn_enter_room");
        app.top(OpenRoomActivity.class);
        assertEquals(app.screen(), LIVE, text(app, "tv_room_title"));
        // viewers: a·x² + b·x + c with the one member in the channel (0, 3, 25 from the live params)
        assertEquals(app.screen(), "28人正在观看", text(app, "tv_watch_num"));
        assertEquals("rtmp://live.example/open/91013", playing(app, "feel_exo_play"));

        // an empty message is refused, a message shows in the list once (the service doesn't echo it)
        app.tap("rl_input_message");
        // Sending with an empty box must raise the toast and add nothing. The one-item count below
        // depends on that.
        app.tap("talk_iv_send");
        assertEquals("评论内容不得为空!", ShadowToast.getTextOfLatestToast());
        app.type("talk_et_write", "老师好！");
        app.tap("talk_iv_send");
        assertTrue(app.screen(), app.shows("李小舞：老师好！"));
        // Exactly one item: the app adds the sent message itself, and nothing echoes it a second
        // time.
        assertEquals(1, ((RecyclerView) app.find("rv_list_message")).getAdapter().getItemCount());

        // Leaving the room toasts and returns to the detail screen.
        app.back();
        assertEquals("你已退出教室", ShadowToast.getTextOfLatestToast());
        app.top(OpenDetailActivity.class);
    }

    @Test
    public void watchReplayAndDemo() {
        // A guest may watch both the replay and the demo, so no login is needed here.
        AppDriver app = openTab(false);
        tapInRow(app, "rv_list", 0, "iv_open_image");
        // Tapped by its text.
        app.tap("点击回放");
        app.top(OpenPlaybackActivity.class);
        assertEquals(app.screen(), "https://video.example/open/91011/index.m3u8", playing(app, "feel_exo_play"));
        app.back();

        app.tap("rl_btn_click");
        Intent demo = app.top(OpenVideoPlayActivity.class).getIntent();
        // The demo's size travels as intent extras; -1 would mean the extra is missing.
        assertEquals(720, demo.getIntExtra("video_vwidth", -1));
        assertEquals(1280, demo.getIntExtra("video_vheight", -1));
        assertEquals("https://video.example/open/jazz_demo.mp4", playing(app, "open_exo_play"));
        app.back();

        // a class without a demo says so
        app.back();
        tapInRow(app, "rv_list", 1, "iv_open_image");
        app.tap("rl_btn_click");
        assertEquals("暂无视频", ShadowToast.getTextOfLatestToast());
        app.top(OpenDetailActivity.class);
    }
}
