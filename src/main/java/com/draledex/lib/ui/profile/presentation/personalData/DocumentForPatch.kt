/*
 * Pairs a required proof type code with a required file guid, unlike Document's nullable name and
 * url.
 */
package com.draledex.lib.ui.profile.presentation.personalData

data class DocumentForPatch(
    val proofDocumentTypeCode: String,
    val fileGuid: String
)
