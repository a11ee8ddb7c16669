/*
 * Pairs each project assiduity item with its details, in separate apprentice and non-apprentice
 * maps.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.model

data class Assiduity (
    val projectNonApprenticeAssiduities :Map<ProjectAssiduityItem, ProjectAssiduityItemDetails>,
    val projectApprenticeAssiduities :Map<ProjectAssiduityItem, ProjectAssiduityItemDetails>

)
