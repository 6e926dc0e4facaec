/*
 * Checks that ToastUtil shows no toast while it holds no context, then that, once getInstance
 * keeps the application, it shows none for id -1 but does show a text one, read back through
 * Robolectric's ShadowToast.
 */
package com.brilafen.mvp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastUtilTest {

    @Test
    public void showsMessagesOnlyOnceAContextIsKeptAndSkipsTheNoMessageId() {
        // Cleared first, since the static context may still be set by an earlier test.
        ToastUtil.mContext = null;
        ToastUtil.showToast("before");
        assertNull(ShadowToast.getLatestToast());

        ToastUtil.getInstance(RuntimeEnvironment.getApplication());
        ToastUtil.showToast(-1);
        assertNull(ShadowToast.getLatestToast());
        ToastUtil.showToast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
