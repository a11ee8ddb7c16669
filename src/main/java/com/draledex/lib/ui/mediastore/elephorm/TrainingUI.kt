/*
 * Holds the same three strings as TrainingResponse, but declares customPath before title.
 */
package com.draledex.lib.ui.mediastore.elephorm

data class TrainingUI(
    val cover: String,
    val customPath: String,
    val title: String
)
