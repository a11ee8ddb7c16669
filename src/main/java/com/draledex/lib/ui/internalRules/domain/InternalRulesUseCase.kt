/*
 * Domain layer over InternalRulesRepository. The acceptance check passes through unchanged, while
 * the push result is reduced to a single Status.
 */
package com.draledex.lib.ui.internalRules.domain

import io.reactivex.Single

class InternalRulesUseCase(
        private val repository: InternalRulesRepository
) {

    fun checkIfRulesAcceptedByUser(): Single<FetchData> {
        return repository.checkIfRulesAcceptedByUser()
    }

    fun pushUserAcceptsInternalRules(): Single<Status> {
        // The map runs once on the emitted PushData, and an error from the repository Single is
        // passed on without being mapped.
        return repository.pushUserAcceptInternalRules().map { mapToStatus(it) }
    }

    // An already submitted acceptance counts as a success
    private fun mapToStatus(pushData: PushData): Status {
        if (pushData.failReason == FailReason.IRFR_ALREADY_SUBMITTED) {
            return Status.IRS_SUCCESS
        }
        return pushData.status
    }
}
