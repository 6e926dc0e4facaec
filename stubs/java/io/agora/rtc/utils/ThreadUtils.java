// Stand-in for the video class service SDK's (Agora RTC) thread checks: the video service is a host
// service that is not rebuilt here.
package io.agora.rtc.utils;

import android.os.Looper;

public class ThreadUtils {

    public static void checkIsOnMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on main thread!");
        }
    }
}
