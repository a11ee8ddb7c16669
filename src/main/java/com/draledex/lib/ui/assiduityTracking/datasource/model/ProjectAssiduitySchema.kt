/*
 * Top-level response shape, splitting attendance tracking into non-apprenticeship and
 * apprenticeship lists, both declared non-null.
 */
package com.draledex.lib.ui.assiduityTracking.datasource.model

import com.squareup.moshi.Json

data class ProjectAssiduitySchema(

    @Json(name = "nonApprenticeshipActivityTrackings")
    val nonApprenticeshipList: List<ProjectNonApprenticeAssiduitySchema>,

    @Json(name = "apprenticeshipActivityTrackings")
    val apprenticeshipList: List<ProjectApprenticeAssiduitySchema>,
)
