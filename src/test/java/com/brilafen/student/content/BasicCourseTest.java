/*
 * Opens a basic-skill course by push for a student that Session.logIn stores before launch, so the
 * app starts logged in. It then walks the segment list, the share prompt, the favourite count and
 * the comments, checking the backend's category record after sharing.
 */
package com.brilafen.student.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.student.AppDriver;
import com.brilafen.student.basic.ui.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A basic-skill course opened from a push: its segments (the third one opens once the course is
 * shared), unfavourite, comments.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicCourseTest {

    @Test
    public void basicSkillCourseFromPush() {
        AppDriver app = new AppDriver();
        Session.logIn();
        app.launch();
        Session.openPush(app, 2, 5001);
        app.top(DetailActivity.class);
        RecyclerView segments = (RecyclerView) app.find("recycler_view");
        // The segment list for course 5001 holds four items.
        assertEquals(4, segments.getAdapter().getItemCount());

        segments.scrollToPosition(1);
        app.settle().tap("第一节");
        // No dialog after tapping 第一节 means that segment opens directly.
        assertTrue(app.screen(), AppDriver.shownDialog() == null);
        segments.scrollToPosition(2);
        app.settle().tap("第二节");
        // Tapping 第二节 instead brings up the share prompt.
        assertTrue(app.screen(), app.find("btn_to_share") != null);
        app.tap("btn_to_share").tap("btn_friend");
        // After sharing to a friend the backend marks the category with is_share 1, and the same
        // segment then opens without a dialog.
        assertEquals(1, AppDriver.backend().record("GET", "v1/base_category/base_category_id/{base_category_id}")
                .getAsJsonArray().get(0).getAsJsonObject().get("is_share").getAsInt());
        segments.scrollToPosition(2);
        app.settle().tap("第二节");
        assertTrue(app.screen(), AppDriver.shownDialog() == null);

        app.tap("tv_collect");
        // The favourite count must read 57 after the tap.
        assertEquals(app.screen(), 57, Session.count(app, "tv_collect"));
        app.tap("tv_talk");
        assertTrue(app.screen(), app.screen().contains("练了一个月，离横叉只差一拳了"));
    }
}
