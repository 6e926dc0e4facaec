/*
 * Starts logged in, opens My favourites and checks both tabs, then takes one community video
 * through favourite and comment toggles. Each toggle is checked on the count shown on screen and
 * also on the backend's favourite list or on the comment count.
 */
package com.brilafen.student.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.student.AppDriver;
import com.brilafen.student.collection.ui.CollectionActivity;
import com.brilafen.student.ugc.ui.UgcInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My favourites: the courses tab lists the favourite courses; the community tab opens a video,
 * which is unfavourited and favourited again, and whose comments are listed, posted and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void favouriteCoursesAndCommunityVideo() {
        AppDriver app = new AppDriver();
        Session.logIn();
        app.launch();
        Session.openFavourites(app);
        app.top(CollectionActivity.class);
        assertTrue(app.screen(), app.shows("初看只是红尘戏，再看已是戏中人"));
        assertTrue(app.screen(), app.shows("每天十分钟，横叉慢慢下"));

        app.tap("发现");
        RecyclerView videos = (RecyclerView) app.find("collect_ugc_rv");
        // The community tab lists three videos; the first child is clicked directly, and settle
        // lets the detail screen open.
        assertEquals(3, videos.getAdapter().getItemCount());
        videos.getChildAt(0).performClick();
        app.settle();
        app.top(UgcInfoActivity.class);
        assertTrue(app.screen(), app.shows("第一次跳完整支牵丝戏"));

        app.tap("ugcinfo_tv_collect");
        // The first tap unfavourites: the count reads 11 and id 6001 is missing from the backend
        // list; the second tap restores the video at 12.
        assertEquals(app.screen(), 11, Session.count(app, "ugcinfo_tv_collect"));
        assertFalse(AppDriver.backend().record("GET", "v1/ugc/videos/favorite").toString().contains("6001"));
        app.tap("ugcinfo_tv_collect");
        assertEquals(app.screen(), 12, Session.count(app, "ugcinfo_tv_collect"));
        assertTrue(AppDriver.backend().record("GET", "v1/ugc/videos/favorite").toString().contains("第一次跳完整支牵丝戏"));

        app.tap("ugcinfo_tv_talk");
        assertTrue(app.screen(), app.screen().contains("求同款练习视频！"));
        app.tap("talk_tv_write").type("talk_et_write", "收藏了，回家慢慢练").tap("talk_iv_send");
        assertTrue(app.screen(), app.screen().contains("收藏了，回家慢慢练"));
        // Posting raises the comment count to 3, and deleting brings it back to 2.
        assertEquals(3, Session.count(app, "ugcinfo_tv_talk"));
        app.tap("talk_tv_del").tap("确定删除");
        assertFalse(app.screen(), app.screen().contains("收藏了，回家慢慢练"));
        assertEquals(2, Session.count(app, "ugcinfo_tv_talk"));
    }
}
