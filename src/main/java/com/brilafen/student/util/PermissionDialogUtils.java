/*
 * Turns a list of denied Android permissions into a Chinese prompt and shows a two-button alert
 * dialog that either opens the settings screen or just closes. Each denied permission string is
 * matched against a fixed set of platform permission constants and mapped to a short label. The
 * labels are joined in list order and followed by a fixed sentence saying the permissions are
 * disabled and must be turned on by hand.
 */
package com.brilafen.student.util;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.ninetripods.aopermission.permissionlib.util.SettingUtil;

import java.util.List;

/**
 * 权限拒绝帮助类
 */

public class PermissionDialogUtils {
    public static void ShowPermissionDialog(DenyBean denyBean, final Context context) {
        List<String> denyList = denyBean.getDenyList();
        StringBuilder content = new StringBuilder();
        int count = denyList.size();
        String message;
        // Permissions outside the checked set add nothing. Each matching entry appends its label,
        // so a list holding both Bluetooth permissions or both storage permissions shows that
        // label twice.
        for (int i = 0; i < count; i++) {
            if (Manifest.permission.CALL_PHONE.equals(denyList.get(i))) {
                content.append("电话 ");
            } else if (Manifest.permission.CAMERA.equals(denyList.get(i))) {
                content.append("相机 ");
            } else if (Manifest.permission.RECORD_AUDIO.equals(denyList.get(i))) {
                content.append("录音");
            } else if (Manifest.permission.MODIFY_AUDIO_SETTINGS.equals(denyList.get(i))) {
                content.append("麦克风 ");
            } else if (Manifest.permission.BLUETOOTH.equals(denyList.get(i))
                    || Manifest.permission.BLUETOOTH_ADMIN.equals(denyList.get(i))) {
                content.append("蓝牙");
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(denyList.get(i))
                    || Manifest.permission.READ_EXTERNAL_STORAGE.equals(denyList.get(i))) {
                content.append("读写文件");
            }
        }
        // With an empty list, or no matching entry, the message is only the fixed closing
        // sentence.
        message = content.append("权限被禁止，需要手动打开").toString();
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the settings screen is opened, so it does
                        // not stay on top when the user returns.
                        dialog.dismiss();
                        SettingUtil.go2Setting(context);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }
}
