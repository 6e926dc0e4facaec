/*
 * Shows long toasts through one static Context, which getInstance stores only on its first call.
 * Both showToast overloads do nothing until that Context is set, and the resource-id overload also
 * skips -1.
 */
package com.brilafen.mvp.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static Context mContext;

    public static void getInstance(Context context) {
        if (mContext == null) {
            mContext = context;
        }
    }

    public static void showToast(String msg) {
        if (mContext == null) {
            return;
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    public static void showToast(int resId) {
        if (mContext == null || resId == -1) {
            return;
        }
        Toast.makeText(mContext, resId, Toast.LENGTH_LONG).show();
    }
}
