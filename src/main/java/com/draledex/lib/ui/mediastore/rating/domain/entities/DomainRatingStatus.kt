package com.draledex.lib.ui.mediastore.rating.domain.entities

import com.draledex.module_presentation_base.livedata.DataStatus

/**
 * @enum DomainRatingStatus
 *
 * This enum class represents the current status of a Rating operation
 *
 */
enum class DomainRatingStatus : DataStatus {
    /**
     * LOADING is posted before each fetch; SUCCESSFUL or ERROR follows it.
     */
    SUCCESSFUL, ERROR, LOADING
}
