/*
 * Groups static helpers for push setup, account binding and tags with two account-type label
 * constants and a static flag that starts true. Every method body is empty, so each call returns
 * at once and leaves its arguments and the flag untouched.
 */
package com.brilafen.student.util.xgpush;

import android.content.Context;

public class XGUtils {

    public static final String GUEST = "guest";
    public static final String MEMBER = "member";

    private static boolean enableOtherPush = true;

    public static void setEnableOtherPush(Context mContext, Context applicationContext){

    }

    public static void enableDebug(Context applicationContext, boolean b) {

    }

    public static void bindAccount(Context mContext, String stuCode) {

    }


    public static void attachOtherPush(Context mContext, boolean b){

    }

    public static void delAccount(Context context, String stuCode) {
    }

    public static void setTag(Context context, String tag) {

    }

    public static void deleteTag(Context context, String tag) {
    }
}
