package com.brilafen.mvp;

import android.util.Log;

/**
 * 日志: debug lines of the app and the HTTP log lines.
 */
public class LogConfig {

    /**
     * Tag shared by all HTTP log lines, so they can be filtered together.
     */
    private static final String NET_TAG = "net";

    public static void d(String tag, String msg) {
        // Log.d rejects a null message, so null is logged as the text "null".
        Log.d(tag, msg == null ? "null" : msg);
    }

    public static void net(String msg) {
        Log.d(NET_TAG, msg == null ? "null" : msg);
    }
}
