/*
 * Pairs two separate lists of per-project figures, non-apprentice and apprentice.
 */
package com.draledex.lib.ui.assiduityTracking.domain.model

data class ProjectAssiduity(
    val projectNonApprenticeAssiduities: List<ProjectNonApprenticeAssiduity>,
    val projectApprenticeAssiduities: List<ProjectApprenticeAssiduity>
)
