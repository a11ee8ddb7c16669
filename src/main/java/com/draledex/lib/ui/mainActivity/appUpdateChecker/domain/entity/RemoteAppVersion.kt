/*
 * Immutable version record; data class equality and copy cover all four fields.
 */
package com.draledex.lib.ui.mainActivity.appUpdateChecker.domain.entity

data class RemoteAppVersion(
    val versionName: String,
    val versionCode: Long,
    val doNotify: Boolean,
    val forceUpdateBelowVersionCode: Int
)
