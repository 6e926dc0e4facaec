package com.brilafen.student.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 设备检测: memory, CPU and battery checks run before entering a live class.
 */
public class SystemMemoryCupNetUtil {

    /** Below this share of free memory the device counts as short of memory. */
    private static final float MIN_FREE_MEMORY_RATIO = 0.15f;
    /** Above this CPU load (percent) the device counts as busy. */
    private static final int MAX_CPU_USAGE = 80;

    /**
     * True unless the system reports low memory or less than 15% of the memory is free.
     */
    public static boolean isMemoryHealthy(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the service the check passes.
        if (activityManager == null) {
            return true;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        if (info.lowMemory) {
            return false;
        }
        // A total of 0 passes, and there is no division by zero. 500 MB free of 4000 MB is 0.125,
        // below 0.15, so not healthy.
        return info.totalMem <= 0 || (float) info.availMem / info.totalMem >= MIN_FREE_MEMORY_RATIO;
    }

    /**
     * Samples /proc/stat twice, 100 ms apart; true when the CPU was busy less than 80% of that
     * time. Where the file cannot be read (Android 8.0 and above) the check passes.
     */
    public static boolean isCpuHealthy(Context context) {
        long[] first = readCpuTimes();
        if (first == null) {
            return true;
        }
        try {
            // Blocks the calling thread for 100 ms.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so the caller still sees it; the check passes.
            Thread.currentThread().interrupt();
            return true;
        }
        long[] second = readCpuTimes();
        if (second == null) {
            return true;
        }
        long total = second[0] - first[0];
        long idle = second[1] - first[1];
        // No ticks between the samples means no load can be computed; the check passes.
        if (total <= 0) {
            return true;
        }
        // Total 400 and idle 60 give 340 * 100 / 400 = 85, so busy. Integer division truncates, so
        // 79.9 counts as 79.
        return (total - idle) * 100 / total < MAX_CPU_USAGE;
    }

    /**
     * {total, idle} jiffies from the first line of /proc/stat, or null.
     */
    private static long[] readCpuTimes() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            String line = reader.readLine();
            if (line == null || !line.startsWith("cpu")) {
                return null;
            }
            // parts[0] is "cpu"; the fields after it are user, nice, system, idle, iowait and so
            // on.
            String[] parts = line.trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < parts.length; i++) {
                total += Long.parseLong(parts[i]);
            }
            // idle + iowait
            long idle = Long.parseLong(parts[4]) + (parts.length > 5 ? Long.parseLong(parts[5]) : 0);
            return new long[]{total, idle};
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * 电量百分比 (0-100), from the last battery broadcast or else from BatteryManager; -1 when
     * neither tells.
     */
    public static int getBatteryCount(Context context) {
        // A null receiver returns the last sticky broadcast without registering anything.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                // Level 45 on scale 50 gives 90.
                return level * 100 / scale;
            }
        }
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (manager != null) {
            int capacity = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            // Values outside 0-100 count as unknown.
            if (capacity >= 0 && capacity <= 100) {
                return capacity;
            }
        }
        return -1;
    }
}
