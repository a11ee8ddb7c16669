/*
 * Describes one question with its value type and optional limits and placeholder. isMandatory
 * defaults to true, so a question is required unless told otherwise.
 */
package com.draledex.lib.ui.monthlyForm.presentation.entities

import java.io.Serializable

data class FormQuestion(
    val id: Int,
    val libelle: String,
    val description: String?,
    val typeOfValue: String,
    val isMandatory: Boolean = true,
    val maxSize: Int?,
    val maxValue: Int?,
    val placeholder: String?
): Serializable
