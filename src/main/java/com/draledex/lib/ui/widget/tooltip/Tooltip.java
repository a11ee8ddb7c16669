/*
 * Shows a text bubble in a PopupWindow beside an anchor view. Builder reads colours, sizes, text,
 * side and dismiss behaviour from a Tooltip style, lets a few be overridden, and hands itself to
 * the private constructor, which builds the styled TextView and the window. show() measures the
 * text against the screen width and places it on the chosen side of the anchor in window
 * coordinates; dismiss() or a touch closes it. The anchor must be laid out before show(), since
 * its size and location decide the position.
 */
package com.draledex.lib.ui.widget.tooltip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

import com.draledex.module_presentation_base.R;

/**
 * A text bubble shown next to an anchor view (above, below, left or right of it), styled by a
 * Tooltip style and dismissed by a touch outside or a click on it.
 */
public final class Tooltip {

    private final View mAnchorView;
    private final PopupWindow mPopupWindow;
    private final int mGravity;
    /**
     * Gap in pixels between anchor and bubble, from the style's margin or 0.
     */
    private final int mMargin;

    private Tooltip(Builder builder) {
        mAnchorView = builder.mAnchorView;
        mGravity = builder.mGravity;
        mMargin = builder.mMargin;
        Context context = mAnchorView.getContext();

        TextView textView = new TextView(context);
        // Applied before the colour and size below, so those override it; a 0 resource id means no
        // appearance.
        if (builder.mTextAppearance != 0) {
            TextViewCompat.setTextAppearance(textView, builder.mTextAppearance);
        }
        textView.setText(builder.mText);
        // The text colour is always set, white by default, so it replaces any colour of the text
        // appearance.
        textView.setTextColor(builder.mTextColor);
        // -1 means the style gave no size, leaving the appearance's or the default size.
        if (builder.mTextSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.mTextSize);
        }
        textView.setPadding(builder.mPadding, builder.mPadding, builder.mPadding, builder.mPadding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.mBackgroundColor);
        background.setCornerRadius(builder.mCornerRadius);
        textView.setBackground(background);

        mPopupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background, so only the rounded GradientDrawable shows.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A cancelable tooltip closes on a touch outside it and takes focus, so the back key
        // closes it too.
        mPopupWindow.setOutsideTouchable(builder.mCancelable);
        mPopupWindow.setFocusable(builder.mCancelable);
        if (builder.mDismissOnClick) {
            textView.setOnClickListener(v -> dismiss());
        }
    }

    public void show() {
        View content = mPopupWindow.getContentView();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                mAnchorView.getRootView().getWidth(), View.MeasureSpec.AT_MOST);
        content.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();

        int[] location = new int[2];
        // Window coordinates, matching showAtLocation with NO_GRAVITY, which places the top-left
        // corner of the bubble there.
        mAnchorView.getLocationInWindow(location);
        int anchorX = location[0];
        int anchorY = location[1];
        int x;
        int y;
        // START and END are resolved to LEFT or RIGHT by the anchor's layout direction; only a
        // bare side matches, so any other value, e.g. TOP combined with another flag, falls to
        // BOTTOM.
        switch (Gravity.getAbsoluteGravity(mGravity, mAnchorView.getLayoutDirection())) {
            case Gravity.TOP:
                // E.g. anchor at (100, 400) sized 200x50, bubble 120x40, margin 8: x = 100 + (200
                // - 120) / 2 = 140, y = 400 - 40 - 8 = 352.
                x = anchorX + (mAnchorView.getWidth() - width) / 2;
                y = anchorY - height - mMargin;
                break;
            case Gravity.LEFT:
                x = anchorX - width - mMargin;
                y = anchorY + (mAnchorView.getHeight() - height) / 2;
                break;
            case Gravity.RIGHT:
                x = anchorX + mAnchorView.getWidth() + mMargin;
                y = anchorY + (mAnchorView.getHeight() - height) / 2;
                break;
            case Gravity.BOTTOM:
            default:
                x = anchorX + (mAnchorView.getWidth() - width) / 2;
                // Same example below the anchor: x = 140, y = 400 + 50 + 8 = 458.
                y = anchorY + mAnchorView.getHeight() + mMargin;
                break;
        }
        // Negative positions are clamped to 0 so the bubble doesn't start past the left or top
        // edge; the right and bottom edges are not checked.
        mPopupWindow.showAtLocation(mAnchorView, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public static final class Builder {

        private final View mAnchorView;
        private CharSequence mText;
        private int mGravity;
        private float mCornerRadius;
        private int mBackgroundColor;
        private int mTextColor;
        private float mTextSize;
        private int mTextAppearance;
        private int mPadding;
        private int mMargin;
        private boolean mCancelable;
        private boolean mDismissOnClick;

        /**
         * @param styleRes a Tooltip style giving the colours, text, sizes and behaviour
         */
        public Builder(View anchorView, @StyleRes int styleRes) {
            mAnchorView = anchorView;
            Context context = anchorView.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            // Every attribute has a default, so an empty style still gives a grey bubble with
            // white text and 8 dp padding, shown below and closed by a touch.
            TypedArray a = context.obtainStyledAttributes(styleRes, R.styleable.Tooltip);
            mCancelable = a.getBoolean(R.styleable.Tooltip_cancelable, true);
            mDismissOnClick = a.getBoolean(R.styleable.Tooltip_dismissOnClick, true);
            mBackgroundColor = a.getColor(R.styleable.Tooltip_backgroundColor, Color.GRAY);
            mCornerRadius = a.getDimension(R.styleable.Tooltip_cornerRadius, 0f);
            mMargin = a.getDimensionPixelSize(R.styleable.Tooltip_margin, 0);
            // 8 dp converted to pixels with the screen density, e.g. 16 px at density 2.
            mPadding = a.getDimensionPixelSize(R.styleable.Tooltip_android_padding, (int) (8 * density));
            mGravity = a.getInteger(R.styleable.Tooltip_android_gravity, Gravity.BOTTOM);
            mText = a.getString(R.styleable.Tooltip_android_text);
            mTextColor = a.getColor(R.styleable.Tooltip_android_textColor, Color.WHITE);
            // -1 marks that no text size was set.
            mTextSize = a.getDimension(R.styleable.Tooltip_android_textSize, -1f);
            mTextAppearance = a.getResourceId(R.styleable.Tooltip_textAppearance, 0);
            // The TypedArray is recycled once all values are copied into fields.
            a.recycle();
        }

        public Builder setCornerRadius(float cornerRadius) {
            mCornerRadius = cornerRadius;
            return this;
        }

        /**
         * Side of the anchor the tooltip shows on: Gravity.TOP, BOTTOM, LEFT/START or RIGHT/END.
         */
        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder setText(String text) {
            mText = text;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }

        /**
         * Builds and shows in one call; the returned Tooltip is needed to dismiss it later.
         */
        public Tooltip show() {
            Tooltip tooltip = build();
            tooltip.show();
            return tooltip;
        }
    }
}
