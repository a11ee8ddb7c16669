/*
 * Drives the tracker service through Robolectric's service controller, moving the shadow clock
 * forward between binds and unbinds, then reads back the JSON the service writes to the default
 * shared preferences. The sum object holds the total bound seconds under "duree", and the
 * pending-sessions array holds one entry per bound stretch. The order of steps matters: start,
 * bind, unbind, rebind, and finally a start that carries the disconnecting extra.
 */
package com.draledex.lib.services.stats;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.draledex.lib.utils.SharedPreferenceKeys;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The usage time counted while screens are bound, as the screens start, bind, unbind and the
 * logout stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerServiceTest {

    @Test
    public void boundTimeIsAddedToTheSumAndPendingSessions() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackerService.class);
        ServiceController<TrackerService> controller = Robolectric.buildService(TrackerService.class, intent).create();
        // startCommand with start id 1 followed by bind opens the first counted stretch, and the
        // clock starts counting at this bind.
        controller.startCommand(0, 1).bind();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(90));
        controller.unbind();

        // Time while no screen is bound is not counted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(600));
        // rebind is used here rather than bind because the controller has already gone through one
        // bind, and the second counted stretch starts here.
        controller.rebind();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        // The isDisconnecting extra takes the logout path, so this second start command closes the
        // open stretch and writes it out.
        controller.withIntent(new Intent(intent).putExtra("isDisconnecting", true)).startCommand(0, 2);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        JSONObject sum = new JSONObject(prefs.getString(SharedPreferenceKeys.TRACKER_GLOBAL_SUM, ""));
        // The sum is 90 s plus 30 s, which gives 120, because the 600 s while unbound are left
        // out.
        assertEquals(120, sum.getLong("duree"));
        JSONArray sessions = new JSONArray(prefs.getString(SharedPreferenceKeys.TRACKER_SHARED_PREFERENCE_GLOBAL_JSON_CONTAINER, ""));
        assertEquals(2, sessions.length());
        // The sessions are kept in the order they closed: first the 90 s stretch, then the 30 s
        // one.
        assertEquals(90, sessions.getJSONObject(0).getLong("duree"));
        assertEquals(30, sessions.getJSONObject(1).getLong("duree"));
    }
}
