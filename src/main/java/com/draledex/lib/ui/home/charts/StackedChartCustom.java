/*
 * Sets up a caller-supplied MPAndroidChart BarChart as a stacked bar chart with two values per
 * bar, labelled web and mobile minutes. setmChart must be called first. Each getChart call
 * reapplies the legend, description, axis and touch settings. It then either swaps the values of
 * the chart's first data set or, when the chart has no data, builds a new data set with fixed
 * colours and stack labels. Subclasses build the entries and pass them in.
 */
package com.draledex.lib.ui.home.charts;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

public class StackedChartCustom {

    public static final String CHART_BLUE = "#4b7ebd";
    public static final String CHART_GREEN = "#59dbbf";

    /**
     * Set to false once the description text has been shown on the first getChart call. Later
     * calls leave the description disabled.
     */
    private boolean isFirstTime = true;


    private BarChart mChart;

    public void getChart(ArrayList<BarEntry> arr) {

        getLegend();
        // On a reused data set only the values change; colours and stack labels stay as first set.
        // notifyDataChanged recomputes the data bounds and notifyDataSetChanged makes the chart
        // pick them up.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(arr);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            BarDataSet set1 = new BarDataSet(arr, "");
            // Colours and stack labels apply in stack order, so index 0 of each entry's float
            // array is web and index 1 is mobile.
            set1.setColors(new int[]{ rgb("#274160"), rgb("#C6D9F0")});
            set1.setStackLabels(new String[]{"minutes/web", "minutes/mobile"});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setDrawValues(false);

            mChart.setData(data);
        }
    }

    /**
     * The string is parsed as a long with the '#' removed, then masked into channels. "#4b7ebd"
     * gives r 75, g 126, b 189, and any bits above the low 24 are dropped. Non-hex text throws
     * NumberFormatException.
     */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        return android.graphics.Color.rgb(r, g, b);
    }

    private void getLegend() {
        Legend l = mChart.getLegend();
        l.setFormSize(8f);
        l.setFormToTextSpace(6f);
        l.setXEntrySpace(6f);
        l.setYEntrySpace(8f);

        mChart.getDescription().setEnabled(false);
        // The description is disabled on every call and only switched back on, with text, the
        // first time.
        if (isFirstTime) {
            mChart.getDescription().setText("mois courant");
            mChart.getDescription().setEnabled(true);
            isFirstTime = false;

        }

        // Both axes start at zero, so every bar is drawn from the baseline.
        mChart.getAxisLeft().setAxisMinimum(0);
        mChart.getAxisRight().setAxisMinimum(0);
        mChart.invalidate();
        mChart.setDrawValueAboveBar(true);
        mChart.setFitBars(true);
        mChart.setHovered(false);
        mChart.setHighlightPerTapEnabled(false);
        mChart.setTouchEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.getXAxis().setDrawLabels(false);
    }

    public void setmChart(BarChart mChart) {
        this.mChart = mChart;
    }

}
