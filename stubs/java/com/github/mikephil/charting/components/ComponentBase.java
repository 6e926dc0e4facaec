// Stand-in for MPAndroidChart's ComponentBase, which is not served: what the axes and the legend of
// the stand-in LineChart share (shown or not, text size in dp, text colour).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSizeDp = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** In dp, kept between 6 and 24 as the library does. */
    public void setTextSize(float size) {
        mTextSizeDp = Math.max(6f, Math.min(24f, size));
    }

    public float getTextSize() {
        // Gives dp as set, unlike the library, whose getter gives pixels.
        return mTextSizeDp;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
