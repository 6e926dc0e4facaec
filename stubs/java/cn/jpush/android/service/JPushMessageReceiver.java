// Stand-in for the push service SDK's (JPush) receiver base class: the push service is a host
// service that is not rebuilt here. The service delivers everything to the app as a broadcast with
// the action cn.jpush.android.intent.RECEIVE_MESSAGE (category: the app's package) sent to the
// receiver the app declares for it; this base class turns that broadcast into the callbacks below.
// The extras are the ones JPushHost writes (JPushHost.EXTRA_KIND tells which callback); for a
// notification: EXTRA_MSG_ID -> msgId, EXTRA_NOTIFICATION_ID -> notificationId,
// EXTRA_NOTIFICATION_TITLE -> notificationTitle, EXTRA_ALERT -> notificationContent,
// EXTRA_EXTRA (a JSON object as text) -> notificationExtras.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushHost;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushHost.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra(JPushHost.EXTRA_KIND);
        if (kind == null) {
            return;
        }
        switch (kind) {
            case JPushHost.KIND_REGISTER:
                onRegister(context, intent.getStringExtra(JPushHost.EXTRA_REGISTRATION_ID));
                break;
            case JPushHost.KIND_CONNECTED:
                onConnected(context, intent.getBooleanExtra(JPushHost.EXTRA_CONNECTION_CHANGE, false));
                break;
            case JPushHost.KIND_NOTIFICATION_ARRIVED:
                onNotifyMessageArrived(context, notification(intent));
                break;
            case JPushHost.KIND_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notification(intent));
                break;
            case JPushHost.KIND_TAG_RESULT:
                onTagOperatorResult(context, operationResult(intent));
                break;
            case JPushHost.KIND_ALIAS_RESULT:
                onAliasOperatorResult(context, operationResult(intent));
                break;
            // This stub sends no custom messages, dismissals, command results, multi-action
            // clicks, tag checks or mobile-number results, so those callbacks never run.
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushHost.EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(JPushHost.EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(JPushHost.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushHost.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushHost.EXTRA_EXTRA);
        return message;
    }

    private static JPushMessage operationResult(Intent intent) {
        ArrayList<String> tags = intent.getStringArrayListExtra(JPushHost.EXTRA_TAGS);
        return new JPushMessage(intent.getStringExtra(JPushHost.EXTRA_ALIAS),
                tags == null ? null : new LinkedHashSet<>(tags),
                intent.getIntExtra(JPushHost.EXTRA_SEQUENCE, 0),
                intent.getIntExtra(JPushHost.EXTRA_ERROR_CODE, 0));
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
