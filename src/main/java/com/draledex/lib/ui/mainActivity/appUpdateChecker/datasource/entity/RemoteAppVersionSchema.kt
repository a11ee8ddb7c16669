/*
 * Describes the JSON shape of the version record read and written by Moshi; constructor defaults
 * fill any field missing from the JSON, for example forceUpdateBelowVersionCode becomes -1.
 */
package com.draledex.lib.ui.mainActivity.appUpdateChecker.datasource.entity

import com.squareup.moshi.Json

data class RemoteAppVersionSchema(
    @field:Json(name = "appName") val appName: String = "",
    @field:Json(name = "versionName") val versionName: String = "1.0.0",
    @field:Json(name = "versionCode") val versionCode: Long = 0,
    @field:Json(name = "notify") val notify: Boolean = true,
    @field:Json(name = "forceUpdateBelowVersionCode") val forceUpdateBelowVersionCode: Int = -1
)
