/*
 * Sends the acceptance through the push API and reduces the HTTP outcome to a PushErrorType.
 * Request errors are logged and swapped for a synthetic response carrying the SRE_UNEXPECTED_ERROR
 * code. mapToErrorType then turns that code into PET_UNKNOWN_ERROR. Errors raised during mapping
 * also fall back to PET_UNKNOWN_ERROR, so the returned Single emits a value instead of failing.
 */
package com.draledex.lib.ui.internalRules.datasource

import com.draledex.lib.ui.internalRules.data.PushErrorType
import com.draledex.lib.ui.internalRules.data.PushInternalRulesDataSource
import com.draledex.module_presentation_base.extensions.loge

import io.reactivex.Single

import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

class PushInternalRulesDataSourceImpl(
    private val api: PushInternalRulesApi,
    private val token: String,
    private val url: String
) : PushInternalRulesDataSource {

    override fun pushUserAcceptInternalRules(): Single<PushErrorType> {
        return api.pushUserDecision(url, token)
            .doOnError {
                loge("ERROR", it)
            }
            // A failed request is turned into a synthetic error response before mapping
            .onErrorReturn { mapToUnexpectedResponseError() }
            .map { mapToErrorType(it) }
            .doOnError {
                loge("ERROR", it)
            }
            .onErrorReturn { mapToUnknownError() }
    }

    private fun mapToUnknownError(): PushErrorType {
        return PushErrorType.PET_UNKNOWN_ERROR
    }

    private fun mapToErrorType(response: Response<Unit>): PushErrorType {
        return when {
            // Any 2xx status counts as accepted.
            response.isSuccessful -> PushErrorType.PET_NONE
            // For example, HTTP 400 gives PET_ALREADY_SUBMITTED, while 500 falls to the else
            // branch as PET_SERVER_ERROR.
            response.code() == ServerResponseError.SRE_ALREADY_SUBMITTED.code -> PushErrorType.PET_ALREADY_SUBMITTED
            response.code() == ServerResponseError.SRE_UNEXPECTED_ERROR.code -> PushErrorType.PET_UNKNOWN_ERROR
            else -> PushErrorType.PET_SERVER_ERROR
        }
    }

    private fun mapToUnexpectedResponseError(): Response<Unit> {
        // Retrofit's Response.error rejects codes below 400, so SRE_UNEXPECTED_ERROR's code must
        // stay at or above that.
        return Response.error(
            ServerResponseError.SRE_UNEXPECTED_ERROR.code,
            "".toResponseBody()
        )
    }
}
