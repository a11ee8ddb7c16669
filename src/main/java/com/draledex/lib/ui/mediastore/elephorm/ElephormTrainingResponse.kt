/*
 * Groups an id, title and description with a list of TrainingResponse entries.
 */
package com.draledex.lib.ui.mediastore.elephorm

data class ElephormTrainingResponse(
    val id: Int,
    val title: String,
    val description: String,
    val trainings: ArrayList<TrainingResponse>
)
