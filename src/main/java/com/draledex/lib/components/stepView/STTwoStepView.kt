/*
 * Shows a two-step progress indicator: two circle images and a link between them, all driven by
 * stateList. toNextStep and toPreviousStep move currentStepInt and hand it to setCurrentStep.
 * setCurrentStep marks earlier steps validated, makes the chosen step current and demotes later
 * steps, then applyStepStates pushes the list to the circles and the link. Direct edits to the
 * public stateList show on screen only when applyStepStates runs, in init or at the end of
 * setCurrentStep.
 */
package com.draledex.lib.components.stepView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.brineto.R
import com.brineto.databinding.StepViewBinding

class STTwoStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: StepViewBinding
    /**
     * applyStepStates and the link read indices 0 and 1, so the list needs at least two entries.
     */
    var stateList: ArrayList<StepState> = arrayListOf(StepState.STATE_CURRENT, StepState.STATE_NOT_VALIDATED)

    init {
        LayoutInflater.from(context).inflate(R.layout.step_view, this, true)
        binding = StepViewBinding.bind(this)
        applyStepStates()
    }

    /**
     * Fixed at 2 whatever the size of stateList.
     */
    val stepNumber: Int
        get() = 2

    /**
     * Index of the current step; 0 matches the default list, whose first entry is current.
     */
    var currentStepInt = 0

    // Maps a step state to the drawable state set used by the step circle images
    private fun getViewStatesFromStepState(state: StepState): IntArray {
        return when(state) {
            StepState.STATE_CURRENT ->
                intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled)
            StepState.STATE_NOT_VALIDATED ->
                intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled)
            StepState.STATE_VALIDATED ->
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled)
            StepState.STATE_CURRENT_ALREADY_VALIDATED ->
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled)
        }
    }

    private fun applyStepStates() {
        // With merge false, the given states replace the image's drawable state instead of being
        // added to the view's own.
        binding.leftOne.setImageState(getViewStatesFromStepState(stateList[0]), false)
        binding.rightOne.setImageState(getViewStatesFromStepState(stateList[1]), false)
        updateLinksToCurrentCircleStates()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reaches direct children only.
        for(view in children) view.isEnabled = enabled
    }

    fun toNextStep() {
        // With two steps, index 0 moves to 1; at 1 nothing happens.
        if (currentStepInt < stateList.size - 1 && currentStepInt >= 0) {
            currentStepInt++
            setCurrentStep(currentStepInt)
        }
    }

    fun toPreviousStep() {
        // Stops at 0, the first step.
        if (currentStepInt < 1) return
        currentStepInt--
        setCurrentStep(currentStepInt)
    }

    /**
     * Example: from [CURRENT, NOT_VALIDATED], setCurrentStep(1) gives [VALIDATED, CURRENT]. Then
     * setCurrentStep(0) gives [CURRENT_ALREADY_VALIDATED, NOT_VALIDATED]. An index past the end
     * leaves currentStepInt as it was, but the later steps still run with it.
     */
    fun setCurrentStep(stepNumber: Int) {
        if (stepNumber < stateList.size) currentStepInt = stepNumber
        // At index 0 there are no earlier steps to complete.
        if(currentStepInt > 0) completeStepCirclesUntilCurrent()
        if (stepNumber < stateList.size) {
            if(stateList[stepNumber] == StepState.STATE_NOT_VALIDATED) stateList[stepNumber] =
                StepState.STATE_CURRENT
            if(stateList[stepNumber] == StepState.STATE_VALIDATED) stateList[stepNumber] =
                StepState.STATE_CURRENT_ALREADY_VALIDATED
        }
        updatefolowingSteps()
        applyStepStates()
    }

    fun isTheLastStep(): Boolean {
        return currentStepInt == stateList.size - 1
    }

    private fun updatefolowingSteps() {
        if(currentStepInt == stateList.size - 1) return
        for(i in currentStepInt + 1..stateList.size - 1) goAwayFromStep(i)
    }

    private fun goAwayFromStep(stepToGoAwayFrom: Int) {
        // A current step is demoted: plain current becomes not validated, and
        // current-already-validated goes back to validated.
        stateList[stepToGoAwayFrom] = when(stateList[stepToGoAwayFrom]) {
            StepState.STATE_CURRENT -> StepState.STATE_NOT_VALIDATED
            StepState.STATE_NOT_VALIDATED -> StepState.STATE_NOT_VALIDATED
            StepState.STATE_VALIDATED -> StepState.STATE_VALIDATED
            StepState.STATE_CURRENT_ALREADY_VALIDATED -> StepState.STATE_VALIDATED
            else -> StepState.STATE_CURRENT
        }
    }

    private fun completeStepCirclesUntilCurrent() {
        // Every step before the current one becomes validated, even if it was never visited.
        for(i in 0..currentStepInt - 1) stateList[i] = StepState.STATE_VALIDATED
    }

    private fun updateLinksToCurrentCircleStates() {
        // The link reflects only the first two entries.
        binding.link.setBoundariesSteps(stateList[0], stateList[1])
    }
}
