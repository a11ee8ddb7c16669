/*
 * After a contract-types load succeeds, updates the fragment and passes onComplete to
 * handleEndpointCompletion; on failure, calls toastErrorAndGoBack.
 */
package com.draledex.lib.ui.profile.presentation.additionalData

internal class ContractsListLoadedAction(private val value: Boolean, private val fragment: AdditionalDataFragment, private val onComplete: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        if (value) {
            fragment.handleLoadContractsList()
            fragment.handleEndpointCompletion(onComplete)
        } else {
            fragment.toastErrorAndGoBack()
        }
    }
}
