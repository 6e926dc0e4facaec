package com.brilafen.student.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab bar of the course series screens: the material TabLayout, set up from a ViewPager whose
 * adapter gives the tab titles (setupWithViewPager).
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    /**
     * Adds nothing to the material TabLayout. The three constructors let it be built in code or
     * inflated from XML, with or without a style attribute.
     */
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
