/*
 * Wires click listeners onto icon views found by id inside a bottom bar LinearLayout and reveals
 * each icon as its action is set. Each put method looks up one fixed child id, attaches the
 * listener and makes that view visible. Calling takeFullWidth after the put calls makes the weight
 * sum match the icons then shown.
 */
package com.draledex.lib.ui.forum;

import android.view.View;
import android.widget.LinearLayout;

import com.brineto.R;

public class BottomBarUtils {
    /**
     * Shared by every method; the put methods throw a NullPointerException if the container has no
     * view with the looked-up id.
     */
    private LinearLayout mContainer;

    public BottomBarUtils(LinearLayout container) {
        mContainer = container;
    }

    public void putSendAction(View.OnClickListener listener) {
        // Calling this again replaces the earlier listener rather than adding a second one.
        View imgv = mContainer.findViewById(R.id.iv_send);
        imgv.setOnClickListener(listener);
        imgv.setVisibility(View.VISIBLE);

    }

    public void putNewPhotoAction(View.OnClickListener listener) {
        View imgv = mContainer
                .findViewById(R.id.iv_add_photo);
        imgv.setOnClickListener(listener);
        imgv.setVisibility(View.VISIBLE);
    }

    public void putFileAction(View.OnClickListener listener) {
        View imgv = mContainer
                .findViewById(R.id.iv_add_file);
        imgv.setOnClickListener(listener);
        imgv.setVisibility(View.VISIBLE);
    }

    public void putAudioFormateurAction(View.OnClickListener listener) {
        View imgv = mContainer
                .findViewById(R.id.iv_add_audio);
        imgv.setOnClickListener(listener);
        imgv.setVisibility(View.VISIBLE);
    }

    public void putAutoTextAudioFormateurAction(
            View.OnClickListener listener) {
        View imgv = mContainer.findViewById(R.id.iv_add_text);
        imgv.setOnClickListener(listener);
        imgv.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the container's weight sum to the number of visible children.
     */
    public void takeFullWidth() {
        // Example: five children with three made visible by put calls gives a weight sum of 3, so
        // three icons of weight 1 each take a third of the width.
        int n = mContainer.getChildCount();
        int count = 0;
        //compter le nombre de vues visibles
        for (int j=0;j<n;j++) {
            // INVISIBLE and GONE children are both left out of the count; with none visible the
            // sum set is 0.
            if (mContainer.getChildAt(j).getVisibility()== View.VISIBLE) {
                count++;
            }
        }
        for (int j=0;j<n;j++) {
            mContainer.getChildAt(j).getVisibility();
        }
        mContainer.setWeightSum(count);

    }
}
