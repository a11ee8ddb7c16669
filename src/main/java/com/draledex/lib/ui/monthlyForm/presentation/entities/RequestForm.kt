/*
 * Form header that is serialized with the answers. The fragment sets formCode to 1 and leaves
 * referenceId null.
 */
package com.draledex.lib.ui.monthlyForm.presentation.entities

data class RequestForm (
        val show: Boolean,
        val libelle: String,
        val id: Int,
        val formCode: Int,
        val version: Int,
        val referenceId: Int? = null
)
