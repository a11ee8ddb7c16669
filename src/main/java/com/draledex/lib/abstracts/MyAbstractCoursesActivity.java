/*
 * Base activity for course screens. On each resume it sends the screen name to analytics and, when
 * a user is signed in, starts and binds a tracker service; it unbinds that service on pause. On
 * Android 8.0 and later the service is started only if the app process is found to be in the
 * foreground. User interactions are forwarded to a shared connection reporter, and finish always
 * returns RESULT_OK with the resource id and title that subclasses set.
 */
package com.draledex.lib.abstracts;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.services.stats.TrackerService;
import com.draledex.lib.utils.AnalyticsHelper;
import com.draledex.lib.utils.reportConnection.ReportConnection;

import java.util.List;

public abstract class MyAbstractCoursesActivity extends MyAbstractOrientationActivity {

    private static final String TAG = "MyAbstractTimerTracker";
    public static final String ARG_RESSOURCE_ID = "ressource_id";
    public static final String COURSE_RETURN_ID_KEY = "course_close_id";
    public static final String COURSE_RETURN_TITLE_KEY = "course_close_title";

    /**
     * Subclasses fill these, and finish sends them back to the caller; each is null if never set.
     */
    protected String resourceId, resourceTitle;
    protected UserLMS mUserLMS;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // init runs before getInstance on every creation, so mUserLMS is ready when onResume reads
        // it.
        UserLMS.init(getApplicationContext());
        mUserLMS = UserLMS.getInstance(getApplicationContext());

    }

    @Override
    protected void onResume() {
        super.onResume();
        this.supportInvalidateOptionsMenu();

        // Send screen name to analytics
        sendInfoAnalytics(getPageNameForAnalytics());

        // A signed-out user gets no tracker service, so the unbind in onPause then has nothing to
        // release.
        if (mUserLMS.isConnected()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                manageServices();
            } else {
                manageServicesOnLatestAndroidOS();
            }
        }

    }

    @Override
    protected void onPause() {
        // unbindService throws IllegalArgumentException when this connection is not bound, for
        // example after a signed-out resume or a failed foreground check, so that error is
        // ignored.
        try {
            unbindService(mServiceConnectionTracker);
        } catch (Exception ignored) {
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra(COURSE_RETURN_ID_KEY, resourceId);
        data.putExtra(COURSE_RETURN_TITLE_KEY, resourceTitle);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        ReportConnection.Companion.getInstance().onUserInteraction();
    }

    protected abstract String getPageNameForAnalytics();

    /********************
     * Service management
     */

    private final ServiceConnection mServiceConnectionTracker = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Manages services for Android from version 8.0 (API 26),
     * only when the app process is in the foreground
     */
    private void manageServicesOnLatestAndroidOS() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);

        if (activityManager != null) {
            // From API 26, starting a service while the app is in the background throws, so
            // startService is guarded by a foreground check.
            List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
            if (list == null) {
                Log.e(TAG, "Failed to start Tracker service. Cause: getRunningAppProcesses() returned a null list");
            } else if (list.isEmpty()) {
                Log.e(TAG, "Failed to start Tracker service. Cause: getRunningAppProcesses() returned empty list");
            } else {
                ActivityManager.RunningAppProcessInfo myApp = list.get(0);
                // Only the first listed process is checked. Importance 100 is
                // RunningAppProcessInfo.IMPORTANCE_FOREGROUND, and lower numbers mean more
                // important.
                if (myApp != null && myApp.importance <= 100) {
                    // Any exception from starting or binding is logged here so that it cannot
                    // crash onResume.
                    try {
                        manageServices();
                    } catch (Exception error) {
                        Log.e(TAG, "Failed to start Tracker service. Error -> " + error);
                    }
                } else {
                    Log.e(TAG, "Failed to start Tracker service.");
                }
            }
        } else {
            Log.e(TAG, "Failed to start Tracker and SignalR services. Cause: activityManager is NULL");
        }
    }

    /**
     * Starts and binds the tracker service
     */
    private void manageServices() {
        Intent intent =
                new Intent(this.getApplicationContext(), TrackerService.class);
        // startService keeps the service running apart from any binding. bindService with
        // BIND_AUTO_CREATE ties the service to this activity until onPause unbinds it. Both calls
        // must use the same mServiceConnectionTracker instance, because unbindService only accepts
        // the connection that was bound.
        this.startService(intent);
        this.bindService(intent, mServiceConnectionTracker, Context.BIND_AUTO_CREATE);
    }

    private void sendInfoAnalytics(String screenName) {
        // A null or empty name from getPageNameForAnalytics sends nothing.
        if (screenName != null && !screenName.isEmpty()) {
            AnalyticsHelper.Companion.getInstance().sendScreenEvent(screenName);
        }
    }

}
