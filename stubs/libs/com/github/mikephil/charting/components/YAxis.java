/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), a library no
 * registry serves: the lowest value of the axis, once set; until then BarChart starts the axis at
 * the lowest of 0 and the data.
 */
package com.github.mikephil.charting.components;

public class YAxis {

    private float mAxisMinimum = Float.NaN;

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return !Float.isNaN(mAxisMinimum);
    }

    /**
     * NaN until set here; MPAndroidChart gives the computed axis minimum.
     */
    public float getAxisMinimum() {
        return mAxisMinimum;
    }
}
