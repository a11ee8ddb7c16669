/*
 * Measures how long the app and an opened course are in use, caches each finished session and
 * uploads the cache to the server. Starting a session records a start Date and arms a main-thread
 * idle timer that every user interaction pushes back. If DISCONNECT_TIMEOUT passes with no
 * interaction, both sessions are stopped and a dialog that can't be dismissed offers to restart
 * them. Stopping builds a session schema and stores it through ReportConnectionPreferences. The
 * synchronize methods read that cache, wrap it with the device id, serialize it with Moshi, send
 * it through ReportConnectionPresenterImpl and clear the cache only on success.
 */
package com.draledex.lib.utils.reportConnection

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import com.squareup.moshi.Moshi
import com.draledex.R
import com.draledex.lib.MyApplication
import com.draledex.lib.data.profile.DeviceInfos
import com.draledex.lib.utils.UtilDate
import com.draledex.lib.utils.reportConnection.schemas.AppSessionSchema
import com.draledex.lib.utils.reportConnection.schemas.CourseMetadata
import com.draledex.lib.utils.reportConnection.schemas.CourseSessionSchema
import com.draledex.lib.utils.reportConnection.schemas.GlobalAppSessionSchema
import com.draledex.lib.utils.reportConnection.schemas.GlobalCourseSessionSchema
import com.draledex.module_features_base.utils.Callback
import java.util.Date

class ReportConnection {

    /**
     * Start times of the running sessions; each is set to -1 on stop, which the elapsed-time
     * getters turn into 0.
     */
    private lateinit var currentAppSessionStartTime: Date
    private lateinit var currentCourseSessionStartTime: Date

    /**
     * These flags make the start and stop calls idempotent, so a repeated start keeps the first
     * start time.
     */
    private var appSessionIsCurrentlyRunning: Boolean = false
    private var courseSessionIsCurrentlyRunning: Boolean = false

    /**
     * Metadata of the running course, or null when none runs; stopCourseSessionIfRunning caches
     * nothing without it.
     */
    private var currentCourseMetadata: CourseMetadata? = null

    /**
     * Bound to the main looper, so the idle runnable and its dialog run on the UI thread.
     */
    private val mInactivityHandler = Handler(Looper.getMainLooper())
    /**
     * Null until setInactivityCallback runs while a session is active; until then
     * resetInactivityHandler posts nothing.
     */
    private var mInactivityCallbackIdle: Runnable? = null

    companion object {
        const val ONE_SECOND_IN_MILLIS: Long = 1000
        const val ONE_MINUTE_IN_MILLIS: Long = ONE_SECOND_IN_MILLIS * 60
        /**
         * 30 000 ms; app sessions shorter than this are not cached.
         */
        const val MINIMUN_APP_SESSION_TIME: Long = ONE_SECOND_IN_MILLIS * 30
        /**
         * 60 000 × 60 × 1.5 = 5 400 000 ms, i.e. 90 minutes without interaction.
         */
        const val DISCONNECT_TIMEOUT: Long = (ONE_MINUTE_IN_MILLIS * 60 * 1.5).toLong()

        /**
         * getInstance returns one shared instance, built when the holder's companion is first
         * accessed.
         */
        fun getInstance(): ReportConnection = ReportConnectionHelper.INSTANCE

        class ReportConnectionHelper {
            companion object {
                val INSTANCE = ReportConnection()
            }
        }
    }

    /**
     * Outcome passed to the synchronize callbacks; NOT_SYNCED_BECAUSE_EMPTY means no request was
     * sent.
     */
    enum class SyncSessionsResponse {
        SUCCESS,
        NOT_SYNCED_BECAUSE_EMPTY,
        FAILED
    }

    /**
     * The idle runnable captures the activity so the dialog can be shown on it later.
     */
    fun startAppSessionIfNotRunning(activity: Activity?) {
        if (!appSessionIsCurrentlyRunning) {
            currentAppSessionStartTime = Date()
            appSessionIsCurrentlyRunning = true
            if (activity != null) {
                setInactivityCallback(activity)
            }
            resetInactivityHandler()
        }
    }

    fun startCourseSessionIfNotRunning(activity: Activity?, courseMetadata: CourseMetadata) {
        if (!courseSessionIsCurrentlyRunning) {
            currentCourseSessionStartTime = Date()
            courseSessionIsCurrentlyRunning = true
            this.currentCourseMetadata = courseMetadata
            if (activity != null) {
                setInactivityCallback(activity)
            }
            resetInactivityHandler()
        }
    }

    /**
     * Call on every user interaction; it moves the idle deadline to 90 minutes from now.
     */
    fun onUserInteraction() {
        resetInactivityHandler()
    }

    /**
     * Elapsed milliseconds, e.g. start 1 000 000 and now 1 045 000 give 45 000; it returns 0 if
     * the app session never started or was stopped.
     */
    fun getCurrentAppSessionTime(): Long {
        return if (::currentAppSessionStartTime.isInitialized && currentAppSessionStartTime.time >= 0) {
            val currentTime = System.currentTimeMillis()
            currentTime - currentAppSessionStartTime.time
        } else {
            0
        }
    }

    /**
     * Same computation for the course session; the -1 set on stop yields 0.
     */
    fun getCurrentCourseSessionTime(): Long {
        return if (currentCourseSessionStartTime.time >= 0) {
            val currentTime = System.currentTimeMillis()
            currentTime - currentCourseSessionStartTime.time
        } else {
            0
        }
    }

    /**
     * Elapsed time runs up to now, so a session stopped by the idle timer includes the idle
     * period.
     */
    fun stopAppSessionIfRunning() {
        if (appSessionIsCurrentlyRunning) {
            val appSessionTime = getCurrentAppSessionTime()
            val endTime = System.currentTimeMillis()
            val endTimeIsoForApi = UtilDate.getIsoForApiFromTimeStamp(endTime.toString(), MyApplication.getAppContext())
            val timeZone = ReportConnectionPreferences.getCurrentTimeZone()

            val appSession = AppSessionSchema(
                appSessionTime,
                endTimeIsoForApi,
                timeZone
            )

            // A 29 999 ms session is dropped; 30 000 ms is kept.
            if (appSession.time >= MINIMUN_APP_SESSION_TIME) {
                ReportConnectionPreferences.storeAppSessionToCache(appSession)
            }

            appSessionIsCurrentlyRunning = false
            // Resetting to -1 makes getNotSyncedDuration stop adding this session's time.
            currentAppSessionStartTime.time = -1
        }
    }

    /**
     * The course record stores its start instant, not its end, and has no minimum length; the
     * platform family is always 0.
     */
    fun stopCourseSessionIfRunning() {
        if (courseSessionIsCurrentlyRunning && currentCourseMetadata != null) {
            // Formatted before the start time is reset to -1 further down.
            val courseStartTimeIsoForApi =
                UtilDate.getIsoForApiFromTimeStamp(currentCourseSessionStartTime.time.toString(), MyApplication.getAppContext())
            val courseSessionTime = getCurrentCourseSessionTime()
            val coursePlatformFamily = 0

            currentCourseMetadata?.let {
                val courseSession = CourseSessionSchema(
                    courseSessionTime,
                    it.resourceId,
                    it.resObjectId,
                    it.resVersionId,
                    it.eventId,
                    courseStartTimeIsoForApi!!,
                    coursePlatformFamily
                )
                ReportConnectionPreferences.storeCourseSessionToCache(courseSession)
            }

            courseSessionIsCurrentlyRunning = false
            currentCourseMetadata = null
            currentCourseSessionStartTime.time = -1
        }
    }

    /**
     * Cached, not-yet-uploaded durations plus the running app session's elapsed time (0 if none
     * runs).
     */
    fun getNotSyncedDuration(): Long {
        val notSyncedDuration = ReportConnectionPreferences.getNotSyncedDurationFromCachedSessions()
        return notSyncedDuration + getCurrentAppSessionTime()
    }

    /**
     * Failed sends leave the cache untouched, so the same sessions go again on the next call.
     */
    fun synchronizeAppSessionWithServer(callback: Callback<SyncSessionsResponse?>?) {
        val appSessions =
            ReportConnectionPreferences.getAppSessions()
        if (appSessions.isEmpty()) {
            callback?.onComplete(SyncSessionsResponse.NOT_SYNCED_BECAUSE_EMPTY)
            return
        }
        // The payload pairs the device's unique id with the whole list of cached app sessions.
        val deviceUUID = DeviceInfos.getUniqueID(MyApplication.getAppContext())
        val globalAppSessionSchema = GlobalAppSessionSchema(deviceUUID, appSessions)
        val moshi = Moshi.Builder().build()
        val jsonAppSessions = moshi.adapter(GlobalAppSessionSchema::class.java).toJson(globalAppSessionSchema)
        ReportConnectionPresenterImpl(MyApplication.getAppContext()).sendAppSession({ success ->
            if (success) {
                // The cache is cleared and the last sync date is set only after the server
                // confirms success.
                ReportConnectionPreferences.removeAppSessionsFromCache()
                ReportConnectionPreferences.setLastSyncDateToNow()
            }
            callback?.onComplete(if (success) SyncSessionsResponse.SUCCESS else SyncSessionsResponse.FAILED)
        }, jsonAppSessions)
    }

    /**
     * Mirrors the app-session sync, using the course-session cache and payload.
     */
    fun synchronizeCourseSessionsWithServer(callback: Callback<SyncSessionsResponse?>?) {
        val courseSessions =
            ReportConnectionPreferences.getCourseSessions()
        if (courseSessions.isEmpty()) {
            callback?.onComplete(SyncSessionsResponse.NOT_SYNCED_BECAUSE_EMPTY)
            return
        }
        val deviceUUID = DeviceInfos.getUniqueID(MyApplication.getAppContext())
        val globalCourseSessionSchema = GlobalCourseSessionSchema(deviceUUID, courseSessions)
        val moshi = Moshi.Builder().build()
        val jsonCourseSessions = moshi.adapter(GlobalCourseSessionSchema::class.java).toJson(globalCourseSessionSchema)
        ReportConnectionPresenterImpl(MyApplication.getAppContext()).sendCourseSession({ success ->
            if (success) {
                ReportConnectionPreferences.removeCourseSessionsFromCache()
                ReportConnectionPreferences.setLastSyncDateToNow()
            }
            callback?.onComplete(if (success) SyncSessionsResponse.SUCCESS else SyncSessionsResponse.FAILED)
        }, jsonCourseSessions)
    }

    /**
     * --------------------------------
     * Auto disconnect handler
     * --------------------------------
     */
    private fun resetInactivityHandler() {
        // Removing any pending post before reposting keeps at most one timer queued, so the
        // deadline always counts from the latest call.
        val localRunnable = mInactivityCallbackIdle
        if (localRunnable != null) {
            unregisterInactivityHandler()
            mInactivityHandler.postDelayed(localRunnable, DISCONNECT_TIMEOUT)
        }
    }

    private fun unregisterInactivityHandler() {
        val localInactivityCallbackIdle = mInactivityCallbackIdle
        if (localInactivityCallbackIdle != null) mInactivityHandler.removeCallbacks(
            localInactivityCallbackIdle
        )
    }

    /**
     * Does nothing unless a session runs. It replaces the idle runnable, which is why each start
     * calls it before resetInactivityHandler.
     */
    fun setInactivityCallback(activity: Activity?) {
        if (appSessionIsCurrentlyRunning || courseSessionIsCurrentlyRunning) {
            unregisterInactivityHandler()
            mInactivityCallbackIdle = Runnable {
                // A finishing or destroyed activity gets no dialog, and the sessions are left
                // running.
                if (activity != null && !(activity.isFinishing || activity.isDestroyed)) {
                    // get course metadata before stopCourseSessionIfRunning() as it will set it to null
                    val backupCurrentCourseMetadata = if (courseSessionIsCurrentlyRunning) {
                        currentCourseMetadata
                    } else {
                        null
                    }
                    // Both sessions are stopped and cached before the dialog appears, so the time
                    // the dialog is open is not counted.
                    stopAppSessionIfRunning()
                    stopCourseSessionIfRunning()
                    val dialog = Dialog(activity, R.style.DialogTheme)
                    dialog.setContentView(R.layout.inactivity_detected_dialog)
                    // Neither back nor an outside touch closes the dialog; only the button does.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    val disconnectButton: Button = dialog.findViewById<Button>(R.id.cancel_disconnect)
                    // Restarting gives fresh start times, and each start replaces the idle
                    // runnable with one bound to this activity.
                    disconnectButton.setOnClickListener { v: View? ->
                        startAppSessionIfNotRunning(activity)
                        if (backupCurrentCourseMetadata != null) {
                            // Restores the course that was open when the timer fired, using the
                            // metadata saved before the stop cleared it.
                            startCourseSessionIfNotRunning(activity, backupCurrentCourseMetadata)
                        }
                        resetInactivityHandler()
                        dialog.cancel()
                    }
                    dialog.show()
                }
            }
            // Arms the timer for the new runnable right away.
            resetInactivityHandler()
        }
    }
}
