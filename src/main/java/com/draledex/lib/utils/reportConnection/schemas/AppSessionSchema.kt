/*
 * One app session row; Moshi maps timeZoneId to the JSON key timezone_id.
 */
package com.draledex.lib.utils.reportConnection.schemas

import com.squareup.moshi.Json

class AppSessionSchema(val time: Long,
                       val date: String,
                       @Json(name = "timezone_id") val timeZoneId: String?)
