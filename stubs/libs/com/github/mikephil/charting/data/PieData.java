/*
 * Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting.data), a library no registry
 * serves: the one slice set of a PieChart.
 */
package com.github.mikephil.charting.data;

public class PieData {

    private final PieDataSet mDataSet;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    /** The sum of the slice values, the whole of the circle. */
    public float getYValueSum() {
        float sum = 0f;
        for (int i = 0; i < mDataSet.getEntryCount(); i++) {
            sum += mDataSet.getEntryForIndex(i).getValue();
        }
        return sum;
    }
}
