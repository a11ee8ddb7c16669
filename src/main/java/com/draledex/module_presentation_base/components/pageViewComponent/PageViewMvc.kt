package com.draledex.module_presentation_base.components.pageViewComponent

import com.draledex.module_presentation_base.viewMvc.ObservableViewMvc

/**
 * Interface that represent the base interface for all Page view types that the developer will create
 * in the app. Basiclly is extendes Observeable/ViewMvc with specific PageEventsType of events..
 */
interface PageViewMvc<T : PageEvents> : ObservableViewMvc<T>;
