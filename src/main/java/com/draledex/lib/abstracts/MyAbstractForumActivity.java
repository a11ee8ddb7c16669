/*
 * Base activity for forum screens. On each resume it sends the screen name to analytics and, if a
 * user is signed in, starts and binds a tracker service; onPause unbinds it. On Android 8.0 and
 * later the start only happens after checking that the app process is in the foreground. Every
 * user interaction is also passed to a shared connection reporter.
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

public abstract class MyAbstractForumActivity extends MyAbstractOrientationActivity {

    private static final String TAG = "MyAbstractForumActivity";
    public boolean mIsWarnedAboutConnectivityDialog = false;


    protected UserLMS mUserLMS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mUserLMS = UserLMS.getInstance(getApplicationContext());

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Send screen name to analytics
        sendInfoAnalytics(getPageNameForAnalytics());

        // No service is started for a signed-out user, which leaves the later unbind with nothing
        // to release.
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
        // unbindService throws IllegalArgumentException when the connection was never bound here,
        // so the failure is swallowed.
        try {
            unbindService(mServiceConnectionTracker);
        } catch (Exception ignored) {
        }

        super.onPause();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        ReportConnection.Companion.getInstance().onUserInteraction();
    }

    protected abstract String getPageNameForAnalytics();

    /**********************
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
            // From API 26, starting a service from the background throws, which is why this
            // foreground check comes first.
            List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
            if (list == null) {
                Log.e(TAG, "Failed to start Tracker service. Cause: getRunningAppProcesses() returned a null list");
            } else if (list.isEmpty()) {
                Log.e(TAG, "Failed to start Tracker service. Cause: getRunningAppProcesses() returned empty list");
            } else {
                ActivityManager.RunningAppProcessInfo myApp = list.get(0);
                // Only the first process in the list is checked. 100 is IMPORTANCE_FOREGROUND, and
                // lower numbers rank higher.
                if (myApp != null && myApp.importance <= 100) {
                    try {
                        // Errors from starting or binding are logged rather than thrown out of
                        // onResume.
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
        // The service is started so it runs independently, then bound with the same connection
        // object that onPause unbinds.
        this.startService(intent);
        this.bindService(intent, mServiceConnectionTracker, Context.BIND_AUTO_CREATE);
    }

    private void sendInfoAnalytics(String screenName) {
        // Screens that return a null or empty page name are not reported.
        if (screenName != null && !screenName.isEmpty()) {
            AnalyticsHelper.Companion.getInstance().sendScreenEvent(screenName);
        }
    }

}
