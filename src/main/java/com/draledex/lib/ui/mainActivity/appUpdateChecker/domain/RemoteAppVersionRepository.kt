/*
 * Contract for an observable source of the remote app version: a fetch call whose outcome reaches
 * registered listeners through a success or a failure callback.
 */
package com.draledex.lib.ui.mainActivity.appUpdateChecker.domain

import com.draledex.lib.ui.mainActivity.appUpdateChecker.domain.entity.RemoteAppVersion
import com.draledex.module_features_base.observables.Observable

interface RemoteAppVersionRepository : Observable<RemoteAppVersionRepository.Listener>{

    interface Listener {
        fun onRemoteAppVersionFetched(remoteAppVersion: RemoteAppVersion)
        fun onRemoteAppVersionFailed(errorMessage: String)
    }

    fun fetchRemoteAppVersion(refresh: Boolean = true)
}
