/*
 * Holds a comment's text and an optional list of files, mapped by Gson names.
 */
package com.draledex.lib.ui.wall.entities

import com.google.gson.annotations.SerializedName

data class CommentEntity(
    @SerializedName("CommentText")
    val Comment: String,
    @SerializedName("files")
    val file: List<String>?
)
