/*
 * Converts dp to whole pixels at the screen's display density.
 */
package com.brilafen.student.util.videoutils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class UIUtil {

    /**
     * dp to whole pixels, rounded.
     */
    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 3 dp at density 1.5 is 4.5, which
        // becomes 5 px.
        return (int) (dp * density + 0.5f);
    }
}
