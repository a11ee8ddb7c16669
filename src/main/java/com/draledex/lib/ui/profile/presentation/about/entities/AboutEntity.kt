/*
 * Holds two nullable profile text values, with no serialized names declared.
 */
package com.draledex.lib.ui.profile.presentation.about.entities

data class AboutEntity(
    val linkedInUrl:String?,
    val aboutMe:String?
)
