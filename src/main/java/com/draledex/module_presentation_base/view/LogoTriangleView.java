package com.draledex.module_presentation_base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.draledex.module_presentation_base.R;

/**
 * The animated logo of the loading overlay: a triangle whose outline is traced again and again
 * while the animation runs.
 */
public class LogoTriangleView extends View {

    private static final long ANIMATION_DURATION_MS = 1200L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTriangle = new Path();
    private float mPathLength;
    private float mProgress = 1f;
    private ValueAnimator mAnimator;

    public LogoTriangleView(Context context) {
        this(context, null);
    }

    public LogoTriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogoTriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(ContextCompat.getColor(context, R.color.primaryColor));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float stroke = Math.min(w, h) / 12f;
        mPaint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + stroke;
        float right = w - getPaddingRight() - stroke;
        float top = getPaddingTop() + stroke;
        float bottom = h - getPaddingBottom() - stroke;
        mTriangle.reset();
        mTriangle.moveTo((left + right) / 2f, top);
        mTriangle.lineTo(right, bottom);
        mTriangle.lineTo(left, bottom);
        mTriangle.close();
        mPathLength = new PathMeasure(mTriangle, true).getLength();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPathLength <= 0f) {
            return;
        }
        // Shows the first mProgress share of the outline.
        mPaint.setPathEffect(new DashPathEffect(new float[]{mPathLength, mPathLength},
                mPathLength * (1f - mProgress)));
        canvas.drawPath(mTriangle, mPaint);
    }

    /**
     * Starts tracing the outline in a loop; does nothing when already running.
     */
    public void startAnimation() {
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(ANIMATION_DURATION_MS);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    /**
     * Stops the loop and leaves the whole outline drawn.
     */
    public void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mProgress = 1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
