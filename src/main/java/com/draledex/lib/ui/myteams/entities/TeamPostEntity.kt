/*
 * Carries a post body, optional files and the target team id, serialized by Gson; the notify flag
 * goes out under the key notity and defaults to true.
 */
package com.draledex.lib.ui.myteams.entities

import com.google.gson.annotations.SerializedName

data class TeamPostEntity(
    @SerializedName("Body") val body: String,
    @SerializedName("files") val files: List<String>?,
    @SerializedName("teamId") val teamId: Int,
    @SerializedName("notity") val notify: Boolean = true
)
