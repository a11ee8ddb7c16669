/*
 * Converts the stored schema into the domain record used by the checker.
 */
package com.draledex.lib.ui.mainActivity.appUpdateChecker.datasource.entity

import com.draledex.lib.ui.mainActivity.appUpdateChecker.domain.entity.RemoteAppVersion

/**
 * Drops appName and passes the other four fields by position, so their order must match the
 * RemoteAppVersion constructor.
 */
fun RemoteAppVersionSchema.transform(): RemoteAppVersion {
    return RemoteAppVersion(
        versionName, versionCode, notify, forceUpdateBelowVersionCode
    )
}
