package com.brilafen.student.util;

import android.content.Context;
import android.content.DialogInterface;

import com.ninetripods.aopermission.permissionlib.bean.DenyBean;

/**
 * 弹框帮助类
 */
public class DialogUtil {

    /**
     * Tells which permissions were denied and offers the app settings; the same dialog as
     * PermissionDialogUtils.
     */
    public static void showPermissionDialog(Context context, DenyBean denyBean) {
        // The argument order is reversed here: PermissionDialogUtils takes denyBean first, then
        // context.
        PermissionDialogUtils.ShowPermissionDialog(denyBean, context);
    }

    /**
     * Answer of a two-button confirm dialog; position is the list row the dialog was opened for.
     */
    public interface OnDoubleConfirmListener {
        void onConfirm(DialogInterface dialog, int which, int position);

        void onCancel(DialogInterface dialog, int which, int position);
    }
}
