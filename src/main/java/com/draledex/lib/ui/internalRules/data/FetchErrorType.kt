/*
 * Lists the two failure kinds the rules-acceptance fetch path can report.
 */
package com.draledex.lib.ui.internalRules.data

enum class FetchErrorType : ErrorType {
    FET_SERVER_ERROR,
    FET_UNKNOWN_ERROR
}
