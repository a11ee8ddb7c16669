/*
 * Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components), a library no
 * registry serves: whether BarChart writes each bar's x value under it.
 */
package com.github.mikephil.charting.components;

public class XAxis {

    private boolean mDrawLabels = true;

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }
}
