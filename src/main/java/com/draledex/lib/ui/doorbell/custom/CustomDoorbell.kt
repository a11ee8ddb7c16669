package com.draledex.lib.ui.doorbell.custom

import android.app.Activity
import io.doorbell.android.Doorbell

/**
 * The app's Doorbell feedback dialog for the school's Doorbell application [id] and [apiKey];
 * DoorbellOpener sets its texts, user details and log attachments.
 */
class CustomDoorbell(activity: Activity, id: Int, apiKey: String) : Doorbell(activity, id, apiKey)
