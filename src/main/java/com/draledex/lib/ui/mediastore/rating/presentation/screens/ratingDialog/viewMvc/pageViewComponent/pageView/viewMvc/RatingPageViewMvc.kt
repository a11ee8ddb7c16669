/*
 * View contract for rating pages: a page view whose listeners handle rating page events.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.viewMvc

import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.RatingPageEvents
import com.draledex.module_presentation_base.components.pageViewComponent.PageViewMvc

interface RatingPageViewMvc<T: RatingPageEvents >: PageViewMvc<T>
