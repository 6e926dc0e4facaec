/*
 * A broadcast receiver whose onReceive ignores every intent delivered to it, doing no work at all.
 */
package com.brilafen.student.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
