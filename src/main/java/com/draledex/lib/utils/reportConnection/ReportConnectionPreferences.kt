package com.draledex.lib.utils.reportConnection

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.draledex.lib.MyApplication
import com.draledex.lib.utils.reportConnection.schemas.AppSessionSchema
import com.draledex.lib.utils.reportConnection.schemas.CourseSessionSchema
import java.util.ArrayList

/**
 * All members live in the companion object, so callers use the class name without an instance and
 * every call reads or writes the same preference file.
 */
@Suppress("FunctionName")
class ReportConnectionPreferences {
    companion object {
        // Timer preferences
        const val CONNECTION_PREFERENCES_NAME = "timer_preferences"
        const val APP_SESSIONS_PARAMETERS_PREFERENCES_NAME = "app_sessions"
        const val COURSE_SESSIONS_PARAMETERS_PREFERENCES_NAME = "course_sessions"
        const val LAST_SYNC_DATE_PARAMETERS_PREFERENCES_NAME = "last_sync_date"
        const val CURRENT_TIMEZONE_ID_PARAMETERS_PREFERENCES_NAME = "timezone_id"


        // -------------------------------------------------------------------------------------
        // ------------------------------------ GETTER & SETTER  -------------------------------
        // -------------------------------------------------------------------------------------

        /**
         * Get the shared preferences holding the cached connection report data.
         */
        fun getTimerPreferences(): SharedPreferences =
            MyApplication.appContext.getSharedPreferences(
                CONNECTION_PREFERENCES_NAME,
                Context.MODE_PRIVATE
            )

        /**
         * Get an editor on the shared preferences holding the cached connection report data.
         */
        fun getTimerPreferencesEditor(): SharedPreferences.Editor =
            getTimerPreferences().edit()

        /**
         * Store each AppSessionSchema to the cache.
         *
         * @param appSession : The appSession to be inserted.
         */
        fun storeAppSessionToCache(appSession: AppSessionSchema) {
            Log.d("NewReportConnection", "storeAppSessionToCache")
            // This is a read-modify-write of the whole list; two calls running at once can both
            // read the old list, and the later write drops the other session.
            val listSession: ArrayList<AppSessionSchema> = getAppSessions()
            listSession.add(appSession)
            // The adapter is built for a MutableList of AppSessionSchema, so the JSON is a plain
            // array and getAppSessions must use the same element type to read it back.
            val parameterizedType = Types.newParameterizedType(
                MutableList::class.java,
                AppSessionSchema::class.java
            )
            val jsonAdapter: JsonAdapter<ArrayList<AppSessionSchema>> = Moshi.Builder().build()
                .adapter(parameterizedType)
            val sessionJson = jsonAdapter.toJson(listSession)
            // apply() writes asynchronously; a read straight after sees the new value in memory,
            // but the write to disk may not have finished.
            getTimerPreferencesEditor().putString(
                APP_SESSIONS_PARAMETERS_PREFERENCES_NAME,
                sessionJson
            ).apply()
            Log.e(
                "NewReportConnection",
                "ReportConnectionSessionsCache - insertSessionsSchemaToCache() : " +
                        "$APP_SESSIONS_PARAMETERS_PREFERENCES_NAME -> $sessionJson"
            )
        }

        /**
         * Get the strings list of [AppSessionSchema] from the cache.
         *
         * @return [ArrayList] of [AppSessionSchema] : All strings list of [AppSessionSchema] from the cache.
         */
        fun getAppSessions(): ArrayList<AppSessionSchema> {
            // A missing key and an empty string are both treated as no sessions, giving a new
            // empty list rather than null.
            return getTimerPreferences().getString(APP_SESSIONS_PARAMETERS_PREFERENCES_NAME, "").let {
                if (!it.isNullOrEmpty()) {
                    val parameterizedType = Types.newParameterizedType(
                        MutableList::class.java,
                        AppSessionSchema::class.java
                    )
                    val jsonAdapter: JsonAdapter<ArrayList<AppSessionSchema>> =
                        Moshi.Builder().build().adapter(parameterizedType)
                    // Moshi returns null for the literal JSON "null", and that null fails this
                    // cast.
                    jsonAdapter.fromJson(it) as ArrayList<AppSessionSchema>
                } else {
                    ArrayList()
                }
            }
        }

        /**
         * Get the current timezone used in the device.
         */
        fun getCurrentTimeZone(): String {
            // A missing or empty stored value both give "", so callers cannot tell an unset
            // timezone from an empty one.
            return getTimerPreferences().getString(
                CURRENT_TIMEZONE_ID_PARAMETERS_PREFERENCES_NAME, null
            ).let {
                if (it.isNullOrEmpty()) "" else it
            }
        }

        /**
         * Store each courseSessionSchema to the cache.
         *
         * @param courseSession : The courseSession to be inserted.
         */
        fun storeCourseSessionToCache(courseSession: CourseSessionSchema) {
            // As with app sessions, the whole stored array is read, one item is appended and the
            // array is written back, so the cost grows with the number of cached sessions.
            val listSession = getCourseSessions()
            listSession.add(courseSession)
            val adapterType = Types.newParameterizedType(
                MutableList::class.java,
                CourseSessionSchema::class.java
            )
            val jsonAdapter: JsonAdapter<ArrayList<CourseSessionSchema>> =
                Moshi.Builder().build().adapter(adapterType)
            val sessionJson = jsonAdapter.toJson(listSession)
            getTimerPreferencesEditor().putString(
                COURSE_SESSIONS_PARAMETERS_PREFERENCES_NAME,
                sessionJson
            ).apply()
        }

        /**
         * Get the strings list of [CourseSessionSchema] from the cache.
         *
         * @return [ArrayList] of [CourseSessionSchema] : All strings list of [CourseSessionSchema] from the cache.
         */
        fun getCourseSessions(): ArrayList<CourseSessionSchema> {
            return getTimerPreferences().getString(
                ReportConnectionPreferences.COURSE_SESSIONS_PARAMETERS_PREFERENCES_NAME,
                ""
            ).let {
                if (!it.isNullOrEmpty()) {
                    val parameterizedType = Types.newParameterizedType(
                        MutableList::class.java,
                        CourseSessionSchema::class.java
                    )
                    val jsonAdapter: JsonAdapter<ArrayList<CourseSessionSchema>> =
                        Moshi.Builder().build().adapter(parameterizedType)
                    // A stored JSON "null" makes this throw instead of returning an empty list.
                    jsonAdapter.fromJson(it)!!
                } else {
                    ArrayList()
                }
            }
        }

        /**
         * Calculate and return the not synced duration of sessions from the cache.
         *
         * @return [Long] : The time corresponding to the not synced sessions.
         */
        fun getNotSyncedDurationFromCachedSessions(): Long {
            var sum: Long = 0
            // Sums the time field of every cached app session; with sessions of 30 and 45 the
            // result is 75. With no sessions it is 0.
            ReportConnectionPreferences.getAppSessions().map { sum += it.time }
            return sum
        }

        /**
         * Returns the LAST_SYNC_DATE value.
         *
         * @return [Long] : The stored LAST_SYNC_DATE, or -1 if none is stored.
         */
        fun getLastSyncDate(): Long {
            // -1 is returned only when the key is absent, so callers can tell that no sync has
            // been recorded yet.
            return getTimerPreferences().getLong(LAST_SYNC_DATE_PARAMETERS_PREFERENCES_NAME, -1)
        }

        /**
         * Clears all four keys in a single editor, so they are removed in one apply() rather than
         * by four separate writes.
         */
        fun removeAllCachedData() {
            Log.d("NewReportConnection", "removeAllCachedData")
            getTimerPreferencesEditor().apply {
                remove(APP_SESSIONS_PARAMETERS_PREFERENCES_NAME)
                remove(COURSE_SESSIONS_PARAMETERS_PREFERENCES_NAME)
                remove(LAST_SYNC_DATE_PARAMETERS_PREFERENCES_NAME)
                remove(CURRENT_TIMEZONE_ID_PARAMETERS_PREFERENCES_NAME)
                apply()
            }
        }

        /**
         * Reset all stored AppSessions.
         */
        fun removeAppSessionsFromCache() {
            Log.d("NewReportConnection", "removeAppSessionsFromCache")
            getTimerPreferencesEditor()
                .remove(APP_SESSIONS_PARAMETERS_PREFERENCES_NAME)
                .apply()
        }

        /**
         * Reset all stored CourseSessions.
         */
        fun removeCourseSessionsFromCache() {
            Log.d("NewReportConnection", "removeCourseSessionsFromCache")
            getTimerPreferencesEditor()
                .remove(COURSE_SESSIONS_PARAMETERS_PREFERENCES_NAME)
                .apply()
        }

        /**
         * Update the stored LastSyncDate with the current system time.
         */
        fun setLastSyncDateToNow() {
            // The stored value is wall-clock milliseconds since the epoch, so it moves if the
            // device clock is changed.
            getTimerPreferencesEditor()
                .putLong(LAST_SYNC_DATE_PARAMETERS_PREFERENCES_NAME, System.currentTimeMillis())
                .apply()
        }
    }
}
