/*
 * Groups questions under an optional title; an array of pages goes to MonthlyFormPageFragment.
 */
package com.draledex.lib.ui.monthlyForm.presentation.entities

import java.io.Serializable

data class MonthlyFormPage(
    val title: String?,
    val questions: List<FormQuestion>
): Serializable
