/*
 * Each session uses two clocks: elapsed realtime measures its length, unaffected by wall-clock
 * changes, and wall-clock time stamps its start date. startSession and endSession share those two
 * fields, with -1 meaning idle. endSession hands finished sessions to the static saveSession,
 * which reads, updates and rewrites both preference strings.
 */
package com.draledex.lib.services.stats;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import android.preference.PreferenceManager;

import com.draledex.lib.utils.SharedPreferenceKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts the time the app is used. Screens start and bind it while they are resumed and unbind
 * when paused: a session runs while at least one screen is bound. Each ended session is added to
 * the global sum ({@link SharedPreferenceKeys#TRACKER_GLOBAL_SUM}) and to the pending sessions
 * ({@link SharedPreferenceKeys#TRACKER_SHARED_PREFERENCE_GLOBAL_JSON_CONTAINER}). Started with
 * the extra "isDisconnecting", it ends the running session and stops.
 */
public class TrackerService extends Service {

    public static final String EXTRA_IS_DISCONNECTING = "isDisconnecting";
    /**
     * Field names inside the stored JSON objects: both the sum and each session use KEY_DURATION,
     * in seconds.
     */
    static final String KEY_DURATION = "duree";
    static final String KEY_DATE = "date_create";

    private static final String TAG = "TrackerService";
    /**
     * Formatted in the device's default time zone, with no zone marker in the text.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    private final IBinder mBinder = new TrackerBinder();
    /** Start of the running session on the elapsed-time clock, -1 when none runs. */
    private long mSessionStartElapsed = -1L;
    private long mSessionStartTime = -1L;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra(EXTRA_IS_DISCONNECTING, false)) {
            endSession();
            stopSelf();
        }
        // The system will not recreate the service after killing it, and a session cut short by
        // process death is not saved.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system calls onBind once for the first client of an intent and reuses the binder for
        // the rest, so a session starts with the first bound screen.
        startSession();
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        startSession();
    }

    /**
     * The last screen left: the session ends here. Returning true lets the next bind start a new
     * one through onRebind.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        endSession();
        return true;
    }

    @Override
    public void onDestroy() {
        // Ends a still-running session; when onUnbind already did so, endSession returns early and
        // nothing is counted twice.
        endSession();
        super.onDestroy();
    }

    private void startSession() {
        // An already running session is kept, so its earliest start stands.
        if (mSessionStartElapsed < 0) {
            mSessionStartElapsed = SystemClock.elapsedRealtime();
            mSessionStartTime = System.currentTimeMillis();
        }
    }

    private void endSession() {
        if (mSessionStartElapsed < 0) {
            return;
        }
        // Truncated to whole seconds: 1999 ms counts as 1 s, and anything under 1000 ms gives 0
        // and is not saved.
        long durationSeconds = (SystemClock.elapsedRealtime() - mSessionStartElapsed) / 1000L;
        long startTime = mSessionStartTime;
        // Cleared before saving, so a later endSession call returns at the guard.
        mSessionStartElapsed = -1L;
        mSessionStartTime = -1L;
        if (durationSeconds > 0) {
            saveSession(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()),
                    startTime, durationSeconds);
        }
    }

    /**
     * Adds the session to the global sum and to the pending sessions.
     */
    static void saveSession(SharedPreferences preferences, long startTime, long durationSeconds) {
        try {
            String sumString = preferences.getString(SharedPreferenceKeys.TRACKER_GLOBAL_SUM, "");
            // An empty or missing value starts a fresh object; e.g. a stored duree of 120 plus a
            // 30 s session becomes 150.
            JSONObject sum = sumString.isEmpty() ? new JSONObject() : new JSONObject(sumString);
            sum.put(KEY_DURATION, sum.optLong(KEY_DURATION, 0L) + durationSeconds);

            String sessionsString = preferences.getString(
                    SharedPreferenceKeys.TRACKER_SHARED_PREFERENCE_GLOBAL_JSON_CONTAINER, "");
            JSONArray sessions = sessionsString.isEmpty() ? new JSONArray() : new JSONArray(sessionsString);
            JSONObject session = new JSONObject();
            session.put(KEY_DATE, new SimpleDateFormat(DATE_PATTERN, Locale.US).format(new Date(startTime)));
            session.put(KEY_DURATION, durationSeconds);
            sessions.put(session);

            // Both strings go into one edit, which apply() writes asynchronously.
            preferences.edit()
                    .putString(SharedPreferenceKeys.TRACKER_GLOBAL_SUM, sum.toString())
                    .putString(SharedPreferenceKeys.TRACKER_SHARED_PREFERENCE_GLOBAL_JSON_CONTAINER,
                            sessions.toString())
                    .apply();
        } catch (JSONException e) {
            // If either stored string is not valid JSON, nothing is written and this session is
            // lost.
            Log.e(TAG, "saveSession(): stored tracking data unreadable", e);
        }
    }

    public class TrackerBinder extends Binder {
        public TrackerService getService() {
            return TrackerService.this;
        }
    }
}
