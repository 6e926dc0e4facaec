// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize), which is not served: scales
// the density of the resources so that the screen's width (or height) is the given number of dp.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || sizeInDp <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenSize = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        if (screenSize <= 0) {
            return;
        }
        float density = screenSize / sizeInDp;
        // Text keeps the user's font scale on top of the new density.
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}
