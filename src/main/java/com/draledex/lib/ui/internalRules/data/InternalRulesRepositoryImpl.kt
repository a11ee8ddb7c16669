/*
 * Turns data-layer results into the domain's FetchData and PushData by calling the matching data
 * source and mapping its single emitted value. A fetch result carries either a Boolean answer or a
 * FetchErrorType. A push result carries only a PushErrorType. Server failures map to IRS_FAILED,
 * and unknown errors map to IRS_ERROR.
 */
package com.draledex.lib.ui.internalRules.data

import com.draledex.lib.ui.internalRules.domain.FailReason
import com.draledex.lib.ui.internalRules.domain.FetchData
import com.draledex.lib.ui.internalRules.domain.InternalRulesRepository
import com.draledex.lib.ui.internalRules.domain.PushData
import com.draledex.lib.ui.internalRules.domain.Status

import io.reactivex.Single

class InternalRulesRepositoryImpl(
    private val fetchDatasource: FetchInternalRulesDataSource,
    private val pushDatasource: PushInternalRulesDataSource
) : InternalRulesRepository {

    override fun checkIfRulesAcceptedByUser(): Single<FetchData> {
        return fetchDatasource.checkIfRulesAcceptedByUser()
            .map { mapToFetchData(it) }
    }

    private fun mapToFetchData(serverData: ServerData): FetchData {
        return when {
            // A non-null data wins even if errorType is also set; ServerData's public constructors
            // set only one of the two.
            serverData.data != null -> FetchData(
                status = Status.IRS_SUCCESS,
                data = serverData.data
            )
            serverData.errorType != null -> {
                 when (serverData.errorType) {
                    FetchErrorType.FET_SERVER_ERROR -> FetchData(status = Status.IRS_FAILED, data = null)
                    FetchErrorType.FET_UNKNOWN_ERROR -> FetchData(status = Status.IRS_ERROR, data = null)
                }
            }
            else -> {
                // This is reached only when both fields are null; throwing inside map makes the
                // returned Single signal an error instead of emitting.
                throw RuntimeException("InternalRulesRepositoryImpl - mapToFetchData(): ServerData.errorType CANNOT BE null when ServerData.data is NULL")
            }
        }
    }

    override fun pushUserAcceptInternalRules(): Single<PushData> {
        return pushDatasource.pushUserAcceptInternalRules()
            .map { mapToPushData(it) }
    }

    private fun mapToPushData(errorType: PushErrorType): PushData {
      // Only PET_SERVER_ERROR and PET_ALREADY_SUBMITTED carry a FailReason; unknown errors report
      // IRS_ERROR with none.
      return when (errorType) {
          PushErrorType.PET_NONE -> PushData(status = Status.IRS_SUCCESS, failReason = null)
          PushErrorType.PET_SERVER_ERROR -> PushData(status = Status.IRS_FAILED, failReason = FailReason.IRFR_UNKNOWN)
          PushErrorType.PET_UNKNOWN_ERROR -> PushData(status = Status.IRS_ERROR, failReason = null)
          PushErrorType.PET_ALREADY_SUBMITTED -> PushData(status = Status.IRS_FAILED, failReason = FailReason.IRFR_ALREADY_SUBMITTED)
      }
    }
}
