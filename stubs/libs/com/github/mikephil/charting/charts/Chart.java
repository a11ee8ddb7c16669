/*
 * Stand-in for MPAndroidChart's Chart base view (com.github.mikephil.charting.charts), a library no
 * registry serves. It holds the data set on it and draws it plainly: the subclass draws the data
 * in the area left above the legend; the legend (colour squares and labels) and the description
 * text are drawn here. There are no gestures: touch only reaches the view while enabled.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import java.util.List;

public abstract class Chart<T> extends View {

    protected T mData;
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private boolean mTouchEnabled = true;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(dp(10f));
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Redraws the chart from its data, after the data changed in place. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchEnabled && super.onTouchEvent(event);
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The legend's entries as labels and colours, in the order drawn. */
    protected abstract List<String> legendLabels();

    protected abstract List<Integer> legendColors();

    /** Draws the data inside the given area. */
    protected abstract void drawData(Canvas canvas, RectF area);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (mData == null) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", area.centerX(), area.centerY(), mTextPaint);
            return;
        }
        if (mLegend.isEnabled()) {
            area.bottom -= drawLegend(canvas, area);
        }
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), area.right, area.bottom - mTextPaint.descent(), mTextPaint);
            area.bottom -= mTextPaint.getFontSpacing();
        }
        drawData(canvas, area);
    }

    /** Draws the legend in rows along the bottom of the area; returns the height it took. */
    private float drawLegend(Canvas canvas, RectF area) {
        List<String> labels = legendLabels();
        if (labels.isEmpty()) {
            return 0f;
        }
        List<Integer> colors = legendColors();
        float form = dp(mLegend.getFormSize());
        float formToText = dp(mLegend.getFormToTextSpace());
        float xSpace = dp(mLegend.getXEntrySpace());
        float rowHeight = Math.max(form, mTextPaint.getFontSpacing());
        float rowGap = dp(mLegend.getYEntrySpace());

        // lays the entries out first to know the number of rows
        int rows = 1;
        float x = area.left;
        float[] xs = new float[labels.size()];
        int[] rowOf = new int[labels.size()];
        for (int i = 0; i < labels.size(); i++) {
            float width = form + formToText + mTextPaint.measureText(labels.get(i));
            if (x > area.left && x + width > area.right) {
                rows++;
                x = area.left;
            }
            xs[i] = x;
            rowOf[i] = rows - 1;
            x += width + xSpace;
        }
        float height = rows * rowHeight + (rows - 1) * rowGap;
        float top = area.bottom - height;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < labels.size(); i++) {
            float rowTop = top + rowOf[i] * (rowHeight + rowGap);
            float formTop = rowTop + (rowHeight - form) / 2f;
            mPaint.setColor(colors.get(i));
            canvas.drawRect(xs[i], formTop, xs[i] + form, formTop + form, mPaint);
            float baseline = rowTop + rowHeight / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
            canvas.drawText(labels.get(i), xs[i] + form + formToText, baseline, mTextPaint);
        }
        return height + rowGap;
    }
}
