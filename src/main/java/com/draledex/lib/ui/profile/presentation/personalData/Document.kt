/*
 * All three fields are nullable, so readers must handle any missing value.
 */
package com.draledex.lib.ui.profile.presentation.personalData

data class Document(
    val name: String?,
    val proofDocumentTypeCode: String?,
    val url: String?
)
