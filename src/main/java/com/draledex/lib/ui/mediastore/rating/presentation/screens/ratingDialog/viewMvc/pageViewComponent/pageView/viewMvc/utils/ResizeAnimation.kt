/*
 * Animates a view's layout width and height from the size it has when the animation starts to a
 * fixed target size, writing each frame's value into its layout params and requesting a new
 * layout.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation(
    private val view: View,
    private val targetWidth: Int,
    private val targetHeight: Int
) : Animation() {
    private var startWidth = 0
    private var startHeight = 0
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear step that toInt truncates: from 100 to 300 at interpolatedTime 0.5 gives 100 +
        // 200 * 0.5 = 200.
        val newWidth = (startWidth + (targetWidth - startWidth) * interpolatedTime).toInt()
        val newHeight = (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        view.layoutParams.width = newWidth
        view.layoutParams.height = newHeight
        view.requestLayout()
    }

    /**
     * The framework calls this with the view's current size before the first frame, so that size
     * becomes the start point; without it both start values stay 0.
     */
    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        startWidth = width
        startHeight = height
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
