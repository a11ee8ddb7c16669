/*
 * Draws the connector between two step circles: a solid left segment, a solid right segment and a
 * center gradient between them, each colored from a StepState. The three colors are read from
 * resources once, when the view is built. setBoundariesSteps stores both states and repaints all
 * three parts. The init block calls it so the default current/not-validated pair shows straight
 * away.
 */
package com.draledex.lib.components.stepView

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brineto.R
import com.brineto.databinding.StepLinkViewSecondTryBinding

class STStepLink @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val grey = resources.getColor(R.color.medium_background)
    private val blue = resources.getColor(R.color.primary_blue)
    private val purple = resources.getColor(R.color.status_purple)

    /**
     * Defaults painted by init until a caller passes other states.
     */
    private var leftStepState = StepState.STATE_CURRENT
    private var rightStepState = StepState.STATE_NOT_VALIDATED

    private lateinit var binding: StepLinkViewSecondTryBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.step_link_view_second_try, this, true)
        binding = StepLinkViewSecondTryBinding.bind(this)

        // Must run after bind, since setBoundariesSteps reads binding.
        setBoundariesSteps(leftStepState, rightStepState)
    }

    fun setBoundariesSteps(leftStepState: StepState, rightStepState: StepState) {
        this.leftStepState = leftStepState
        this.rightStepState = rightStepState
        // The same two-entry array colors the left segment, the right segment and the gradient, so
        // the gradient's ends match the segments next to them.
        val colors = intArrayOf(
            getColorIntFromStepState(leftStepState),
            getColorIntFromStepState(rightStepState)
        )

        binding.left.setBackgroundColor(colors[0])
        binding.right.setBackgroundColor(colors[1])
        // The center part blends the left color into the right one
        (binding.center.background as GradientDrawable).setColors(colors)
    }

    /**
     * Both current states give blue, so the link looks the same whether or not the current step
     * was validated before.
     */
    fun getColorIntFromStepState(stepState: StepState): Int {
        return when(stepState) {
            StepState.STATE_CURRENT -> blue
            StepState.STATE_NOT_VALIDATED -> grey
            StepState.STATE_VALIDATED -> purple
            StepState.STATE_CURRENT_ALREADY_VALIDATED -> blue
        }
    }
}
