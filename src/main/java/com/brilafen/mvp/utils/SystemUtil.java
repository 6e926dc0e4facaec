package com.brilafen.mvp.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * 系统工具: screen sizes, keyboard, app version and device id.
 */
public class SystemUtil {

    private static final String DEVICE_PREFS = "fd_device";
    private static final String KEY_DEVICE_ID = "device_id";

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which gives 28px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * versionName of the app, "" when it has none.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName is optional in the manifest.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // An unknown package or any other failure also gives "".
            return "";
        }
    }

    /**
     * ANDROID_ID of the device; where there is none, an id made once and kept in the app's
     * preferences, so the value stays the same for this install.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // A null or empty ANDROID_ID falls back to the id stored in the preferences.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            // A random id of 32 hex characters, without dashes.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply() writes in the background, and the id is returned at once. Clearing the app
            // data gives a new id.
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /**
     * 屏幕真实宽高 (including system bars): {width, height} in px.
     */
    public static int[] getRealScreenWH(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the status and navigation bars, which the plain display metrics
        // leave out.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * 屏幕高宽比: height / width, e.g. 1920 x 1080 gives 1.78.
     */
    public static double getScreen(int height, int width) {
        // A width of 0 gives Infinity or NaN rather than an exception.
        return (double) height / width;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // A detached view has no window token, and then nothing is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Stops the finalizer watchdog, which kills the app with "TimeoutException: ...finalize() timed
     * out" when a finalizer is slow on some devices. Does nothing where the daemon is absent.
     */
    public static void fixTimeoutExceptions() {
        try {
            // Looks up internal classes and fields of the Android runtime by name. Where any of
            // them is absent, the lookup throws and the catch leaves the watchdog running.
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field instance = clazz.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            Object watchdog = instance.get(null);
            // stop() is declared on the watchdog's superclass, not on its own class.
            Method stop = clazz.getSuperclass().getDeclaredMethod("stop");
            stop.setAccessible(true);
            stop.invoke(watchdog);
        } catch (Throwable e) {
            // not an Android runtime, or the daemon changed: keep the default
        }
    }
}
