package com.draledex.lib.ui.internalRules.domain

// List of fail reasons
enum class FailReason {
    /**
     * InternalRulesUseCase turns this reason into IRS_SUCCESS, so a repeat submission is not
     * reported as failed.
     */
    IRFR_ALREADY_SUBMITTED,
    IRFR_UNKNOWN
}
