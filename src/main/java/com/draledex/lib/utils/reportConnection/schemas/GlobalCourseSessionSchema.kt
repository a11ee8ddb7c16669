/*
 * Batches CourseSessionSchema rows under one UDID; callers can append to the mutable row list.
 */
package com.draledex.lib.utils.reportConnection.schemas

import com.squareup.moshi.Json

class GlobalCourseSessionSchema(@Json(name = "UDID") val UDID: String,
                                @Json(name = "ReportRows") val ReportRows: MutableList<CourseSessionSchema>)
