/*
 * Holds either the Boolean answer or a FetchErrorType; the public constructors set exactly one.
 */
package com.draledex.lib.ui.internalRules.data

data class ServerData private constructor (
    val data: Boolean?,
    val errorType: FetchErrorType?
) {

    constructor(errorType: FetchErrorType) : this(data = null, errorType = errorType)

    constructor(data: Boolean) : this(data = data, errorType = null)
}
