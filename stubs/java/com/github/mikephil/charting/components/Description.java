// Stand-in for MPAndroidChart's Description, which is not served: the text the stand-in LineChart
// draws in its lower right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
