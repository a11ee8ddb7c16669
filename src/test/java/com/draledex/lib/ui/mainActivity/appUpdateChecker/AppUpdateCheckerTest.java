/*
 * Checks when the app offers an update, in two ways. The first two tests set the backend's
 * published Remote Config value, log in, and read the home screen and the intent its button sends.
 * The third builds the use case, repository and AppUpdateChecker chain directly over a cached JSON
 * value written to the default preferences. It asserts on the list offersFor returns, so it
 * expects the listener to have run, or not run, by the time fetchRemoteAppVersion returns. The
 * installed version is code 1 and name 1.0.0, and each case is measured against that.
 */
package com.draledex.lib.ui.mainActivity.appUpdateChecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.ui.MiscScreens;
import com.draledex.lib.ui.mainActivity.appUpdateChecker.data.RemoteAppVersionRepositoryImpl;
import com.draledex.lib.ui.mainActivity.appUpdateChecker.datasource.cache.FetchRemoteAppsVersionCacheDataSourceImpl;
import com.draledex.lib.ui.mainActivity.appUpdateChecker.datasource.remote.FetchRemoteAppsVersionServerDataSourceImpl;
import com.draledex.lib.ui.mainActivity.appUpdateChecker.domain.FetchRemoteAppVersionUseCase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * When the app offers an update: from the app's start, the version the school's Remote Config
 * publishes; then the version its Remote Config chain knows against the one installed (version
 * code 1), as MainActivity wires the checker.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateCheckerTest {

    /**
     * The same application context goes to the cache data source and to the checker, and offersFor
     * writes its default preferences through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The update dialogs asked for, as "new version, installed version, forced". */
    private List<String> offersFor(String knownVersion) {
        // commit returns only after the write, so the cached version is in place before the chain
        // below is built and asked to fetch.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("remote_config_app_version_schema_v3", knownVersion).commit();
        // A new chain and a new checker are built on every call, so no listener from an earlier
        // case can add to this case's list. The FirebaseRemoteConfig instance is shared across
        // calls.
        FetchRemoteAppVersionUseCase useCase = new FetchRemoteAppVersionUseCase(new RemoteAppVersionRepositoryImpl(
                new FetchRemoteAppsVersionServerDataSourceImpl(FirebaseRemoteConfig.getInstance()),
                new FetchRemoteAppsVersionCacheDataSourceImpl(context)));
        AppUpdateChecker checker = new AppUpdateChecker(context, useCase);
        List<String> offers = new ArrayList<>();
        // Each offer is recorded as one string, for example "2.0.0 1.0.0 true" for a forced offer
        // of 2.0.0 over 1.0.0.
        checker.registerListener((newName, currentName, forced) -> offers.add(newName + " " + currentName + " " + forced));
        // Only this one fetch fills the list. An empty list means no offer was made for the cached
        // value.
        useCase.fetchRemoteAppVersion(false);
        return offers;
    }

    /** The school's Remote Config offers version code 2; the home screen asks to update, and its button opens the store's page. */
    @Test
    public void homeScreenOffersTheNewVersionFromTheStore() {
        // The value is set before logIn, because the check runs as the home screen opens. Its
        // versionCode 2 is above the installed 1, so an offer is expected.
        AppDriver.backend().setRemoteConfig("android_release_apps_version",
                "[{\"appName\": \"comnicia\", \"versionName\": \"2.0.0\", \"versionCode\": 2}]");
        AppDriver app = MiscScreens.logIn();
        assertTrue(app.texts().toString(), app.texts().contains("Une nouvelle version de l'application est disponible."));
        assertTrue(app.texts().contains("Fermer"));
        app.click("Mettre à jour");
        // The store page is taken as the last intent the app sent outside itself, which is the one
        // the update button just sent.
        Intent store = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(context.getString(R.string.playstore_url_app), store.getDataString());
    }

    /** A value the school's Remote Config publishes that is no JSON list reaches the home screen without an offer. */
    @Test
    public void aMalformedPublishedVersionOffersNothing() {
        // The value lacks its closing brace and is an object, not a list, so it cannot be read as
        // the expected JSON list.
        AppDriver.backend().setRemoteConfig("android_release_apps_version", "{\"appName\": \"comnicia\"");
        AppDriver app = MiscScreens.logIn();
        assertTrue(app.texts().toString(), app.texts().contains("Dashboard"));
        assertFalse(app.texts().contains("Une nouvelle version de l'application est disponible."));
    }

    /**
     * Case one: versionCode 5 is above 1, and forceUpdateBelowVersionCode 2 is above the installed
     * 1, so the offer is forced ("true"). Case two: versionCode 1 equals the installed code, so
     * nothing is offered. Case three: notify is false, so nothing is offered even though 5 is
     * above 1.
     */
    @Test
    public void anUpdateIsForcedBelowItsThresholdAndOfferedOnlyForANewerVersion() {
        // The app's process as the device starts it (Firebase is set up there).
        new AppDriver();
        assertEquals(List.of("2.0.0 1.0.0 true"),
                offersFor("{\"appName\":\"comnicia\",\"versionName\":\"2.0.0\",\"versionCode\":5,\"notify\":true,\"forceUpdateBelowVersionCode\":2}"));
        assertTrue(offersFor("{\"appName\":\"comnicia\",\"versionName\":\"1.0.0\",\"versionCode\":1,\"notify\":true}").isEmpty());
        assertTrue(offersFor("{\"appName\":\"comnicia\",\"versionName\":\"2.0.0\",\"versionCode\":5,\"notify\":false}").isEmpty());
    }
}
