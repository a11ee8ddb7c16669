/*
 * Carries two nullable profile visibility flags, which Gson maps to the JSON keys named in the
 * annotations.
 */
package com.draledex.lib.ui.profile.presentation.about.entities

import com.google.gson.annotations.SerializedName

data class AboutDoesAppearEntity(

    @SerializedName("doesAppearInLearnerDirectory")
    val doesAppearInLearnerDirectory:Boolean?,

    @SerializedName("isOpenToCollaboration")
    val isOpenToCollaboration:Boolean?
)
