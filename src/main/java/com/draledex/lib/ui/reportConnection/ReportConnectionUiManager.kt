/*
 * Gives listeners a formatted snapshot of session timing once a second, and runs a two-part sync
 * with the server. start() posts a Runnable on the main-thread Handler, and the Runnable posts
 * itself again each time it runs. Each run reads the current app-session time, the not-synced
 * duration and the last sync date, formats them into a CurrentReportConnection and passes it to
 * every listener on the UI thread. stop() and release() both remove the pending task, which ends
 * the loop until start() is called again. syncReportConnection runs the app-session sync and the
 * course-session sync, and the two callbacks share two result variables.
 */
package com.draledex.lib.ui.reportConnection

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.draledex.lib.utils.reportConnection.ReportConnection
import com.draledex.lib.utils.reportConnection.ReportConnectionPreferences
import com.draledex.module_features_base.observables.BaseObservable
import com.draledex.module_features_base.utils.TimeDurationUtil
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import java.text.SimpleDateFormat
import java.util.Date

class ReportConnectionUiManager:
        BaseObservable<ReportConnectionUiManager.ReportConnectionUiManagerListener>() {
    /**
     * The Handler is bound to the main Looper, so every run of updateTextTask happens on the main
     * thread.
     */
    private var mainHandler = Handler(Looper.getMainLooper())

    private val updateTextTask = object : Runnable {
        override fun run() {
            updateReportConnection()
            // Posting itself again after each update keeps the refresh going at one-second
            // intervals until the callbacks are removed.
            mainHandler.postDelayed(this, ONE_SECOND_IN_MILLI)
        }
    }

    fun start() {
        // Removing any pending run before posting means that repeated start() calls never leave
        // two loops running at once.
        mainHandler.removeCallbacks(updateTextTask)
        mainHandler.post(updateTextTask)
    }

    fun stop() {
        mainHandler.removeCallbacks(updateTextTask)
    }

    fun syncReportConnection(activity: Activity){
        // A null result means that sync has not answered yet, and each callback reports only once
        // it sees the other result set. Success requires that neither result is FAILED.
        var appSessionSyncResult: ReportConnection.SyncSessionsResponse? = null
        var courseSessionSyncResult: ReportConnection.SyncSessionsResponse? = null
        // Close an app session of at least 30 seconds so its time is part of the sync
        if(ReportConnection.getInstance().getCurrentAppSessionTime()>= 30000L){
            ReportConnection.getInstance().stopAppSessionIfRunning()
        }
        // Listeners are notified once both the app and the course syncs have answered
        ReportConnection.getInstance().synchronizeAppSessionWithServer{
            // The app session is restarted as soon as its sync answers, whatever the result.
            ReportConnection.getInstance().startAppSessionIfNotRunning(activity)
            for (listener in listeners) {
                ThreadsHelper.runOnUiThread {
                    // This result is stored inside a UI-thread block, so the course callback's
                    // null check sees it only after that block has run.
                    appSessionSyncResult = it
                    if(courseSessionSyncResult!=null){
                        for(listener in listeners){
                            ThreadsHelper.runOnUiThread {
                                listener.onReportConnectionSyncedDone(
                                        appSessionSyncResult != ReportConnection.SyncSessionsResponse.FAILED
                                                && courseSessionSyncResult != ReportConnection.SyncSessionsResponse.FAILED
                                )
                            }
                        }
                    }
                }
            }
        }
        ReportConnection.getInstance().synchronizeCourseSessionsWithServer{
            // This result is stored directly on the thread that calls the callback, not inside a
            // UI-thread block.
            courseSessionSyncResult = it
            if(appSessionSyncResult!=null){
                for(listener in listeners){
                    ThreadsHelper.runOnUiThread {
                        listener.onReportConnectionSyncedDone(
                                appSessionSyncResult != ReportConnection.SyncSessionsResponse.FAILED
                                        && courseSessionSyncResult != ReportConnection.SyncSessionsResponse.FAILED
                        )
                    }
                }
            }
        }
    }

    fun release() {
        mainHandler.removeCallbacks(updateTextTask)
    }

    private fun updateReportConnection(){
        val currentAppSessionTime = ReportConnection.getInstance().getCurrentAppSessionTime()
        val currentNotSyncedSessionTime = ReportConnection.getInstance().getNotSyncedDuration()
        val lastSyncTime = ReportConnectionPreferences.getLastSyncDate()
        // The snapshot is built once and the same instance is passed to every listener.
        val reportConnection =
                CurrentReportConnection(
                        formatDuration(currentAppSessionTime),
                        formatDuration(currentNotSyncedSessionTime),
                        formatDateTime(lastSyncTime)
                )
        for (listener in listeners) {
            ThreadsHelper.runOnUiThread {
                listener.onReportConnectionUpdated(reportConnection)
            }
        }
    }

    private fun formatDuration(duration: Long): String {
        return TimeDurationUtil().formatHoursMinutesSeconds(duration)
    }

    private fun formatDateTime(dateTimeInMilli: Long): String {
        // A negative timestamp is treated as never synced. For example, -1 yields the fixed label
        // "Aucune" instead of a formatted date.
        if(dateTimeInMilli<0) return "Aucune"
        // This uses the default locale's date-time format, so the text changes with the device
        // settings.
        return SimpleDateFormat.getDateTimeInstance().format(Date(dateTimeInMilli))
    }

    /**
     * onReportConnectionUpdated fires about once a second while the loop runs.
     * onReportConnectionSyncedDone fires after both syncs have answered.
     */
    interface ReportConnectionUiManagerListener {
        fun onReportConnectionUpdated(currentReportConnection: CurrentReportConnection)
        fun onReportConnectionSyncedDone(success: Boolean)
    }

    private companion object {
        @Deprecated("")
        const val ONE_SECOND_IN_MILLI: Long = 1000
    }
}
