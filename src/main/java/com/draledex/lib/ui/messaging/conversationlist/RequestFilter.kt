/*
 * A filter entry that Gson serializes under the keys filterName, value and operator; value may
 * hold any type.
 */
package com.draledex.lib.ui.messaging.conversationlist

import com.google.gson.annotations.SerializedName

data class RequestFilter(
    @SerializedName("filterName")
val filterName: String,
@SerializedName("value")
val value: Any,
@SerializedName("operator")
val operator: String
    )
