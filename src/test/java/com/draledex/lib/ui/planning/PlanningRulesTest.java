package com.draledex.lib.ui.planning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.data.event.EventCampus;
import com.draledex.lib.ui.MiscScreens;
import com.draledex.lib.ui.live.LiveActivity;
import com.draledex.lib.ui.mainActivity.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the planning, live and campus screens rest on: what a started live offers, favourites, a past campus event. */
@RunWith(RobolectricTestRunner.class)
public class PlanningRulesTest {

    /** A live under way offers no calendar entry, only to join; joining opens the meeting's address in the live page. */
    @Test
    public void startedLiveIsJoinedNotAddedToTheCalendar() {
        AppDriver app = MiscScreens.logIn();
        MiscScreens.drawer(app, "Lives");
        app.click("Le bilan pas à pas");
        assertTrue(app.activity() instanceof PlanningEventDetailActivity);
        assertNull(MiscScreens.containing(app.activity().getWindow().getDecorView(), "Oui"));
        assertFalse(app.activity().findViewById(R.id.action_add_to_calendar) != null
                && app.activity().findViewById(R.id.action_add_to_calendar).isShown());
        app.click("Rejoindre");
        assertTrue(app.activity() instanceof LiveActivity);
        WebView meeting = app.activity().findViewById(R.id.webViewSection);
        assertTrue(shadowOf(meeting).getLastLoadedUrl().startsWith("https://bbb-1.learning.example/"));
    }

    /** The star takes a replay out of the favourites: the favourites tab no longer lists it. */
    @Test
    public void unstarredReplayLeavesTheFavourites() {
        AppDriver app = MiscScreens.logIn();
        MiscScreens.drawer(app, "Lives");
        app.click("Favoris");
        assertTrue(app.texts().contains("Introduction au droit des contrats"));
        app.click("add_live_to_favorite");
        app.click("Replays");
        app.click("Favoris");
        assertFalse(app.texts().contains("Introduction au droit des contrats"));
    }

    /** The search keeps the lives whose title or description holds the words typed. */
    @Test
    public void searchNarrowsTheLives() {
        AppDriver app = MiscScreens.logIn();
        MiscScreens.drawer(app, "Lives");
        app.click("Replays");
        assertTrue(app.texts().contains("Introduction au droit des contrats"));
        app.click("filter_live");
        app.type("live_search_item", "bilan");
        // The keyboard's search key.
        ((EditText) app.activity().findViewById(R.id.live_search_item)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertFalse(app.texts().contains("Introduction au droit des contrats"));
    }

    /** A past campus event is closed to answers; its participants show no attendance tag to a learner (only its owner or staff see it). */
    @Test
    public void pastCampusEventIsClosedAndHidesAttendance() {
        AppDriver app = MiscScreens.logIn();
        app.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("type", "CAMPUS_INFO").putExtra("targetId", "6502").putExtra("notificationId", "9002"));
        assertTrue(app.activity() instanceof PlanningEventCampusDetailActivity);
        assertTrue(app.texts().contains("Événement terminé"));
        app.click("container_nb_participants");
        assertTrue(app.texts().contains("Léa M."));
        assertFalse(app.activity().findViewById(R.id.tv_attendance).isShown());
    }

    /** A campus event read with its campus (and the campus's address) and the learner's participation passes whole in an intent to another screen. */
    @Test
    public void campusEventPassesWholeBetweenScreens() {
        EventCampus event = new Gson().fromJson("{\"eventId\": 6501, \"campusId\": 1, \"title\": \"Journée portes ouvertes\", \"participationStatus\": {\"participation\": 1},"
                + " \"campus\": {\"campusId\": 1, \"name\": \"Campus de Paris\", \"address\": {\"city\": \"Paris\", \"latitude\": 48.8566, \"longitude\": 2.3522}}}", EventCampus.class);
        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("event", event).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        EventCampus received = (EventCampus) Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("event");
        parcel.recycle();
        assertEquals("Paris", received.mCampus.mAddress.mCity);
        assertEquals(Integer.valueOf(1), received.mParticipation.getParticipation());
    }
}
