/*
 * Keeps the version record as JSON in the default shared preferences under one fixed key, using
 * Moshi with the Kotlin reflection adapter in both directions. put overwrites the previous entry,
 * and apply writes it asynchronously. A serialisation error is printed and dropped, which leaves
 * the old value in place. get returns null when the key is absent.
 */
package com.draledex.lib.ui.mainActivity.appUpdateChecker.datasource.cache

import android.content.Context
import android.preference.PreferenceManager

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.draledex.lib.ui.mainActivity.appUpdateChecker.data.cache.FetchRemoteAppsVersionCacheDataSource
import com.draledex.lib.ui.mainActivity.appUpdateChecker.datasource.entity.RemoteAppVersionSchema

class FetchRemoteAppsVersionCacheDataSourceImpl(private val mContext: Context) : FetchRemoteAppsVersionCacheDataSource {

    override fun put(remoteAppVersionSchema: RemoteAppVersionSchema) {
        try {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val jsonAdapter = moshi.adapter(RemoteAppVersionSchema::class.java)
            val json = jsonAdapter.toJson(remoteAppVersionSchema)

            // The key must match the one read in get, or the cache always appears empty.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putString("remote_config_app_version_schema_v3", json).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun get(): RemoteAppVersionSchema? {
        val json = PreferenceManager.getDefaultSharedPreferences(mContext).getString("remote_config_app_version_schema_v3", null)
        if(json != null) {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val jsonAdapter = moshi.adapter(RemoteAppVersionSchema::class.java)
            // A parse error from fromJson reaches the caller, because only put catches exceptions.
            return jsonAdapter.fromJson(json)!!
        }
        return null
    }
}
