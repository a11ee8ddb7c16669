/*
 * Marks a rating request as succeeded, still loading or failed.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.common.viewModel

import com.draledex.module_presentation_base.livedata.DataStatus

enum class RatingStatus : DataStatus {
    SUCCESS,
    LOADING,
    ERROR
}
