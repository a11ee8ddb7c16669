/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase.remoteconfig), a
 * library no registry serves: an offline client of the default FirebaseApp. It has no Remote
 * Config backend to fetch from, so every fetch fails through its Task (with a FirebaseException),
 * activate has nothing fetched to activate (false), and getString gives the default value of a key
 * with no config, the empty string.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();

    private FirebaseRemoteConfigSettings mSettings = new FirebaseRemoteConfigSettings.Builder().build();

    /** The client of the default FirebaseApp, which must be initialized. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        String app = FirebaseApp.getInstance().getName();
        FirebaseRemoteConfig instance = INSTANCES.get(app);
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
            INSTANCES.put(app, instance);
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        mSettings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new FirebaseException(
                "Fetch failed: this offline Remote Config client has no backend to fetch from"));
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch(mSettings.getMinimumFetchIntervalInSeconds()).onSuccessTask(unused -> activate());
    }

    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }
}
