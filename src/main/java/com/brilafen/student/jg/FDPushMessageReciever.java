/*
 * Receives the push SDK's callbacks after letting the superclass handle each one. Most of them
 * only log the event at error level under a single tag. The one that acts is a tapped
 * notification, whose non-empty extras string goes to JGPushRouter to open a screen. The tag,
 * alias, check-tag and mobile-number results are passed to the superclass without logging.
 */
package com.brilafen.student.jg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class FDPushMessageReciever extends JPushMessageReceiver {
    /**
     * Shared by every log call in this receiver.
     */
    private static final String TAG = "JIGUANG PUSH";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.e(TAG, "onMessage" + customMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);

        Log.e(TAG, "onNotifyMessageOpened" + notificationMessage.toString());

        // 通知被点击时，根据附加数据进行页面分发
        if (notificationMessage != null && !TextUtils.isEmpty(notificationMessage.notificationExtras)) {
            // The extras string is handed over unparsed; the router reads it as JSON.
            JGPushRouter.router(context, notificationMessage.notificationExtras);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e(TAG, "onNotifyMessageArrived" + notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        Log.e(TAG, "onNotifyMessageDismiss" + notificationMessage.toString());
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Log.e(TAG, "onRegister" + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        // Logs the connection flag as the text true or false appended to the method name.
        Log.e(TAG, "onConnected" + (b ? "true" : "false"));
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        Log.e(TAG, "onCommandResult" + cmdMessage.toString());
    }

    @Override
    public void onMultiActionClicked(Context context, Intent data) {
        super.onMultiActionClicked(context, data);
        // Only the event name is logged; the intent carrying the action data is not inspected.
        Log.e(TAG, "onMultiActionClicked");
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }


}
