/*
 * Reacts to a new Firebase token by posting a runnable to the main looper that starts
 * GetGcmTokenTask, which fetches the token itself and syncs it. The token passed to onNewToken is
 * not used.
 */
package com.draledex.lib.notifications;

import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    private Handler mainHandler;

    public MyFirebaseInstanceIDService() {
    }

    Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            new GetGcmTokenTask(getApplicationContext()).execute();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Built in onCreate, which Android runs before delivering onNewToken, so mainHandler is
        // set by then.
        mainHandler = new Handler(getMainLooper());
    }

    @Override
    public void onNewToken(String token) {

        mainHandler.post(myRunnable);

    }
}
