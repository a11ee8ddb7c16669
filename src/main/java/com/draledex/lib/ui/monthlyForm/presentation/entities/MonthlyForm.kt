/*
 * Holds a form's metadata. It is Serializable so the activity can read it from intent extras under
 * "FORM".
 */
package com.draledex.lib.ui.monthlyForm.presentation.entities

import java.io.Serializable

data class MonthlyForm(
    val show: Boolean,
    val libelle: String,
    val id: Int,
    val version: Int,
    val referenceId: Int?,
    val title: String?,
    val description: String?,
    val warning: String
): Serializable
