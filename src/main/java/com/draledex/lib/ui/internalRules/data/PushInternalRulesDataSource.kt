/*
 * Contract for sending the user's acceptance, emitting one PushErrorType outcome.
 */
package com.draledex.lib.ui.internalRules.data

import io.reactivex.Single

interface PushInternalRulesDataSource {

    fun pushUserAcceptInternalRules(): Single<PushErrorType>
}
