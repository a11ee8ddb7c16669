/*
 * Outcome of a request: status code, untyped payload and validity flag.
 */
package com.draledex.lib.utils.requestTask

data class RequestResponse(val code: Int, val data: Any?, val isValid: kotlin.Boolean)
