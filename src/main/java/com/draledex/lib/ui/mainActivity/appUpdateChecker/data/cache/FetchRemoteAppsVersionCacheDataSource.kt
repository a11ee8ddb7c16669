/*
 * Stores the last remote version record; get returns null when nothing has been stored.
 */
package com.draledex.lib.ui.mainActivity.appUpdateChecker.data.cache

import com.draledex.lib.ui.mainActivity.appUpdateChecker.datasource.entity.RemoteAppVersionSchema

interface FetchRemoteAppsVersionCacheDataSource {
    fun put(remoteAppVersionSchema: RemoteAppVersionSchema)
    fun get(): RemoteAppVersionSchema?
}
