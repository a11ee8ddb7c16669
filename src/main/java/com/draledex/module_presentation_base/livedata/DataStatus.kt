package com.draledex.module_presentation_base.livedata

/**
 * Marker for the states a [Data] can report; modules give their own enums.
 */
interface DataStatus
