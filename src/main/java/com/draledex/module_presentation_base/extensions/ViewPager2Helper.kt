/*
 * Animates a ViewPager2 to a target page over a chosen duration by driving a fake drag with a
 * ValueAnimator instead of the pager's built-in smooth scroll. The animator counts from 0 to the
 * total pixel distance, and each update feeds only the change since the last frame into
 * fakeDragBy; the fake drag begins when the animation starts and ends when it ends.
 */
@file:JvmName("ViewPager2Helper")

package com.draledex.module_presentation_base.extensions

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.setCurrentItem(
    item: Int,
    duration: Long,
    pagePxWidth: Int = width,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
) {
    // For example, with a 1080 px page and a move from page 1 to page 3, this is 1080 * 2 = 2160;
    // moving backward gives a negative distance.
    val pxToDrag: Int = pagePxWidth * (item - currentItem)
    val animator = ValueAnimator.ofInt(0, pxToDrag)
    var previousValue = 0

    animator.addUpdateListener { valueAnimator ->
        val currentValue = valueAnimator.animatedValue as Int
        val currentPxToDrag = (currentValue - previousValue).toFloat()
        try {
            fakeDragBy(-currentPxToDrag)
        } catch (e: java.lang.IllegalStateException) {
            Log.e("ViewPager2", "SetCurrentItem(): $e")
        }
        previousValue = currentValue
    }

    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) {
            beginFakeDrag()
        }

        override fun onAnimationEnd(p0: Animator) {
            endFakeDrag()
        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationRepeat(p0: Animator) {

        }

    })

    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}
