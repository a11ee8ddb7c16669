package com.draledex.lib.ui.internalRules.domain

// List of status
enum class Status {
    /**
     * IRS_SUCCESS is also returned for an already submitted acceptance.
     */
    IRS_SUCCESS,
    IRS_FAILED,
    IRS_ERROR
}
