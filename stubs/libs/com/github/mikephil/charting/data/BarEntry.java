/*
 * Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data), a library no
 * registry serves: one bar at x made of stacked values, drawn bottom up in order.
 */
package com.github.mikephil.charting.data;

public class BarEntry {

    private final float mX;
    private final float[] mYVals;

    public BarEntry(float x, float[] vals) {
        mX = x;
        mYVals = vals;
    }

    public float getX() {
        return mX;
    }

    public float[] getYVals() {
        return mYVals;
    }

    /** The sum of the stacked values. */
    public float getY() {
        float sum = 0f;
        for (float v : mYVals) {
            sum += v;
        }
        return sum;
    }
}
