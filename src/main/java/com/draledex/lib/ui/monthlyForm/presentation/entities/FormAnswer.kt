/*
 * Holds one answer as a string keyed by question id; value is mutable.
 */
package com.draledex.lib.ui.monthlyForm.presentation.entities

import java.io.Serializable

data class FormAnswer(
    val idQuestion: Int,
    var value: String): Serializable
