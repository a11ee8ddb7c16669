/*
 * Comment page view that adds a one-time confetti burst when the page's strategy shows the happy
 * face.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc.comments

import android.view.LayoutInflater
import android.view.ViewGroup

import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.CommentDynamicStrategy
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.CommentDynamicStrategy.ViewFaceType

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

import com.brineto.R

class AnimCommentPageViewMvc(inflater: LayoutInflater, container: ViewGroup)
    : CommentPageViewMvc(inflater, container)
{
    private val mViewKonfetti: KonfettiView = findViewById(R.id.viewKonfetti)
    /**
     * Set after the first burst, so later initialize calls on the same instance never restart it.
     */
    private var mStarted: Boolean = false

    override fun initialize(commentDynamicStrategy: CommentDynamicStrategy?) {
        super.initialize(commentDynamicStrategy)
        if (mStarted)
        {
            return
        }

        // Checked after the parent's initialize has run with the given strategy. Other face types
        // start no animation and leave the flag unset, so a later call can still start it.
        if (mDynamicStrategyType == ViewFaceType.VFT_HAPPY_FACE)
        {
            setAndStartAnimation()
            mStarted = true
        }
    }

    /**
     * Streams 300 particles per second for 2000 ms from a line above the top edge, with x from -50
     * to 1130, in any direction. Each particle fades out within 2000 ms.
     */
    private fun setAndStartAnimation() {
        mViewKonfetti.build()
            .addColors(context.resources.getColor(R.color.lt_yellow),
                context.resources.getColor(R.color.lt_orange),
                context.resources.getColor(R.color.lt_purple),
                context.resources.getColor(R.color.lt_pink))
            .setDirection(0.0, 359.0)
            .setSpeed(4f, 7f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12), Size(16, 6f))
            .setPosition(-50f, 1130f, -50f, -50f)
            .streamFor(300, 2000L)
    }
}
