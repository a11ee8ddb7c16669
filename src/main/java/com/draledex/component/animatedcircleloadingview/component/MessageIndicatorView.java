/*
 * Text view that shows a centered status message in a fixed color and medium sans-serif face. The
 * constructor stores its arguments and calls init to apply the styling. Callers then set text with
 * setMessage and toggle visibility, and startAlphaAnimation fades the view out over 700 ms before
 * making it invisible.
 */
package com.draledex.component.animatedcircleloadingview.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public class MessageIndicatorView extends TextView {

    private int textColor;
    private final int parentWidth;

    public MessageIndicatorView(Context context, int parentWidth, int textColor) {
        super(context);
        this.parentWidth = parentWidth;
        this.textColor = textColor;
        init();
    }

    public void init() {
        // Uniform auto-sizing picks the largest of 8, 10, 12 or 16 sp that fits the view's bounds.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                this, new int[]{ 8, 10, 12, 16 }, TypedValue.COMPLEX_UNIT_SP);

        this.setTextColor(this.textColor);
        this.setGravity(Gravity.CENTER);
        this.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        this.setAlpha(1f);
    }

    public void setMessage(String message) {
        this.setText(message);
    }

    public void hideView() {
        this.setVisibility(INVISIBLE);
    }

    public void showView() {
        this.setVisibility(VISIBLE);
    }

    public void startAlphaAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 0F);
        alphaAnimation.setDuration(700);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade only changes drawing, so without this the view would show at full
                // opacity again once it ends.
                hideView();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        this.startAnimation(alphaAnimation);
    }
}
