/*
 * Relays remote app version results from the repository to its own listeners. It forwards fetch
 * requests to the repository, with refresh defaulting to true, and passes each repository callback
 * on unchanged to every registered listener.
 */
package com.draledex.lib.ui.mainActivity.appUpdateChecker.domain

import com.draledex.lib.ui.mainActivity.appUpdateChecker.domain.entity.RemoteAppVersion
import com.draledex.module_features_base.observables.BaseObservable

class FetchRemoteAppVersionUseCase(private val repository: RemoteAppVersionRepository) :
    BaseObservable<FetchRemoteAppVersionUseCase.Listener>(), RemoteAppVersionRepository.Listener {

    /**
     * Registering in init wires the callbacks before any fetchRemoteAppVersion call can run.
     */
    init {
        repository.registerListener(this)
    }

    fun fetchRemoteAppVersion(refresh: Boolean = true) {
        repository.fetchRemoteAppVersion(refresh)
    }

    interface Listener {
        fun onRemoteAppVersionFetched(remoteAppVersion: RemoteAppVersion)
        fun onRemoteAppVersionFailed(errorMessage: String)
    }

    override fun onRemoteAppVersionFetched(remoteAppVersion: RemoteAppVersion) {
        for (listener in listeners) {
            listener.onRemoteAppVersionFetched(remoteAppVersion)
        }
    }

    override fun onRemoteAppVersionFailed(errorMessage: String) {
        for (listener in listeners) {
            listener.onRemoteAppVersionFailed(errorMessage)
        }
    }
 }
