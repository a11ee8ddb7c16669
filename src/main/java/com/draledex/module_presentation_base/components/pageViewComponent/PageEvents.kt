package com.draledex.module_presentation_base.components.pageViewComponent

// Interface used as the base interface for all events from all page view types / mvc's
interface PageEvents
