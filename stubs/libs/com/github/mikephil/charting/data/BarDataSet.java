/*
 * Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting.data), a library no
 * registry serves: the bars of one series with their stack colours and stack labels.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {

    private List<BarEntry> mValues;
    private final String mLabel;
    private int[] mColors = {Color.rgb(64, 89, 128)};
    /**
     * Empty by default here; MPAndroidChart's default is one "Stack" label.
     */
    private String[] mStackLabels = {};

    public BarDataSet(List<BarEntry> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public void setValues(List<BarEntry> values) {
        mValues = values;
    }

    public void setColors(int... colors) {
        mColors = colors;
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public int getColor(int index) {
        return mColors[index % mColors.length];
    }

    @Override
    public String[] getStackLabels() {
        return mStackLabels;
    }
}
