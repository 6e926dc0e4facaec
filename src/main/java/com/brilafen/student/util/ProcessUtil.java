/*
 * Finds the name of a running process by pid through ActivityManager and compares it with the
 * fixed package name. This lets a caller tell whether a pid belongs to the process named after the
 * package.
 */
package com.brilafen.student.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtil {
	private static final String PKG_NAME = "com.brilafen.student";
	
	/**当前进程和包名是否一致*/
	public static boolean isCurrentProcess(Context ctx,int pid){
		return TextUtils.equals(PKG_NAME, getAppNameByPID(ctx, pid));
	}
	
	
	/**通过进程ID 获取进程的包名*/
	public static String getAppNameByPID(Context context, int pid) {
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processInfo = mActivityManager.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo info : processInfo) {
			if (info.pid == pid) {
				return info.processName;
			}
		}
		// No running process with this pid gives an empty string, so isCurrentProcess then returns
		// false.
		return "";
	}

}
