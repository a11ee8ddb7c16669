/*
 * Stand-in for MPAndroidChart's PieChart view (com.github.mikephil.charting.charts), a library no
 * registry serves. It draws the slices of its PieData plainly, clockwise from the top, each its
 * share of the sum; a hole of the set radius (percent of the pie) holds the centre text; the
 * slice values are written as values or percentages when the set draws values. animateXY grows
 * the slices' sweep over the x duration and their radius over the y duration.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieData;

import java.util.Collections;
import java.util.List;

public class PieChart extends Chart<PieData> {

    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSize = 12f;
    private float mHoleRadius = 50f;
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues = false;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
        invalidate();
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
        invalidate();
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
        invalidate();
    }

    /** The entries carry no labels here, so there is never a label to draw. */
    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(durationMillisX, true);
        animatePhase(durationMillisY, false);
    }

    private void animatePhase(int duration, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            if (x) {
                mPhaseX = (float) a.getAnimatedValue();
            } else {
                mPhaseY = (float) a.getAnimatedValue();
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected List<String> legendLabels() {
        // Always empty, so a pie never gets a legend; MPAndroidChart's PieChart lists each entry's
        // label and colour.
        return Collections.emptyList();
    }

    @Override
    protected List<Integer> legendColors() {
        return Collections.emptyList();
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float radius = Math.min(area.width(), area.height()) / 2f * mPhaseY;
        float cx = area.centerX();
        float cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = 270f;
        for (int i = 0; i < set.getEntryCount() && sum > 0f; i++) {
            float value = set.getEntryForIndex(i).getValue();
            float sweep = value / sum * 360f * mPhaseX;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            if (set.isDrawValuesEnabled()) {
                double middle = Math.toRadians(angle + sweep / 2f);
                float r = radius * (1f + mHoleRadius / 100f) / 2f;
                String text = mUsePercentValues ? Math.round(value / sum * 100f) + " %" : String.valueOf(value);
                mTextPaint.setColor(Color.WHITE);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, cx + (float) (r * Math.cos(middle)), cy + (float) (r * Math.sin(middle)), mTextPaint);
            }
            angle += sweep;
        }

        // Only the hole is drawn here; MPAndroidChart also draws a translucent ring around the
        // hole by default.
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        if (mCenterText.length() > 0) {
            Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            centerPaint.setColor(mCenterTextColor);
            centerPaint.setTextSize(dp(mCenterTextSize));
            centerPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mCenterText, 0, mCenterText.length(), cx,
                    cy - (centerPaint.ascent() + centerPaint.descent()) / 2f, centerPaint);
        }
    }
}
