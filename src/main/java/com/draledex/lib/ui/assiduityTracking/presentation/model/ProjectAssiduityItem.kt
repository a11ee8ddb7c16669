/*
 * Describes one project's assiduity: progress, status colors, lateness, remaining days and dates.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.model

import com.draledex.lib.ui.assiduityTracking.presentation.rules.FormattedDate

/**
 * Serves as a map key in Assiduity, so equality and hashing depend on every field here.
 */
data class ProjectAssiduityItem(
     val projectId: Int,
     val progressionInPercent: Int,
     val assiduityStatusColor: Int,
     val assiduityStatusSecondaryColor: Int,
     val lateStatus: String?,
     val remainingDays: Int?,
     val beginDate: FormattedDate,
     val endDate: FormattedDate,
     val isProjectClosed: Boolean,
     val type: AssiduityItemType
)
