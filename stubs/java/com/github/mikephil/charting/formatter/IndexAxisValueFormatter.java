// Stand-in for MPAndroidChart's IndexAxisValueFormatter, which is not served: labels an axis with
// the given strings, one per whole index.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter {

    private final String[] mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = values == null ? new String[0] : values.toArray(new String[0]);
    }

    /** The string at the value's index, or "" between indices and outside them. */
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length || index != (int) value) {
            return "";
        }
        return mValues[index];
    }
}
