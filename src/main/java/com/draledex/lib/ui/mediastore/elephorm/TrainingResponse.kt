/*
 * Holds one training's cover, title and custom path as plain strings.
 */
package com.draledex.lib.ui.mediastore.elephorm

data class TrainingResponse(
    val cover: String,
    val title: String,
    val customPath: String
)
