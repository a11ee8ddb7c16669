/*
 * Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data), a library no registry
 * serves: the bar series of a BarChart, the bounds of their values (worked out again by
 * notifyDataChanged after a series changed) and how the value texts are drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {

    private final List<IBarDataSet> mDataSets;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private int mValueTextColor = Color.BLACK;
    private boolean mDrawValues = true;

    public BarData(List<IBarDataSet> dataSets) {
        mDataSets = dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /** Works the bounds out again: x over the entries, y over the positive and negative stacks. */
    public void notifyDataChanged() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        // Both y bounds start at 0, so they always take in 0; MPAndroidChart's bounds hold only
        // the data's values.
        mYMin = 0f;
        mYMax = 0f;
        for (IBarDataSet set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                float positive = 0f;
                float negative = 0f;
                for (float v : e.getYVals()) {
                    if (v >= 0) {
                        positive += v;
                    } else {
                        negative += v;
                    }
                }
                mYMax = Math.max(mYMax, positive);
                mYMin = Math.min(mYMin, negative);
            }
        }
        if (mXMin > mXMax) {
            mXMin = 0f;
            mXMax = 0f;
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    /**
     * Only a flag on the data here; MPAndroidChart passes it on to every data set.
     */
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }
}
