/*
 * Handles a broadcast by reading the unsynced duration from the ReportConnection singleton and,
 * only when it exceeds 1000 and the app's own process is not in the foreground, asks
 * MyNotificationManager to send the synchronize-your-time notification. Foreground state is found
 * by looking up this package's process in ActivityManager's running process list. With a null
 * context, nothing happens after the first log line. The companion constants give a request code
 * and an action string for other code to use.
 */
package com.draledex.lib.notifications

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.draledex.lib.utils.reportConnection.ReportConnection

class NotificationAlarmReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        val reportConnection = ReportConnection.getInstance()
        Log.d("NotificationAlarm","onReceive called, checking if there is time to send getNotSyncedDuration() = ${reportConnection.getNotSyncedDuration()}")

        if(context != null) {
            val isAppInForeground = isAppInForeground(context)
            // The check is strictly greater than 1000: 1500 passes and 1000 does not.
            val isSyncedDurationAboveZero = reportConnection.getNotSyncedDuration() > 1000
            val shouldSendNotification = if(isSyncedDurationAboveZero && !isAppInForeground) true else false

            Log.d("NotificationAlarm","check if app is not in foreground = ${!isAppInForeground}")

            if(shouldSendNotification) {
                val notificationManager = MyNotificationManager.getInstance(context)
                notificationManager.sendSynchronizeYourTimeNotification()
            } else {
                // A duration of exactly 1000 is not sent, and this check does not log it either.
                if(reportConnection.getNotSyncedDuration() < 1000) Log.d("NotificationAlarm","Notification not send because notSyncedDuration is less than 1 second")
                if(isAppInForeground) Log.d("NotificationAlarm","Notification not send because app is open")
            }
        }
    }

    /**
     * Returns true only when a process named after the app's package exists and its importance is
     * IMPORTANCE_FOREGROUND. A null process list or no matching process gives false.
     */
    private fun isAppInForeground(context: Context): Boolean {
        val ct = context.applicationContext
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val runningProcessesList = activityManager.runningAppProcesses

        if (runningProcessesList != null) {

            val topAppProcess = runningProcessesList.firstOrNull { it.processName == ct.packageName }
            ActivityManager.getMyMemoryState(topAppProcess)

            return topAppProcess != null && topAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }

        return false
    }

    companion object {
        const val requestCode = 50671
        const val action = "SEND_NOTIFICATION_FOR_NOT_SYNCED_DURATION"
    }
}
