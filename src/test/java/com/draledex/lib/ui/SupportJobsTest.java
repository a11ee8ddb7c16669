package com.draledex.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.notifications.MyFirebaseMessagingService;
import com.draledex.lib.ui.assistance.ChatBotViewer;
import com.draledex.lib.data.evaluation.Evaluation;
import com.draledex.lib.data.provider.EvaluationDetailed;
import com.draledex.lib.ui.evaluation.EvaluationDetailedActivity;
import com.draledex.lib.utils.reportConnection.ReportConnection;
import com.draledex.lib.ui.evaluation.EvaluationListFragment;
import com.draledex.lib.ui.mainActivity.MainActivity;
import com.draledex.lib.ui.maintenance.MaintenanceActivity;
import com.draledex.lib.ui.notification.NotificationActivity;
import com.draledex.lib.ui.planning.PlanningEventDetailActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The connection report, pushes, the notification centre, assistance, suggestion, evaluations, maintenance. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    /** The time since the login shows in the report that the toolbar's clock opens; the learner syncs it to the school. */
    @Test
    public void connectionReportIsSynced() throws InterruptedException {
        AppDriver app = MiscScreens.logIn();
        // Half a minute on the device's clock (the app's, this machine's): the least time the app reports.
        Thread.sleep(31_000);
        app.click("iv_connected_users");
        assertTrue(app.texts().contains("Aucune"));
        app.click("Synchroniser mon temps de connexion");
        assertFalse(app.texts().contains("Aucune"));
        String sent = AppDriver.backend().received("appTimeReports");
        long time = JsonParser.parseString(sent).getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("body")
                .getAsJsonArray("ReportRows").get(0).getAsJsonObject().get("time").getAsLong();
        assertTrue(sent, time >= 31_000);
    }

    /**
     * Time not yet synced when the app goes to the background brings, when the alarm set then
     * goes off, the reminder to synchronize it; its tap syncs the time.
     */
    @Test
    public void backgroundReminderSyncsMyTime() {
        AppDriver app = MiscScreens.logIn();
        for (int i = 0; i < 20 && ReportConnection.Companion.getInstance().getNotSyncedDuration() <= 1000; i++) app.settle();
        app.home();
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        app.settle();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification reminder = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Synchronisez votre temps de connexion", reminder.extras.getString(Notification.EXTRA_TITLE));
        app.start(shadowOf(reminder.contentIntent).getSavedIntent());
        assertTrue(app.texts().toString(), app.texts().contains("Temps synchronisé"));
        // The tracker outlives the test, as the app's process would: its session ends here.
        ReportConnection.Companion.getInstance().stopAppSessionIfRunning();
    }

    /** A push of a live to come shows a notification; tapping it opens the event. */
    @Test
    public void pushNotificationOpensItsEvent() {
        AppDriver app = MiscScreens.logIn();
        RemoteMessage push = new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("type", "EVENT_CREATED").addData("targetId", "6003").addData("notificationId", "9301")
                .addData("title", "Nouveau live").addData("body", "Révisions : le compte de résultat").build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push);
        app.settle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(9301);
        assertEquals("Nouveau live", shown.extras.getString(Notification.EXTRA_TITLE));
        app.start(shadowOf(shown.contentIntent).getSavedIntent());
        assertTrue(app.activity() instanceof PlanningEventDetailActivity);
        assertTrue(app.texts().contains("Révisions : le compte de résultat"));
    }

    /**
     * The home screen fetches the device's push token and registers it with the school's server,
     * once per token: a new start with the same token sends nothing.
     */
    @Test
    public void pushTokenIsRegisteredOncePerToken() {
        AppDriver app = MiscScreens.logIn();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app.activity());
        String token = "";
        for (int i = 0; i < 10 && (token.isEmpty() || !AppDriver.backend().received("devices").contains(token)); i++) {
            app.settle();
            token = prefs.getString("arg_device_token", "");
        }
        String devices = AppDriver.backend().received("devices");
        assertFalse(token.isEmpty());
        assertTrue(devices, devices.contains(token));
        app.start(new Intent(app.activity(), MainActivity.class));
        app.settle();
        assertEquals(devices, AppDriver.backend().received("devices"));
    }

    /** The bell opens the notification centre; everything is marked read, then deleted. */
    @Test
    public void notificationCentreMarksReadAndDeletes() {
        AppDriver app = MiscScreens.logIn();
        app.click("tv_nb_notif");
        assertTrue(app.activity() instanceof NotificationActivity);
        // The list shows when the server's answer comes (under load, after a quiet while).
        for (int i = 0; i < 10 && !app.texts().contains("Nouvelle réponse"); i++) app.settle();
        assertTrue(app.texts().contains("Nouvelle réponse"));
        assertTrue(app.texts().contains("2"));
        app.click("Tout marquer comme lu");
        assertTrue(app.texts().contains("0"));
        app.click("Tout supprimer");
        app.click("OK");
        assertFalse(app.texts().contains("Nouvelle réponse"));
    }

    /** The assistance page shows the school's number in pairs and dials it. */
    @Test
    public void assistanceCallsTheSchool() {
        AppDriver app = MiscScreens.logIn();
        MiscScreens.drawer(app, "Assistance");
        app.click("Vous n'avez pas trouvé de réponse ? Appelez-nous au 01 00 00 00 00");
        Intent dial = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0100000000", dial.getDataString());
    }

    /** The side menu's virtual assistant (on by the school's remote config, listed once) opens the chat with the learner's context. */
    @Test
    public void chatbotOpensWithMyContext() {
        AppDriver app = MiscScreens.logIn();
        MiscScreens.drawer(app, "Assistant virtuel");
        assertEquals(1, MiscScreens.all(app.activity().findViewById(R.id.drawer_layout), TextView.class).stream()
                .filter(t -> "Assistant virtuel".contentEquals(t.getText())).count());
        assertTrue(app.fragments().toString(), app.fragments().contains(ChatBotViewer.class.getName()));
        String chat = shadowOf(((MainActivity) app.activity()).getChatbotWebView()).getLastLoadedUrl();
        assertTrue(chat, chat.startsWith("https:webapp.alloreview.com/studi-chat?parcoursCodes=[\"BTS-CG\"]"));
    }

    /** The side menu's suggestions entry shows the school's suggestion page. */
    @Test
    public void suggestionPageIsShown() {
        AppDriver app = MiscScreens.logIn();
        MiscScreens.drawer(app, "Suggestions");
        WebView page = app.activity().findViewById(R.id.webViewSection);
        assertEquals("https://www.learning-platform.example/suggestion", shadowOf(page).getLastLoadedUrl());
    }

    /** The evaluations list (no screen of the app hosts it: here it is put in the home's place) opens one's follow-up. */
    @Test
    public void evaluationListOpensOne() {
        AppDriver app = MiscScreens.logIn();
        ((MainActivity) app.activity()).getSupportFragmentManager().beginTransaction()
                .replace(MainActivity.CONTAINER_ID, EvaluationListFragment.newInstance()).commit();
        app.settle();
        assertTrue(app.texts().contains("Corrigé : 14"));
        app.click("Bloc 1 : Contrôle des opérations comptables Devoir 1 : le bilan");
        assertTrue(app.activity() instanceof EvaluationDetailedActivity);
        assertTrue(app.texts().contains("Énoncé du devoir 1"));
    }

    /** An evaluations list given its evaluations (with their last status) keeps them when the app goes to the background. */
    @Test
    public void givenEvaluationListGoesToTheBackground() {
        AppDriver app = MiscScreens.logIn();
        Evaluation devoir = new Gson().fromJson("{\"title\": \"Devoir 1 : le bilan\", \"code\": \"DEV-1\", \"evaluationId\": 7001, \"mark\": 14,"
                + " \"lastStatus\": {\"code\": \"CORRIGE\", \"libelle\": \"Corrigé\"}}", Evaluation.class);
        ((MainActivity) app.activity()).getSupportFragmentManager().beginTransaction()
                .replace(MainActivity.CONTAINER_ID, EvaluationListFragment.newInstance(new ArrayList<>(List.of(devoir)))).commit();
        app.settle();
        MiscScreens.toBackground(app);
    }

    /** A detailed evaluation saved with its resource objects keeps their ids in its row. */
    @Test
    public void detailedEvaluationSavedKeepsItsResourceObjects() {
        AppDriver app = MiscScreens.logIn();
        EvaluationDetailed devoir = new Gson().fromJson("{\"evaluationId\": 7001, \"title\": \"Devoir 1 : le bilan\", \"description\": \"\","
                + " \"markDescription\": \"\", \"status\": \"\", \"accessDate\": \"\", \"endDate\": \"\", \"copyReference\": \"DEV-1\","
                + " \"lastTrace\": {\"statut\": {\"code\": \"CORRIGE\"}, \"dateDebut\": \"\", \"dateFin\": \"\"},"
                + " \"evaluationRessourceObjects\": [{\"id\": 31}, {\"id\": 32}]}", EvaluationDetailed.class);
        EvaluationDetailed.EvaluationDetaileds.bulkInsert(app.activity(), new ArrayList<>(List.of(devoir)));
        Cursor row = EvaluationDetailed.EvaluationDetaileds.getCursorFromId(app.activity(), "7001");
        assertTrue(row.moveToFirst());
        assertEquals("31;32", row.getString(row.getColumnIndex("evaluation_res_object_ids")));
    }

    /** The maintenance page (no screen of the app opens it) tells the user to come back later. */
    @Test
    public void maintenancePageTellsToComeBack() {
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), MaintenanceActivity.class));
        assertTrue(app.texts().contains("Application en maintenance"));
    }
}
