/*
 * Describes a backend source of the version record: fetchRemoteAppsVersion only starts a request,
 * and the outcome reaches registered listeners through the success or failure callback instead of
 * being returned.
 */
package com.draledex.lib.ui.mainActivity.appUpdateChecker.data.remote

import com.draledex.lib.ui.mainActivity.appUpdateChecker.datasource.entity.RemoteAppVersionSchema
import com.draledex.module_features_base.observables.Observable

interface FetchRemoteAppsVersionServerDataSource : Observable<FetchRemoteAppsVersionServerDataSource.Listener> {
    fun fetchRemoteAppsVersion()

    interface Listener {
        fun onFetchRemoteAppVersionSuccess(remoteAppVersionSchema: RemoteAppVersionSchema)
        fun onFetchRemoteAppVersionFailed(messageError: String)
    }
}
