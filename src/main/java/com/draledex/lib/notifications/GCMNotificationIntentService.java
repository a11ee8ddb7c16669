/*
 * An IntentService whose handler ignores every intent. The no-argument constructor is the one
 * Android uses to create the service.
 */
package com.draledex.lib.notifications;

import android.app.IntentService;
import android.content.Intent;

public class GCMNotificationIntentService extends IntentService {

    public GCMNotificationIntentService(String name) {
        super(name);
    }

    public GCMNotificationIntentService() {
        super("GCMNotificationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
