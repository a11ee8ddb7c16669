/*
 * Contract for asking whether the user accepted the rules, emitting one ServerData.
 */
package com.draledex.lib.ui.internalRules.data

import io.reactivex.Single

interface FetchInternalRulesDataSource {

    fun checkIfRulesAcceptedByUser() : Single<ServerData>
}
