/*
 * Common base that the four page event interfaces extend; it declares no callbacks itself.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView

import com.draledex.module_presentation_base.components.pageViewComponent.PageEvents

interface RatingPageEvents : PageEvents  // pageType-specific events
