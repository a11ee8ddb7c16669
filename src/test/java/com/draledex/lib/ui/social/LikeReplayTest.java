/*
 * Tests of the replay of failed requests, kept as JSON in the default shared preferences under
 * "key_task_failed". Switching the network off and back on drives the replay: a like sent offline
 * is sent again and appears on the refreshed wall, while a kept entry whose fail counter is
 * already 4 stays in the preferences. liked reads the post's row through SocialScreens and looks
 * for the unlike label.
 */
package com.draledex.lib.ui.social;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brineto.host.AppDriver;
import com.draledex.lib.ui.MiscScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The requests that failed for want of network (kept by TaskFailedExecutor), sent again when the network comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1600dp")
public class LikeReplayTest {

    private static final String POST = "Quelqu'un a une méthode pour retenir l'ordre des postes du bilan ?";

    private static boolean liked(AppDriver app) {
        // A liked post's button reads "Je n'aime plus"; endsWith tolerates other text ahead of it
        // in the same view.
        return SocialScreens.rowTexts(app, POST).stream().anyMatch(t -> t.endsWith("Je n'aime plus"));
    }

    /** A like given while the network is down fails; when the network returns the app sends it again, and the refreshed wall shows it. */
    @Test
    public void likeGivenOfflineIsSentWhenTheNetworkReturns() {
        AppDriver app = MiscScreens.logIn();
        app.click("Mon fil");
        app.network(false);
        SocialScreens.clickInRow(app, POST, "buttonLikesmall");
        // Offline, the like fails and the row keeps showing the post as not liked.
        assertFalse(liked(app));

        app.network(true);
        // the wall's list asked for again (the official posts, then all of them) shows what the server holds
        app.click("Officiel");
        app.click("Tout");
        assertTrue(SocialScreens.rowTexts(app, POST).toString(), liked(app));
    }

    /** A kept request that failed four times, no longer sent, stays kept when the network returns and the others are. */
    @Test
    public void requestNoLongerRetriedStaysKeptWhenTheNetworkReturns() {
        AppDriver app = MiscScreens.logIn();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The entry is written straight into the preferences in the JSON form the queue keeps,
        // with a fail counter of 4.
        prefs.edit().putString("key_task_failed",
                "[{\"mActionType\":402,\"mId\":\"5001\",\"mDataTopost\":\"\",\"mFailCounter\":4}]").apply();

        app.network(false);
        // Off then on is the network return that starts the replay of kept requests.
        app.network(true);
        String kept = prefs.getString("key_task_failed", "");
        // The entry with id 5001 is still kept after the replay.
        assertTrue(kept, kept.contains("\"mId\":\"5001\""));
    }
}
