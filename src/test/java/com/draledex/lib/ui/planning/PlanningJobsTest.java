package com.draledex.lib.ui.planning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.ui.MiscScreens;
import com.draledex.lib.ui.live.FragmentLiveView;
import com.draledex.lib.ui.live.LiveActivity;
import com.draledex.lib.ui.mainActivity.MainActivity;
import com.draledex.lib.ui.mediastore.detail.ModuleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.TimeZone;

/** The planning, an event and its live, the lives list, a campus event, as the learner reaches them. */
@RunWith(RobolectricTestRunner.class)
public class PlanningJobsTest {

    /** The planning lists the learner's modules by subject; a module opens its detail. */
    @Test
    public void planningListsMyModulesAndOpensOne() {
        AppDriver app = MiscScreens.logIn();
        MiscScreens.drawer(app, "Planning");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Comptabilité générale", "Les documents de synthèse", "Droit des affaires", "Le contrat")));
        app.click("Les documents de synthèse");
        assertTrue(app.activity() instanceof ModuleDetailActivity);
        assertTrue(app.texts().contains("Cours : le bilan"));
    }

    /** An event to come, opened from the lives list: the learner registers and adds it to the calendar. */
    @Test
    public void eventDetailRegistersAndAddsToCalendar() {
        AppDriver app = MiscScreens.logIn();
        MiscScreens.drawer(app, "Lives");
        app.click("À venir");
        app.click("Révisions : le compte de résultat");
        assertTrue(app.activity() instanceof PlanningEventDetailActivity);
        assertTrue(app.texts().contains("0 participants à l'événement"));
        app.click("bt_participate");
        // The chosen answer is highlighted: white on the primary colour.
        Button yes = app.activity().findViewById(R.id.bt_participate);
        assertEquals(ContextCompat.getColor(app.activity(), R.color.white), yes.getCurrentTextColor());
        app.click("action_add_to_calendar");
        Intent calendar = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        assertEquals("Révisions : le compte de résultat", calendar.getStringExtra("title"));
    }

    /** A device calendar holding one event, answering its "title = ? AND dtstart = ?" query. */
    public static class OneEventCalendar extends ContentProvider {
        final String title;
        final String start;

        OneEventCalendar(String title, long start) {
            this.title = title;
            this.start = String.valueOf(start);
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (title.equals(args[0]) && start.equals(args[1])) cursor.addRow(new Object[] {1, title, "", start, start, ""});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A live to come that the device's calendar holds already shows it so: its calendar button is ticked and off. */
    @Test
    public void liveAlreadyInTheCalendarIsMarked() {
        AppDriver app = MiscScreens.logIn();
        // the seed's live in three days at 18:00, in the device's zone (the school's)
        long start = LocalDate.now().plusDays(3).atTime(18, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        ShadowContentResolver.registerProviderInternal("com.android.calendar", new OneEventCalendar("Révisions : le compte de résultat", start));
        app.settings(true, Manifest.permission.WRITE_CALENDAR);
        MiscScreens.drawer(app, "Lives");
        app.click("À venir");
        assertFalse(app.activity().findViewById(R.id.add_event_calendar).isEnabled());
        // the same on a device in another zone than the school's
        TimeZone.setDefault(TimeZone.getTimeZone("America/Martinique"));
        try {
            app.click("Aujourd'hui");
            app.click("À venir");
            assertFalse(app.activity().findViewById(R.id.add_event_calendar).isEnabled());
        } finally {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        }
    }

    /** The lives of the day and the replays; the day's live is joined in its web page (favourites and search: PlanningRulesTest). */
    @Test
    public void livesFilterAndJoin() {
        AppDriver app = MiscScreens.logIn();
        MiscScreens.drawer(app, "Lives");
        assertTrue(app.texts().contains("Le bilan pas à pas"));
        app.click("Replays");
        assertTrue(app.texts().contains("Introduction au droit des contrats"));
        assertTrue(app.texts().contains("Voir le replay"));
        app.click("Aujourd'hui");
        app.click("Rejoindre");
        assertTrue(app.activity() instanceof LiveActivity);
    }

    /** On a device in another zone than the school's, the live under way is still joinable. */
    @Test
    public void liveUnderWayJoinableInAnotherZone() {
        AppDriver app = MiscScreens.logIn();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Martinique"));
        try {
            MiscScreens.drawer(app, "Lives");
            assertTrue(app.texts().toString(), app.texts().contains("Rejoindre"));
        } finally {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        }
    }

    /** With the network down and no list kept from before, the lives list stops refreshing. */
    @Test
    public void livesOfflineStopRefreshing() {
        AppDriver app = MiscScreens.logIn();
        app.network(false);
        try {
            MiscScreens.drawer(app, "Lives");
            assertFalse(((SwipeRefreshLayout) app.activity().findViewById(R.id.swipe_container_wall)).isRefreshing());
        } finally {
            app.network(true);
        }
    }

    /** A campus event from its push: the learner confirms the participation (the box must be ticked first). */
    @Test
    public void campusEventParticipation() {
        AppDriver app = MiscScreens.logIn();
        app.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("type", "CAMPUS_INFO").putExtra("targetId", "6501").putExtra("notificationId", "9001"));
        assertTrue(app.activity() instanceof PlanningEventCampusDetailActivity);
        app.click("bt_participate");
        try {
            app.click("confirm");
            fail("the confirm button waits for the box");
        } catch (IllegalStateException expected) {
        }
        app.click("text_checkbox");
        app.click("confirm");
        assertTrue(app.texts().contains("2 / 50"));
    }
}
