/*
 * Stand-in for MPAndroidChart's BarChart view (com.github.mikephil.charting.charts), a library no
 * registry serves. It draws the bars of its BarData plainly: each entry's stacked values bottom up
 * in the set's colours, on a y scale from the left axis minimum (or the lowest of 0 and the data)
 * to the highest stack, the x labels under the bars and the totals when the data draws values. It
 * has no gestures, so tap highlighting and zoom are only kept as settings.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart<BarData> {

    /** The width of a bar, in x units. */
    private static final float BAR_WIDTH = 0.85f;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars = false;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /**
     * Kept only as a setting: drawData never reads the right axis, whereas MPAndroidChart draws
     * both y axes by default.
     */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
        invalidate();
    }

    /** With fit bars, the x range is widened by half a bar on each side so no bar is cut. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        invalidate();
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    @Override
    protected List<String> legendLabels() {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (set.getStackLabels().length > 0) {
                for (String label : set.getStackLabels()) {
                    labels.add(label);
                }
            } else {
                labels.add(set.getLabel());
            }
        }
        return labels;
    }

    @Override
    protected List<Integer> legendColors() {
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            int count = Math.max(1, set.getStackLabels().length);
            for (int k = 0; k < count; k++) {
                colors.add(set.getColor(k));
            }
        }
        return colors;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        if (mXAxis.isDrawLabelsEnabled()) {
            area.bottom -= mTextPaint.getFontSpacing();
        }
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        // The top is the highest data value exactly, or one above the minimum if that is higher,
        // with no extra space above and no axis maximum consulted; MPAndroidChart's y axis adds
        // space at the top by default. No axis lines or grid are drawn either, unlike the library.
        float yMax = Math.max(mData.getYMax(), yMin + 1f);
        float half = mFitBars ? BAR_WIDTH / 2f : 0f;
        float xMin = mData.getXMin() - half;
        float xMax = Math.max(mData.getXMax() + half, xMin + 1f);
        float xScale = area.width() / (xMax - xMin);
        float yScale = area.height() / (yMax - yMin);

        canvas.save();
        canvas.clipRect(area);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = area.left + (entry.getX() - BAR_WIDTH / 2f - xMin) * xScale;
                float right = left + BAR_WIDTH * xScale;
                float positive = 0f;
                float negative = 0f;
                float[] vals = entry.getYVals();
                for (int k = 0; k < vals.length; k++) {
                    float from = vals[k] >= 0 ? positive : negative;
                    float to = from + vals[k];
                    mPaint.setColor(set.getColor(k));
                    canvas.drawRect(left, area.bottom - (Math.max(from, to) - yMin) * yScale,
                            right, area.bottom - (Math.min(from, to) - yMin) * yScale, mPaint);
                    if (vals[k] >= 0) {
                        positive = to;
                    } else {
                        negative = to;
                    }
                }
                if (mData.isDrawValuesEnabled()) {
                    float top = area.bottom - (positive - yMin) * yScale;
                    float baseline = mDrawValueAboveBar ? top - mTextPaint.descent() : top - mTextPaint.ascent();
                    mTextPaint.setColor(mData.getValueTextColor());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(format(entry.getY()), (left + right) / 2f, baseline, mTextPaint);
                }
            }
        }
        canvas.restore();

        // X labels are only the first set's entry x values, in plain number form (2.0 gives "2",
        // 2.5 gives "2.5"), whereas MPAndroidChart places labels along the axis itself.
        if (mXAxis.isDrawLabelsEnabled() && mData.getDataSetCount() > 0) {
            IBarDataSet set = mData.getDataSetByIndex(0);
            mTextPaint.setColor(android.graphics.Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = set.getEntryForIndex(i).getX();
                canvas.drawText(format(x), area.left + (x - xMin) * xScale, area.bottom - mTextPaint.ascent(), mTextPaint);
            }
        }
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
