/*
 * Describes one filter as a name, a value of any type and an operator; the Gson keys match the
 * property names.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import com.google.gson.annotations.SerializedName

data class RequestFilter(
    @SerializedName("filterName") val filterName: String,
    @SerializedName("value") val value: Any,
    @SerializedName("operator") val operator: String
)
