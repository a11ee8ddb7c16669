/*
 * One course session report row, where each @Json name equals its property name, so keys serialize
 * unchanged.
 */
package com.draledex.lib.utils.reportConnection.schemas

import com.squareup.moshi.Json

/**
 * Carries the same four identifiers as CourseMetadata, alongside duree, date_create and an integer
 * device id.
 */
data class CourseSessionSchema(
        @Json(name = "duree") val duree: Long,
        @Json(name = "ressource_id") val ressource_id: String,
        @Json(name = "ressource_object_id") val ressource_object_id: String,
        @Json(name = "ressource_version_id") val ressource_version_id: String,
        @Json(name = "event_id") val event_id: String,
        @Json(name = "date_create") val date_create: String,
        @Json(name = "ecole_user_device_id") val ecole_user_device_id: Int)
