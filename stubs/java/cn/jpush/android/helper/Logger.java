// Stand-in for the push service SDK's (JPush) log helper: the push service is a host service that is
// not rebuilt here. Writes to the platform log as the SDK's helper does.
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
