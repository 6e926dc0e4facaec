/*
 * Opens the 小趣说 grid from a course pushed as type 1, checks that scrolling loads a second page,
 * then opens the full-screen list and acts on its second video. The grid and the full-screen list
 * share the view id recyclerView, so each is looked up while its own screen is on top.
 * Favouriting, commenting and sharing are checked against the on-screen counts, the backend's
 * fav-list and the screen that back returns to.
 */
package com.brilafen.student.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.student.AppDriver;
import com.brilafen.student.main.ui.CourseDetailListActivity;
import com.brilafen.student.main.ui.XiaoQuShuoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 小趣说: the grid from a course page, its second page, and the full-screen list of its videos:
 * swipe to the next one, favourite it, comment on it, share it.
 */
@RunWith(RobolectricTestRunner.class)
public class XiaoQuShuoTest {

    @Test
    public void swipeThroughXiaoQuShuoVideos() {
        AppDriver app = new AppDriver();
        Session.logIn();
        app.launch();
        Session.openPush(app, 1, 300015);
        app.tap("ll_xqs_text");
        app.top(XiaoQuShuoActivity.class);
        RecyclerView grid = (RecyclerView) app.find("recyclerView");
        assertEquals(10, grid.getAdapter().getItemCount());
        // Scrolling by a large amount reaches the end of the grid, and after settle the adapter
        // has grown from 10 to 12 items.
        grid.scrollBy(0, 100000);
        app.settle();
        assertEquals(12, grid.getAdapter().getItemCount());

        grid.scrollToPosition(0);
        app.settle();
        grid.getChildAt(0).performClick();
        app.settle();
        app.top(CourseDetailListActivity.class);
        assertTrue(app.screen(), app.shows("《小趣说·古典舞的手位从哪来》"));
        // the texts over the black video are light
        assertEquals(Color.WHITE, ((TextView) app.find("tv_title")).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) app.find("tv_collect")).getCurrentTextColor());

        RecyclerView pages = (RecyclerView) app.find("recyclerView");
        // Smooth-scrolling to position 1 brings up the second video, and settle lets the scroll
        // finish before its title is checked.
        pages.smoothScrollToPosition(1);
        app.settle();
        assertTrue(app.screen(), app.shows("《小趣说·眼神怎么跟上动作》"));
        app.tap("tv_collect");
        assertEquals(app.screen(), 38, Session.count(app, "tv_collect"));
        // The favourite must reach the backend's fav-list as well as set the on-screen count to
        // 38.
        assertTrue(AppDriver.backend().record("GET", "v1/student/courses/fav-list").toString().contains("小趣说·眼神怎么跟上动作"));

        app.tap("tv_talk").tap("talk_tv_write").type("talk_et_write", "原来眼神这么重要").tap("talk_iv_send");
        assertTrue(app.screen(), app.screen().contains("原来眼神这么重要"));
        app.back();
        // Back from the comment panel, the comment count reads 1.
        assertEquals(1, Session.count(app, "tv_talk"));

        app.tap("tv_share");
        assertNotNull(app.screen(), app.find("btn_friend"));
        app.tap("btn_friend");
        app.back();
        app.top(XiaoQuShuoActivity.class);
    }
}
