/*
 * Always answers SUCCESS, ignoring the context, unlike the real availability check.
 */
package com.brineto.host;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for Google Play services on the host device, as on a phone that has them installed and up
 * to date. Robolectric's device has no package com.google.android.gms, so GoogleApiAvailability
 * would answer SERVICE_MISSING; this shadow answers SUCCESS. Registered in robolectric.properties.
 */
@Implements(className = "com.google.android.gms.common.GoogleApiAvailability", isInAndroidSdk = false)
public class ShadowGoogleApiAvailability {

  @Implementation
  protected int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }
}
