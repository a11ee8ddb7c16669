/*
 * Drives the picture through a single Matrix. fitImage sets it to fit and centre the picture,
 * zoomBy scales it around a focus point, and dragBy moves it; keepInside corrects both before the
 * matrix is handed to the view. mScale follows the zoom on top of the fit, so the limits and
 * isZoomed are checked without reading the matrix. A new drawable or a size change returns to the
 * fitted state. onTouchEvent passes every event to both detectors, then handles drags itself.
 */
package com.draledex.lib.ui.fullscreenViewer;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView of the full screen viewer: the picture is fitted to the view, can be zoomed with two
 * fingers (up to MAX_SCALE times) or a double tap, and dragged while zoomed. While the picture is
 * zoomed the parent (the pager) does not take the drag, so paging only happens at normal size.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Zoom bounds relative to the fitted picture: 1 is the fit, 4 is four times the fit.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    /**
     * Multiplies the current scale, which is 1 when not zoomed, so a double tap lands at 2.5.
     */
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    /**
     * The only transform of the picture. Every change is applied to it and then pushed with
     * setImageMatrix.
     */
    private final Matrix mMatrix = new Matrix();
    // zoom relative to the fitted picture
    private float mScale = MIN_SCALE;
    /**
     * Last touch position, turning successive MOVE events into drag distances.
     */
    private float mLastX;
    private float mLastY;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With the MATRIX scale type the view draws through setImageMatrix instead of fitting the
        // picture itself.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: a zoomed picture goes back to the fit, and a fitted one
                // zooms around the tapped point.
                if (isZoomed()) {
                    resetZoom();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public boolean isZoomed() {
        return mScale > MIN_SCALE;
    }

    public float getCurrentZoom() {
        return mScale;
    }

    /**
     * Back to the picture fitted and centred in the view.
     */
    public void resetZoom() {
        mScale = MIN_SCALE;
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture has its own size, so the matrix is rebuilt from the fit and any zoom is
        // dropped.
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so a resize or rotation restarts from the fitted
        // picture.
        resetZoom();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // Before layout, or for a drawable without an intrinsic size, there is nothing to fit and
        // the matrix is left as it is.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        // CENTER scales uniformly until the whole picture fits. For example, 2000x1000 in a
        // 1000x1000 view gives scale 0.5: 1000x500, placed with its top at 250.
        mMatrix.setRectToRect(source, view, Matrix.ScaleToFit.CENTER);
        setImageMatrix(mMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The requested scale is clamped and the factor recomputed from it, so the matrix never
        // passes the bounds. At scale 3 a pinch factor of 2 asks for 6, is clamped to 4, and the
        // matrix scales by 4/3 only.
        float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * factor));
        factor = newScale / mScale;
        mScale = newScale;
        mMatrix.postScale(factor, factor, focusX, focusY);
        // Scaling around a focus point can pull an edge inside the view, so the position is
        // corrected right away.
        keepInside();
    }

    private void dragBy(float dx, float dy) {
        mMatrix.postTranslate(dx, dy);
        keepInside();
    }

    /**
     * Keeps the picture over the view: a side smaller than the view is centred, a larger one may
     * not leave a gap at its edges.
     */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // The intrinsic rectangle mapped through the matrix gives where the picture is drawn on
        // screen now.
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        if (bounds.width() <= getWidth()) {
            // For example, a picture 600 wide at left 100 in a 1000 wide view gets dx = 200 - 100
            // = 100, which places it at left 200.
            dx = (getWidth() - bounds.width()) / 2 - bounds.left;
        } else if (bounds.left > 0) {
            // A wider picture whose left edge came inside the view is pulled back to 0; the next
            // branch treats the right edge the same way.
            dx = -bounds.left;
        } else if (bounds.right < getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.height() <= getHeight()) {
            dy = (getHeight() - bounds.height()) / 2 - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags apply only while zoomed and not during a pinch, so a scale gesture does
                // not also shift the picture.
                if (isZoomed() && !mScaleDetector.isInProgress()) {
                    dragBy(event.getX() - mLastX, event.getY() - mLastY);
                }
                // The last position is updated on every move, even one that drags nothing, so a
                // drag that follows a pinch does not jump.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            default:
                break;
        }
        // a zoomed picture keeps the gesture to itself instead of letting the pager page
        if (getParent() != null) {
            // Two fingers also block the pager, so a pinch started at the fitted size is not taken
            // as a page swipe.
            getParent().requestDisallowInterceptTouchEvent(isZoomed() || event.getPointerCount() > 1);
        }
        // Returning true keeps the view receiving the rest of a gesture after its DOWN.
        return true;
    }
}
