// Stand-in for the push service itself (JPush's servers and its on-device connection): a host
// service that is not rebuilt here. It keeps what the app set on this device (registration id,
// alias, tags) the way the service keeps it, and delivers to the app the way the service does: a
// broadcast with the action cn.jpush.android.intent.RECEIVE_MESSAGE and the app's package as
// category, sent explicitly to each receiver the app registered for that action. The start command
// and tests call deliverNotificationArrived / deliverNotificationOpened to hand the app a
// notification; alias() and tags() read back what the app set.
package cn.jpush.android.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class JPushHost {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    /** Which receiver callback the broadcast is for: one of the KIND_ values. */
    public static final String EXTRA_KIND = "cn.jpush.android.host.KIND";
    public static final String KIND_REGISTER = "register";
    public static final String KIND_CONNECTED = "connected";
    public static final String KIND_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String KIND_TAG_RESULT = "tag_operator_result";
    public static final String KIND_ALIAS_RESULT = "alias_operator_result";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    /** The notification's extra fields: a JSON object as text. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALIAS = "cn.jpush.android.host.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.host.TAGS";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.host.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.host.ERROR_CODE";

    private static final String PREFS = "cn.jpush.android.host";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";

    private static final AtomicInteger sNotificationIds = new AtomicInteger(1);

    /**
     * Shows the app a notification as arrived. Returns the number of receivers it was sent to.
     */
    public static int deliverNotificationArrived(Context context, String title, String content, String extrasJson) {
        return send(context, notification(KIND_NOTIFICATION_ARRIVED, UUID.randomUUID().toString(),
                sNotificationIds.getAndIncrement(), title, content, extrasJson));
    }

    /**
     * Delivers a notification the user has tapped, as the service does after it arrived: the app's
     * receiver gets onNotifyMessageOpened with these extras. Returns the number of receivers it was
     * sent to (0 when the app registered none for the action).
     */
    public static int deliverNotificationOpened(Context context, String title, String content, String extrasJson) {
        return send(context, notification(KIND_NOTIFICATION_OPENED, UUID.randomUUID().toString(),
                sNotificationIds.getAndIncrement(), title, content, extrasJson));
    }

    public static int deliverNotificationOpened(Context context, String extrasJson) {
        return deliverNotificationOpened(context, null, null, extrasJson);
    }

    /** The alias the app set on this device, or null. */
    public static String alias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    /** The tags the app set on this device (empty when none). */
    public static Set<String> tags(Context context) {
        Set<String> tags = prefs(context).getStringSet(KEY_TAGS, null);
        return tags == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    static String registrationId(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    static void storeAlias(Context context, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    static void storeTags(Context context, Set<String> tags) {
        prefs(context).edit().putStringSet(KEY_TAGS, new LinkedHashSet<>(tags)).apply();
    }

    static Bundle operationResult(String kind, String alias, Set<String> tags, int sequence, int errorCode) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_KIND, kind);
        extras.putString(EXTRA_ALIAS, alias);
        if (tags != null) {
            extras.putStringArrayList(EXTRA_TAGS, new ArrayList<>(tags));
        }
        extras.putInt(EXTRA_SEQUENCE, sequence);
        extras.putInt(EXTRA_ERROR_CODE, errorCode);
        return extras;
    }

    private static Bundle notification(String kind, String msgId, int notificationId, String title,
                                       String content, String extrasJson) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_KIND, kind);
        extras.putString(EXTRA_MSG_ID, msgId);
        extras.putInt(EXTRA_NOTIFICATION_ID, notificationId);
        extras.putString(EXTRA_NOTIFICATION_TITLE, title);
        extras.putString(EXTRA_ALERT, content);
        extras.putString(EXTRA_EXTRA, extrasJson);
        return extras;
    }

    /**
     * Sends the broadcast to every receiver of the app that is registered for the action, naming
     * each one explicitly.
     */
    static int send(Context context, Bundle extras) {
        String pkg = context.getPackageName();
        Intent query = new Intent(ACTION_RECEIVE_MESSAGE);
        query.addCategory(pkg);
        query.setPackage(pkg);
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(query, 0);
        int sent = 0;
        if (receivers == null) {
            return sent;
        }
        for (ResolveInfo info : receivers) {
            if (info.activityInfo == null) {
                continue;
            }
            Intent intent = new Intent(query);
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            intent.putExtras(extras);
            context.sendBroadcast(intent);
            sent++;
        }
        return sent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
