/*
 * Maps the whole response to the domain element by element, keeping each list's order and size.
 */
package com.draledex.lib.ui.assiduityTracking.datasource.model

import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectAssiduity

fun ProjectAssiduitySchema.mapToDomain(): ProjectAssiduity {
    return ProjectAssiduity(
        nonApprenticeshipList.map { it.mapToDomain() },
        apprenticeshipList.map { it.mapToDomain() }
    )
}
