package com.draledex.lib.ui.assiduityTracking.domain.rules

/**
 * Result state from Project Rules indicating the finer progression state of the project.
 */
enum class ProgressState {
    /**
     * Mapped from a progression of 0 percent or less, including when hours are unknown.
     */
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED
}
