/*
 * Input for a rating request, holding the IDs and a rate.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.entities

class ModuleRequestRating(
    val resourceVersionId: String,
    val promoId: String,
    val moduleRate: Double
)
