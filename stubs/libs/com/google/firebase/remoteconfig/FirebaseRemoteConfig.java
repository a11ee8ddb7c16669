/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase.remoteconfig), a
 * library no registry serves: a client of the default FirebaseApp. Its Remote Config backend is
 * the backend stand-in when the app is pointed at one (system property brineto.backend.url, its
 * firebase/remote-config address gives the keys' string values); with none, every fetch fails
 * through its Task (with a FirebaseException). activate makes the fetched values the active ones
 * (false when there were none), and getString gives a key's active value, else the empty string.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();

    private FirebaseRemoteConfigSettings mSettings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> mFetched;
    private Map<String, String> mActive = new HashMap<>();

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

    /**
     * The interval is ignored, and the request runs on the calling thread before the Task is
     * returned; Firebase throttles fetches by the interval and fetches in the background.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        String backend = System.getProperty("brineto.backend.url");
        if (backend == null) {
            return Tasks.forException(new FirebaseException(
                    "Fetch failed: this offline Remote Config client has no backend to fetch from"));
        }
        // The settings' fetch timeout is not applied to this request.
        try (InputStream in = new URL(backend + "firebase/remote-config").openStream()) {
            JSONObject values = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            mFetched = new HashMap<>();
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                mFetched.put(key, values.getString(key));
            }
            return Tasks.forResult(null);
        } catch (IOException | JSONException e) {
            return Tasks.forException(new FirebaseException("Fetch failed: " + e.getMessage()));
        }
    }

    public Task<Boolean> activate() {
        if (mFetched == null) return Tasks.forResult(false);
        mActive = mFetched;
        mFetched = null;
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch(mSettings.getMinimumFetchIntervalInSeconds()).onSuccessTask(unused -> activate());
    }

    public String getString(String key) {
        return mActive.getOrDefault(key, DEFAULT_VALUE_FOR_STRING);
    }
}
