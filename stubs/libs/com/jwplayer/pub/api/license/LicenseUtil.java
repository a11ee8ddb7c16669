/*
 * Stand-in for the JW Player SDK's LicenseUtil (com.jwplayer.pub.api.license), a library no
 * registry serves. It keeps the licence key the app sets, and the player checks it when it is set
 * up. The licence check stays in force: this stand-in has no licence server and no way to verify
 * a key, so it accepts none, and a player set up without an accepted key reports the licence
 * error and plays nothing.
 */
package com.jwplayer.pub.api.license;

import android.content.Context;

public class LicenseUtil {

    private static final String PREFS = "jwplayer_license";
    private static final String KEY = "license_key";

    public void setLicenseKey(Context context, String licenseKey) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, licenseKey).apply();
    }

    public String getLicenseKey(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
    }

    /** The reason the key is refused, or null for an accepted key (none is accepted here). */
    public static String checkLicenseKey(String licenseKey) {
        if (licenseKey == null || licenseKey.isEmpty()) {
            return "Invalid license key: no license key was set";
        }
        return "Invalid license key: this player cannot verify license keys";
    }
}
