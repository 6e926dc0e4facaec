package com.brilafen.student.push;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.brilafen.student.AppDriver;
import com.brilafen.student.basic.ui.DetailActivity;
import com.brilafen.student.collection.ui.CollectionDetailActivity;
import com.brilafen.student.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushHost;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static String push(int type, int courseType, int courseId) {
        // The inner object is escaped twice, once for the Java literal and once as a string value.
        // So push(1, 1, 300015) gives
        // {"type":1,"data":"{\"course_type\":1,\"course_id\":300015}"}.
        return "{\"type\":" + type + ",\"data\":\"{\\\"course_type\\\":" + courseType + ",\\\"course_id\\\":" + courseId + "}\"}";
    }

    @Test
    public void anOpenedNotificationOpensItsCourseByType() {
        AppDriver app = new AppDriver().launch();
        JPushHost.deliverNotificationOpened(app.app, push(1, 1, 300015));
        app.settle().top(CollectionDetailActivity.class);
        assertTrue(app.screen(), app.shows("牵丝戏"));

        JPushHost.deliverNotificationOpened(app.app, push(1, 2, 5001));
        app.settle().top(DetailActivity.class);

        JPushHost.deliverNotificationOpened(app.app, push(2, 1, 300015));
        app.settle().top(MainActivity.class);
    }

    @Test
    public void aNotificationLinkOpensTheCourseThenTheMainScreen() {
        AppDriver app = new AppDriver().launch();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("student://push?custom_content=" + Uri.encode(push(1, 1, 300015))));
        link.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The link starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
        // added first.
        app.app.startActivity(link);
        app.settle().top(CollectionDetailActivity.class);

        app.back().top(MainActivity.class);
    }
}
