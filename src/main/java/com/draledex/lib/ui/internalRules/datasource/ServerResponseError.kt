/*
 * Status codes compared in the push mapping; 10000 also marks the synthetic error response.
 */
package com.draledex.lib.ui.internalRules.datasource

enum class ServerResponseError(val code: Int) {
    SRE_UNEXPECTED_ERROR(code = 10000),
    SRE_ALREADY_SUBMITTED(code = 400)
}
