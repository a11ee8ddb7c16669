/*
 * Draws its indicator in dispatchDraw, choosing what to draw from mStatus, while a centred
 * MessageIndicatorView child shows text on top. startIndeterminate and showResult each replace the
 * single shared ValueAnimator, whose updates set mArcStart or mResultProgress and call invalidate.
 * onSizeChanged fixes the circle bounds, stroke widths and message width. A result animation
 * notifies the AnimationListener when it finishes, but not when it is cut short.
 */
package com.draledex.component.animatedcircleloadingview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.draledex.component.animatedcircleloadingview.component.ComponentStatus;
import com.draledex.component.animatedcircleloadingview.component.MessageIndicatorView;
import com.draledex.module_presentation_base.R;

/**
 * A circle with an arc turning round it while loading, which ends with a check mark (success)
 * or a cross (failure), and a message in its middle.
 */
public class AnimatedCircleLoadingView extends FrameLayout {

    /**
     * One full turn of the loading arc per second, repeated without end.
     */
    private static final long ROTATION_DURATION_MS = 1000L;
    /**
     * How long the result arc takes to close and the mark to fade in.
     */
    private static final long RESULT_DURATION_MS = 700L;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleRect = new RectF();
    private final MessageIndicatorView mMessageView;

    /**
     * Starts as DISMISSED, so only the message is drawn until a start or stop method runs.
     */
    private ComponentStatus mStatus = ComponentStatus.DISMISSED;
    /**
     * At most one animator exists; cancelAnimator clears it before a new one is made, so the
     * spinning arc and the result never animate together.
     */
    private ValueAnimator mAnimator;
    private float mArcStart;
    private float mResultProgress;
    private AnimationListener mAnimationListener;

    public AnimatedCircleLoadingView(Context context) {
        this(context, null);
    }

    public AnimatedCircleLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedCircleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        int mainColor = ContextCompat.getColor(context, R.color.primaryColor);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(ContextCompat.getColor(context, R.color.verylightgray));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(mainColor);
        mMarkPaint.setStyle(Paint.Style.STROKE);
        mMarkPaint.setStrokeCap(Paint.Cap.ROUND);
        mMarkPaint.setStrokeJoin(Paint.Join.ROUND);
        mMessageView = new MessageIndicatorView(context, 0, ContextCompat.getColor(context, R.color.grey2));
        mMessageView.hideView();
        addView(mMessageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Worked example for w 300 and h 240: stroke is 8, side is 224, left is 38 and top is 8,
        // so the circle fits the shorter side inset by one stroke, and the message gets 134 px of
        // width.
        float stroke = Math.min(w, h) / 30f;
        mCirclePaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeWidth(stroke);
        mMarkPaint.setStrokeWidth(stroke * 1.5f);
        float side = Math.min(w, h) - 2 * stroke;
        float left = (w - side) / 2f;
        float top = (h - side) / 2f;
        mCircleRect.set(left, top, left + side, top + side);
        int inner = (int) (side * 0.6f);
        // The cast holds because the message view was added with FrameLayout params in the
        // constructor.
        LayoutParams params = (LayoutParams) mMessageView.getLayoutParams();
        params.width = inner;
        mMessageView.setLayoutParams(params);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The ring is drawn for every state except DISMISSED, and everything here is drawn before
        // super.dispatchDraw so the message child paints on top.
        if (mStatus != ComponentStatus.DISMISSED) {
            canvas.drawOval(mCircleRect, mCirclePaint);
        }
        switch (mStatus) {
            case LOADING:
                // A quarter-circle arc starting at mArcStart degrees, measured clockwise from
                // three o'clock; 250 ms into a turn, it spans 90 to 180.
                canvas.drawArc(mCircleRect, mArcStart, 90f, false, mArcPaint);
                break;
            case SUCCESS:
                drawMark(canvas, true);
                break;
            case FAILED:
                drawMark(canvas, false);
                break;
            default:
                break;
        }
        super.dispatchDraw(canvas);
    }

    private void drawMark(Canvas canvas, boolean success) {
        mMarkPaint.setColor(success ? Color.rgb(0x4C, 0xAF, 0x50) : Color.rgb(0xF4, 0x43, 0x36));
        // Recolours the arc paint to the mark colour, which is why startIndeterminate sets the arc
        // colour back.
        mArcPaint.setColor(mMarkPaint.getColor());
        // The arc closes from the top: at mResultProgress 0.5 it covers 180 degrees.
        canvas.drawArc(mCircleRect, -90f, 360f * mResultProgress, false, mArcPaint);
        float cx = mCircleRect.centerX();
        float cy = mCircleRect.centerY();
        // The mark's size is a quarter of the circle width; with side 224, r is 56.
        float r = mCircleRect.width() / 4f;
        Path path = new Path();
        if (success) {
            path.moveTo(cx - r, cy);
            path.lineTo(cx - r / 3f, cy + r * 2f / 3f);
            path.lineTo(cx + r, cy - r * 2f / 3f);
        } else {
            // The cross is two separate strokes, hence the second moveTo instead of one continuous
            // line.
            path.moveTo(cx - r, cy - r);
            path.lineTo(cx + r, cy + r);
            path.moveTo(cx + r, cy - r);
            path.lineTo(cx - r, cy + r);
        }
        int alpha = (int) (255 * mResultProgress);
        // Alpha is set after setColor because setColor replaces the alpha; at progress 0.5 the
        // mark draws at 127.
        mMarkPaint.setAlpha(alpha);
        canvas.drawPath(path, mMarkPaint);
    }

    /**
     * Shows the turning arc until {@link #stopOk()} or {@link #stopFailure()}.
     */
    public void startIndeterminate() {
        cancelAnimator();
        mStatus = ComponentStatus.LOADING;
        // Needed because a previous result left the arc paint in the mark colour.
        mArcPaint.setColor(ContextCompat.getColor(getContext(), R.color.primaryColor));
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(ROTATION_DURATION_MS);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mArcStart = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopOk() {
        showResult(ComponentStatus.SUCCESS);
    }

    public void stopFailure() {
        showResult(ComponentStatus.FAILED);
    }

    /**
     * Stops any animation and draws nothing but the message.
     */
    public void resetLoading() {
        cancelAnimator();
        mStatus = ComponentStatus.DISMISSED;
        mResultProgress = 0f;
        invalidate();
    }

    public ComponentStatus getStatus() {
        return mStatus;
    }

    public void setMessage(String message) {
        mMessageView.setMessage(message);
        // A null or empty message hides the view; otherwise alpha is forced back to 1 before the
        // view is shown.
        if (message == null || message.isEmpty()) {
            mMessageView.hideView();
        } else {
            mMessageView.setAlpha(1f);
            mMessageView.showView();
        }
    }

    /**
     * Fades the message out.
     */
    public void hideMessageWithAlpha() {
        mMessageView.startAlphaAnimation();
    }

    public void setAnimationListener(AnimationListener animationListener) {
        mAnimationListener = animationListener;
    }

    private void showResult(ComponentStatus status) {
        cancelAnimator();
        mStatus = status;
        mResultProgress = 0f;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(RESULT_DURATION_MS);
        mAnimator.addUpdateListener(animation -> {
            mResultProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Each animator has its own flag, because ValueAnimator.cancel also calls
            // onAnimationEnd; without the flag, a replaced or detached result would still notify
            // the listener.
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled && mAnimationListener != null) {
                    // Uses the captured status argument, not mStatus, so the value reported is the
                    // result this animator was made for.
                    mAnimationListener.onAnimationEnd(status == ComponentStatus.SUCCESS);
                }
            }
        });
        mAnimator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless rotation so it does not keep running for a view that is no longer
        // attached.
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    public interface AnimationListener {
        void onAnimationEnd(boolean success);
    }
}
