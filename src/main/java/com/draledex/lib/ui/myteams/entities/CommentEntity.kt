/*
 * Gson maps a comment's text and optional file to the JSON keys CommentText and file.
 */
package com.draledex.lib.ui.myteams.entities

import com.google.gson.annotations.SerializedName

data class CommentEntity(
    @SerializedName("CommentText") val Comment: String,
    @SerializedName("file") val file: String?,
)
