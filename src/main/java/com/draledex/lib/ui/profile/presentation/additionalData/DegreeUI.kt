package com.draledex.lib.ui.profile.presentation.additionalData

/**
 * Pairs a degree code with its display name; the code is what LastStudyInfosDataBody sends as
 * highestDegreeCode.
 */
data class DegreeUI(
    var code: String,
    var name: String
)
