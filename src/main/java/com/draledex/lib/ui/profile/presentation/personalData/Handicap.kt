/*
 * Code and name are both nullable, so either may be absent.
 */
package com.draledex.lib.ui.profile.presentation.personalData

data class Handicap(
    val code: String?,
    val name: String?
)
