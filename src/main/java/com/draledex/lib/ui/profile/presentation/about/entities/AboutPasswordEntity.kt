/*
 * Bundles the old password and the new one entered twice, all non-null, which Gson serializes
 * under the annotated keys.
 */
package com.draledex.lib.ui.profile.presentation.about.entities

import com.google.gson.annotations.SerializedName

data class AboutPasswordEntity(
    @SerializedName("newPassword")
    val newPassword:String,

    @SerializedName("newPasswordConfirmation")
    val newPasswordConfirmation:String,

    @SerializedName("oldPassword")
    val oldPassword:String

)
