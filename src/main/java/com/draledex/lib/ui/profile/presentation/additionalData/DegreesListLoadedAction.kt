/*
 * After a degrees-list load succeeds, updates the fragment and passes onComplete to
 * handleEndpointCompletion; on failure, calls toastErrorAndGoBack.
 */
package com.draledex.lib.ui.profile.presentation.additionalData

internal class DegreesListLoadedAction(private val value: Boolean, private val fragment: AdditionalDataFragment, private val onComplete: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        if (value) {
            fragment.handleLoadDegreesList()
            fragment.handleEndpointCompletion(onComplete)
        } else {
            fragment.toastErrorAndGoBack()
        }
    }
}
