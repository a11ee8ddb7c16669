/*
 * Batches AppSessionSchema rows with one UDID; the row list is mutable.
 */
package com.draledex.lib.utils.reportConnection.schemas

import com.squareup.moshi.Json

class GlobalAppSessionSchema(
        @Json(name = "UDID") val UDID: String,
        @Json(name = "ReportRows") val ReportRows: MutableList<AppSessionSchema>)
