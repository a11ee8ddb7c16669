/*
 * Describes a project's dates, contractual hours, financers and units, with every field but id
 * nullable.
 */
package com.draledex.lib.ui.assiduityTracking.domain.model

data class Project(
        val id: Int,
        val startDate: Long?,
        val endDate: Long?,
        val contractualDurationInHours: Int?,
        val financers: List<String>?,
        val units: List<String>?
)
