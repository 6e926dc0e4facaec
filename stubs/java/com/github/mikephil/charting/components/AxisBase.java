// Stand-in for MPAndroidChart's AxisBase, which is not served: the range, label and grid settings
// of an axis of the stand-in LineChart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.Locale;

public abstract class AxisBase extends ComponentBase {

    protected boolean mDrawGridLines = true;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected Float mCustomMinimum;
    protected Float mCustomMaximum;
    protected IndexAxisValueFormatter mValueFormatter;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /** Between 2 and 25 labels; force puts them exactly at equal steps from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getGranularity() {
        return mGranularityEnabled ? mGranularity : 0f;
    }

    public void setAxisMinimum(float min) {
        mCustomMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMaximum = max;
    }

    /** The set minimum, or null when the data decide it. */
    public Float getCustomMinimum() {
        return mCustomMinimum;
    }

    public Float getCustomMaximum() {
        return mCustomMaximum;
    }

    /**
     * Only an IndexAxisValueFormatter is taken here, where MPAndroidChart takes any axis value
     * formatter.
     */
    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The label for a value: the formatter's, or the number itself. */
    public String getFormattedLabel(float value, float step) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value);
        }
        if (step <= 0f || step >= 1f) {
            return value == Math.round(value) ? String.valueOf(Math.round(value))
                    : String.format(Locale.US, "%.1f", value);
        }
        int digits = (int) Math.ceil(-Math.log10(step));
        return String.format(Locale.US, "%." + digits + "f", value);
    }
}
