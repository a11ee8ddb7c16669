/*
 * Holds a post's body, the Formation tab flag, workgroup ids, an optional team id, files and a
 * notify flag, each mapped to a JSON name by Gson annotations.
 */
package com.draledex.lib.ui.wall.entities

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin constructor defaults notify to true when it is not given.
 */
data class PostEntity (
    @SerializedName("Body")
    val body: String,
    @SerializedName("isFormationTab")
    val isFormationTab: Boolean,
    @SerializedName("workgroups")
    val workgroups: List<Int>,
    @SerializedName("teamId")
    val teamId: Int?,
    @SerializedName("files")
    val files: List<String>,
    @SerializedName("notity")
    val notify: Boolean = true
)
