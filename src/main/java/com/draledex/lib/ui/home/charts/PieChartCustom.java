/*
 * Turns a caller-supplied MPAndroidChart PieChart into a percentage gauge with the number drawn in
 * the centre. setPieChart must be called before startPieChart, which reads the stored chart with
 * no null check.
 */
package com.draledex.lib.ui.home.charts;

import android.content.Context;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.brineto.R;

import java.util.ArrayList;

public class PieChartCustom {

    private PieChart pieChart;

    public void startPieChart(Context context, int value){
        ArrayList<PieEntry> entries = new ArrayList<>();

        // Below 100 a remainder slice is added, so 30 gives slices 30 and 70. At 100 or more only
        // the value slice exists, and the ring is full.
        if (100 > value) {
            entries.add(new PieEntry(value));
            entries.add(new PieEntry((100 - value), 0));
        }
        else {
            entries.add(new PieEntry(value));
        }

        PieDataSet set = new PieDataSet(entries, "");
        // This overload resolves the colour resource ids through the context. The first slice is
        // dark blue and the remainder slice is light grey.
        set.setColors(new int[]{ R.color.chart_dark_blue, R.color.light_grey}, context);
        set.setDrawValues(false);

        pieChart.setCenterText(value + "%");
        pieChart.setCenterTextColor(context.getResources().getColor(R.color.grey));
        pieChart.setCenterTextSize(20);
        pieChart.getDescription().setEnabled(false);

        PieData data = new PieData(set);
        pieChart.setData(data);

        pieChart.isDrawEntryLabelsEnabled();
        pieChart.setHoleRadius(40f);
        pieChart.setTouchEnabled(false);
        // Slices are sized by their share of the sum, so 30 and 70 fill 30% and 70% of the ring.
        pieChart.setUsePercentValues(true);
        pieChart.animateXY(300, 500);

        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
    }

    public void setPieChart(PieChart pieChart) {
        this.pieChart = pieChart;
    }
}
