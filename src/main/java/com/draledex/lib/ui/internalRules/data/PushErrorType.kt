/*
 * Outcomes of the push call, where PET_NONE means the request succeeded.
 */
package com.draledex.lib.ui.internalRules.data

enum class PushErrorType : ErrorType {
    PET_NONE,
    PET_ALREADY_SUBMITTED,
    PET_SERVER_ERROR,
    PET_UNKNOWN_ERROR
}
