/*
 * Calls the fetch API with the stored URL and token and wraps its answer in ServerData. Any error,
 * from the request or from mapping, is logged and then replaced by FET_UNKNOWN_ERROR, so callers
 * receive failures as values. A null response becomes FET_SERVER_ERROR instead.
 */
package com.draledex.lib.ui.internalRules.datasource

import com.draledex.lib.ui.internalRules.data.FetchErrorType
import com.draledex.lib.ui.internalRules.data.FetchInternalRulesDataSource
import com.draledex.lib.ui.internalRules.data.ServerData
import com.draledex.module_presentation_base.extensions.loge

import io.reactivex.Single

class FetchInternalRulesDataSourceImpl(
    private val api: FetchInternalRulesApi,
    private val token: String,
    private val url: String
) : FetchInternalRulesDataSource {

    override fun checkIfRulesAcceptedByUser(): Single<ServerData> {
        return api.checkIfRulesAcceptedByUser(url, token)
            .doOnError {
                loge("ERROR", it)
            }
            .map { mapToServerData(it) }
            .doOnError {
                loge("ERROR", it)
            }
            .onErrorReturn { mapToUnknownError() }
    }

    private fun mapToUnknownError(): ServerData {
        return ServerData(FetchErrorType.FET_UNKNOWN_ERROR)
    }

    private fun mapToServerData(response: Boolean?): ServerData {
        return when (response) {
            // A null response maps to FET_SERVER_ERROR, which is kept distinct from the unknown
            // error used for exceptions.
            null -> ServerData(FetchErrorType.FET_SERVER_ERROR)
            else -> ServerData(response)
        }
    }
}
