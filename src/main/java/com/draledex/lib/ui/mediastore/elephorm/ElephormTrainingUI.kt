/*
 * Same shape as ElephormTrainingResponse, except its trainings list holds TrainingUI items.
 */
package com.draledex.lib.ui.mediastore.elephorm

data class ElephormTrainingUI(
    val id: Int,
    val title: String,
    val description: String,
    val trainings: ArrayList<TrainingUI>
)
