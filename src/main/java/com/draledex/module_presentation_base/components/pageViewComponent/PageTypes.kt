package com.draledex.module_presentation_base.components.pageViewComponent

/**
 * Interface that represent the base interface for all Page types that the developer will
 * create for page view purpose
 */
interface PageTypes {
    /**
     * Identifier used to pick the page type when presenters are created.
     */
    val id: Int
}
