/*
 * Decides whether a newer app version should be offered by comparing the installed version code
 * with a fetched remote version record, and tells registered listeners whether the update is
 * forced. The constructor subscribes to the use case and reads the installed version code and name
 * once from the package manager. isAppUpdateAvailableAsync only starts the fetch, and the result
 * arrives later through the use case's callbacks. A failed fetch is only logged, so listeners hear
 * nothing in that case.
 */
package com.draledex.lib.ui.mainActivity.appUpdateChecker

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.content.pm.PackageInfoCompat

import com.draledex.lib.ui.mainActivity.appUpdateChecker.domain.FetchRemoteAppVersionUseCase
import com.draledex.lib.ui.mainActivity.appUpdateChecker.domain.entity.RemoteAppVersion
import com.draledex.module_features_base.observables.BaseObservable

class AppUpdateChecker(context: Context, private val mUseCase: FetchRemoteAppVersionUseCase)
    : BaseObservable<AppUpdateChecker.Listener>(), FetchRemoteAppVersionUseCase.Listener {

    interface Listener {
        fun onAppUpdateAvailable(newVersionName: String, currentVersionName: String, forceUpdate: Boolean)
    }

    companion object {
        private const val TAG = "AppUpdateChecker"
    }

    private val mCurrentAppVersionCode: Long
    private val mCurrentAppVersionName: String

    init {
        mUseCase.registerListener(this)
        mCurrentAppVersionCode = getCurrentAppVersionCode(context)
        mCurrentAppVersionName = getCurrentAppVersionName(context)
    }

    fun isAppUpdateAvailableAsync() {
        mUseCase.fetchRemoteAppVersion()
    }

    override fun onRemoteAppVersionFetched(remoteAppVersion: RemoteAppVersion) {
        // Listeners are told only when the record allows notifying and its code is strictly
        // greater, so an equal code produces no callback.
        if(remoteAppVersion.doNotify && remoteAppVersion.versionCode > mCurrentAppVersionCode) {
            // Example: installed 5 and threshold 7 make the update forced; the schema default of
            // -1 never forces it, because the installed code is at least 0.
            val forceUpdate = mCurrentAppVersionCode < remoteAppVersion.forceUpdateBelowVersionCode

            listeners.forEach {
                it.onAppUpdateAvailable(remoteAppVersion.versionName, mCurrentAppVersionName, forceUpdate)
            }
        }
    }

    override fun onRemoteAppVersionFailed(errorMessage: String) {
        Log.e(TAG, "onRemoteAppVersionFailed() - ErrorMessage: $errorMessage")
    }

    private fun getCurrentAppVersionName(context: Context): String {
        val pm = context.packageManager
        return try {
            val versionName = pm.getPackageInfo(context.packageName, 0).versionName!!
            versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "1.0.0"
        }
    }

    private fun getCurrentAppVersionCode(context: Context): Long {
        val pm = context.packageManager
        return try {
            PackageInfoCompat.getLongVersionCode(pm.getPackageInfo(context.packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // With this fallback, any remote code above 0 counts as newer.
            0L
        }
    }
}
