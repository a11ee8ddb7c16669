/*
 * Caches a rating UI config in default shared preferences as Gson JSON, together with an expiry
 * timestamp twelve hours ahead. put writes both keys, and get returns the config only while the
 * stored expiry still lies in the future, otherwise null.
 */
package com.draledex.lib.ui.mediastore.rating.datasource.cache

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.draledex.lib.ui.mediastore.rating.data.dataSource.RatingUiConfigCacheDataSource
import com.draledex.lib.ui.mediastore.rating.domain.entities.DomainRatingUiConfig
import java.util.Calendar
import java.util.TimeZone

/**
 * Implementation for [RatingUiConfigCacheDataSource]
 */

class RatingUiConfigCacheDataSourceImpl(private val mContext: Context
) : RatingUiConfigCacheDataSource {

    override fun put(domainRatingUiConfig: DomainRatingUiConfig) {
        try {
            val expirationDate = buildExpirationDateInMilli()
            val data = Gson().toJson(domainRatingUiConfig,DomainRatingUiConfig::class.java)
            // The JSON and the expiry go through two separate editors and asynchronous apply
            // calls, so each key is written on its own.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("remote_config_rating", data).apply()
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putLong("remote_config_rating_expiration", expirationDate).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun get(): DomainRatingUiConfig? {
        val data = PreferenceManager.getDefaultSharedPreferences(mContext).getString("remote_config_rating", "") ?: return null
        val expirationDate: Long = PreferenceManager.getDefaultSharedPreferences(mContext).getLong("remote_config_rating_expiration", -1)
        // The -1 default means no expiry key exists, so nothing counts as cached.
        if (expirationDate == -1L) {
            return null
        }
        if (isDataExpired(expirationDate)) {
            return null
        }

        return Gson().fromJson(data,DomainRatingUiConfig::class.java)

    }

    /**
     * Define if data is expired or not
     * @return true if the expiration date of the data has been passed or false
     */
    private fun isDataExpired(expirationDateInMilli: Long): Boolean {
        val nowMillis = getCurrentDateInMilli()
        // Expiry is inclusive: with expiry at t + 43,200,000 ms, a read at exactly that instant
        // already returns null.
        return nowMillis >= expirationDateInMilli
    }

    /**
     * Return current date converted in milli second
     */
    private fun getCurrentDateInMilli(): Long {
        // timeInMillis is epoch-based, so the UTC zone does not change this value; the zone only
        // fixes the calendar fields that add works on.
        val calender: Calendar = Calendar.getInstance(TimeZone.getTimeZone(TIME_ZONE))
        return calender.timeInMillis
    }

    /**
     * Return (current date + 12 hours) converted in milli second
     */
    private fun buildExpirationDateInMilli(): Long {
        val calender: Calendar = Calendar.getInstance(TimeZone.getTimeZone(TIME_ZONE))
        calender.add(Calendar.HOUR_OF_DAY, CACHE_VALIDITY_IN_HOUR)
        return calender.timeInMillis
    }

    companion object {
        const val TIME_ZONE = "UTC"
        const val CACHE_VALIDITY_IN_HOUR = 12
    }
}
