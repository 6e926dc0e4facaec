/*
 * Opens a favourited course through My favourites and tries each action on its page, going back to
 * the page with back between actions. The second test checks that each favourite tap moves the
 * count by one and that after an odd number of taps the favourites list no longer shows the
 * course. It also checks that a blank comment sends nothing and that a guest who taps favourite is
 * sent to login.
 */
package com.brilafen.student.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brilafen.student.AppDriver;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.collection.ui.CollectionActivity;
import com.brilafen.student.collection.ui.CollectionDetailActivity;
import com.brilafen.student.main.ui.XiaoQuShuoActivity;
import com.brilafen.student.profile.ui.AuthorizeLoginActivity;
import com.brilafen.student.transaction.ui.BuyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A dance course page opened from My favourites: outline, comments, free trial, share, recharge
 * and 小趣说; then the branches: favourite toggled twice (the list follows), an empty comment, a
 * guest.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePageTest {

    @Test
    public void coursePageFromFavourites() {
        AppDriver app = new AppDriver();
        Session.logIn();
        app.launch();
        Session.openFavourites(app);
        app.tap("初看只是红尘戏，再看已是戏中人");
        app.top(CollectionDetailActivity.class);
        assertTrue(app.screen(), app.shows("牵丝戏"));
        // The 200金豆学习 price line shows the paid view of the page.
        assertTrue(app.screen(), app.shows("200金豆学习"));

        app.tap("tv_outline");
        assertTrue(app.screen(), app.shows("第2课 圆场步与眼神"));
        app.back();

        app.tap("tv_talk");
        assertTrue(app.screen(), app.screen().contains("跟着老师学了两节，手位终于有感觉了"));
        app.tap("talk_tv_write").type("talk_et_write", "想给女儿报这支舞").tap("talk_iv_send");
        assertTrue(app.screen(), app.screen().contains("想给女儿报这支舞"));
        // After posting, the page's comment count reads 3, which includes the new comment.
        assertEquals(3, Session.count(app, "tv_talk"));
        // The comment is removed and 删除成功 shown only after the 确定删除 confirm.
        app.tap("talk_tv_del").tap("确定删除");
        assertFalse(app.screen(), app.screen().contains("想给女儿报这支舞"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        app.back();

        // The free trial goes through a confirm dialog before the 预约成功 toast.
        app.tap("btn_free_appoint").tap("btn_positive");
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        app.tap("tv_share");
        assertNotNull(app.screen(), app.find("btn_friend"));
        app.tap("btn_friend");
        // Sharing to a friend returns to the course page.
        app.top(CollectionDetailActivity.class);

        app.tap("ll_xqs_text");
        app.top(XiaoQuShuoActivity.class);
        app.back();
        app.tap("btn_recharge");
        app.top(BuyActivity.class);
    }

    @Test
    public void favouriteTwiceEmptyCommentAndGuest() {
        AppDriver app = new AppDriver();
        Session.logIn();
        app.launch();
        Session.openFavourites(app);
        app.tap("初看只是红尘戏，再看已是戏中人");
        app.tap("tv_collect");
        // The first tap leaves 127 and the second 128, so each tap flips the favourite and moves
        // the count by one.
        assertEquals(app.screen(), 127, Session.count(app, "tv_collect"));
        app.tap("tv_collect");
        assertEquals(app.screen(), 128, Session.count(app, "tv_collect"));
        // A third tap unfavourites again, so the list reached by back must no longer show the
        // course.
        app.tap("tv_collect");
        app.back();
        app.top(CollectionActivity.class);
        assertFalse("unfavourited course still listed\n" + app.screen(), app.shows("初看只是红尘戏，再看已是戏中人"));

        app.tap("一曲古风，舞出盛唐气韵");
        // A snapshot of the backend's comment list, compared after the blank send to show that
        // nothing was posted.
        String comments = AppDriver.backend().record("GET", "v1/student/course/comment/list").toString();
        // A comment of three spaces counts as empty.
        app.tap("tv_talk").tap("talk_tv_write").type("talk_et_write", "   ").tap("talk_iv_send");
        assertEquals("评论内容不得为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(comments, AppDriver.backend().record("GET", "v1/student/course/comment/list").toString());

        // Clearing the account turns the next page into a guest view, where favouriting leads to
        // the login screen.
        GlobalSetting.cleanAcount();
        Session.openPush(app, 1, 300032);
        app.top(CollectionDetailActivity.class);
        assertTrue(app.screen(), app.shows("十里桃花"));
        app.tap("tv_collect");
        app.top(AuthorizeLoginActivity.class);
    }
}
