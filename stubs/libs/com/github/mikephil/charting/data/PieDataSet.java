/*
 * Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data), a library no
 * registry serves: the slices of a PieChart with their colours.
 */
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import java.util.List;

public class PieDataSet {

    private final List<PieEntry> mValues;
    private final String mLabel;
    private int[] mColors = {Color.rgb(64, 89, 128)};
    private boolean mDrawValues = true;

    public PieDataSet(List<PieEntry> values, String label) {
        mValues = values;
        mLabel = label;
    }

    /** Takes colour resource ids and resolves them against the given context. */
    public void setColors(int[] colorResIds, Context context) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = ContextCompat.getColor(context, colorResIds[i]);
        }
        mColors = colors;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    /** The colour of the given slice; the colours repeat when there are fewer of them. */
    public int getColor(int index) {
        return mColors[index % mColors.length];
    }
}
