/*
 * Stand-in for MPAndroidChart's RadarChart view (com.github.mikephil.charting.charts), a library no
 * registry serves. The app only declares it in its chart layouts (a binding field) and never gives
 * it data, so it is a plain view.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing and offers none of MPAndroidChart's RadarChart methods.
 */
public class RadarChart extends View {

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
