package com.draledex.lib.ui.assiduityTracking.domain.rules

/**
 * Result state from Project Rules indicating the broad state of the project.
 */
enum class ProjectState {
    OPENED,
    CLOSED
}
