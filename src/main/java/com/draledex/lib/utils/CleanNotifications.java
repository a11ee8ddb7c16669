/*
 * IntentService with worker name "CleanUpIntent"; its empty onHandleIntent makes every received
 * intent a no-op.
 */
package com.draledex.lib.utils;

import android.app.IntentService;
import android.content.Intent;

public class CleanNotifications extends IntentService {

    public CleanNotifications() {
        super("CleanUpIntent");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
