/*
 * A loading dialog around AnimatedCircleLoadingView. show restarts the spin at full opacity, and
 * stopOk or stopFailure end it with an animation whose end goes to the listener. closeWithAlpha
 * fades the content before dismiss resets the view. The listener is optional and can be replaced
 * at any time.
 */
package com.draledex.module_presentation_base.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.draledex.component.animatedcircleloadingview.AnimatedCircleLoadingView;
import com.draledex.module_presentation_base.R;

/**
 * A borderless dialog showing an animated loading circle with a message. It can end with a
 * success or failure animation, reported to its {@link OnStatusChangedListener}, or fade out.
 */
public class CircleProgressDialog extends Dialog {

    private static final long CLOSE_ALPHA_DURATION_MS = 300L;

    private final AnimatedCircleLoadingView mLoadingView;
    private final View mContentView;
    private OnStatusChangedListener mListener;

    /**
     * @param cancelable whether the back key cancels the dialog
     */
    public CircleProgressDialog(Context context, boolean cancelable) {
        super(context);
        // Must come before setContentView, since window features are fixed once the content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background, so only the layout's own shape shows and not the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(cancelable);
        // Touches outside never close it, even when cancelable is true.
        setCanceledOnTouchOutside(false);
        mContentView = findViewById(R.id.dialog_loading_layout);
        mLoadingView = findViewById(R.id.circle_loading_view);
        // mListener is read when the animation ends, not now, so a listener set after construction
        // still hears of it.
        mLoadingView.setAnimationListener(success -> {
            if (mListener == null) {
                return;
            }
            if (success) {
                mListener.onAnimationSuccessDone();
            } else {
                mListener.onAnimationFailureDone();
            }
        });
    }

    public void setListener(OnStatusChangedListener listener) {
        mListener = listener;
    }

    public void setMessage(String message) {
        mLoadingView.setMessage(message);
    }

    @Override
    public void show() {
        // Cancels any fade left from closeWithAlpha and restores opacity, so a dialog shown again
        // is not left faded.
        mContentView.animate().cancel();
        mContentView.setAlpha(1f);
        mLoadingView.startIndeterminate();
        super.show();
    }

    @Override
    public void dismiss() {
        // Resets the loading view on every dismissal, including the one after a fade, so the next
        // show starts clean.
        mLoadingView.resetLoading();
        super.dismiss();
    }

    /**
     * Fades the dialog out, then dismisses it.
     */
    public void closeWithAlpha() {
        mContentView.animate()
                .alpha(0f)
                .setDuration(CLOSE_ALPHA_DURATION_MS)
                .withEndAction(() -> {
                    // Skips dismissing a dialog that was already closed some other way during the
                    // fade.
                    if (isShowing()) {
                        dismiss();
                    }
                })
                .start();
    }

    /**
     * Plays the success animation; the listener hears onAnimationSuccessDone when it ends.
     */
    public void showSuccessAnimationAsync() {
        mLoadingView.stopOk();
    }

    /**
     * Plays the failure animation; the listener hears onAnimationFailureDone when it ends.
     */
    public void showFailedAnimationAsync() {
        mLoadingView.stopFailure();
    }

    public interface OnStatusChangedListener {
        void onAnimationSuccessDone();

        void onAnimationFailureDone();
    }
}
