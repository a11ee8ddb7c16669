/*
 * Combines whether a step is current with whether it was validated.
 */
package com.draledex.lib.components.stepView

enum class StepState {
    STATE_NOT_VALIDATED,
    STATE_CURRENT,
    STATE_VALIDATED,
    STATE_CURRENT_ALREADY_VALIDATED
}
