// Stand-in for MPAndroidChart's Legend, which is not served: the key the stand-in LineChart draws
// under the chart, one form and label per data set.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, SQUARE
    }

    private LegendForm mForm = LegendForm.SQUARE;

    public void setForm(LegendForm shape) {
        mForm = shape;
    }

    public LegendForm getForm() {
        return mForm;
    }
}
