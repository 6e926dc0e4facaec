/*
 * Static wrapper that forwards the app's analytics calls to the Umeng SDK, using UMConfigure for
 * setup and logging and MobclickAgent for sessions, pages and events. Callers never touch the SDK
 * directly, so swapping the backend means changing only these methods. Activities are expected to
 * report onResume and onPause, while screens report themselves through paired page calls.
 */
package com.brilafen.student.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class Analytics {

    public static void init(Context context,String appId,String channel){
        UMConfigure.init(context, appId, channel, 1, "");
        // In MANUAL mode the SDK records no pages by itself, so each screen must call onPageStart
        // and onPageEnd with the same name, or it is not counted.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    public static void enableLog(boolean bEnabled){
        UMConfigure.setLogEnabled(bEnabled);
    }

    public static void encryptLog(boolean bEnabled){
        UMConfigure.setEncryptEnabled(bEnabled);
    }

    public static void setScenarioType(Context context){
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    public static void setSecret(Context context){
        MobclickAgent.setSecret(context, "secret");
    }

    public static void onResume(Context context){
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context){
        MobclickAgent.onPause(context);
    }

    public static void onPageStart(String pageName){
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName){
        MobclickAgent.onPageEnd(pageName);
    }

    public static void catchException(boolean bEnable){
        MobclickAgent.setCatchUncaughtExceptions(bEnable);
    }

    public static void onEvent(Context context, String eventId){
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * The label variant attaches one string to the event, so a single eventId can be split by
     * label in reports.
     */
    public static void onEvent(Context context, String eventId, String label){
        MobclickAgent.onEvent(context, eventId, label);
    }

    /**
     * The map variant sends several key and value attributes with one occurrence of the event.
     */
    public static void onEvent(Context context, String eventId, Map<String, String> params){
        MobclickAgent.onEvent(context, eventId, params);
    }

    /**
     * The int is passed as the event's numeric value next to the attributes, so reports can sum
     * it, for example a stay time in seconds.
     */
    public static void onEventValue(Context context, String eventId, Map<String, String> params, int duration){
        MobclickAgent.onEventValue(context, eventId, params, duration);
    }
}
