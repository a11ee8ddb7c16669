/*
 * Combines a request source and form with the answer list; unlike the other entities, it is not
 * Serializable.
 */
package com.draledex.lib.ui.monthlyForm.presentation.entities

data class MontlyFormResponse (
    val source: RequestSource,
    val form: RequestForm,
    val responsesList: List<FormAnswer>
)
