package com.draledex.lib.ui.doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.ui.MiscScreens;
import com.draledex.lib.ui.doorbell.logsExtractor.LogsExtractorForSupport;
import com.draledex.module_presentation_base.components.CircleProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A problem reported to support through the Doorbell dialog. */
@RunWith(RobolectricTestRunner.class)
public class SupportReportTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginPageHelpSendsTheReport() throws InterruptedException {
        AppDriver.backend();
        AppDriver app = new AppDriver();
        // A new install: no user left from an earlier test of this run.
        UserLMS.disconnect(context);
        app.launch().click("help_button");
        // The dialog's fields have no id: they go by their hints.
        app.type(context.getString(R.string.doorbell_dialog_field_message_hint), "Je ne reçois pas l'e-mail de connexion.");
        app.type(context.getString(R.string.doorbell_dialog_field_email_hint), "lea.martin@ecole.example");
        app.click(context.getString(R.string.send));
        assertEquals(List.of("Feedback sent"), sent(app));
    }

    /** The toasts shown since the tap on send: the answer comes back on the dialog's own thread. */
    private static List<String> sent(AppDriver app) throws InterruptedException {
        for (int i = 0; i < 20 && !app.toasts().contains("Feedback sent"); i++) {
            Thread.sleep(100);
            app.settle();
        }
        return app.toasts();
    }

    /** From Assistance the learner lets the app write the device's log; it is uploaded, then the report is sent. */
    @Test
    public void assistanceSendsTheReportWithTheLog() throws InterruptedException {
        AppDriver app = MiscScreens.logIn();
        // The home screen asks to show notifications first.
        app.answerPermissions(true);
        MiscScreens.drawer(app, "Assistance");
        app.click(context.getString(R.string.fa_question_contacter_le_support_technique));
        app.answerPermissions(true);
        // The log was uploaded under a progress dialog, closed when the report's dialog opened.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CircleProgressDialog && !d.isShowing()));
        app.type(context.getString(R.string.doorbell_dialog_field_message_hint), "La vidéo du cours 3 ne se lance pas.");
        app.click(context.getString(R.string.send));
        assertEquals(List.of("Feedback sent"), sent(app));
    }

    /** With the storage allowed, the mail carries the log file through the app's file provider, which the mail app may read. */
    @Test
    public void logMailAttachesTheFileThroughTheProvider() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        new LogsExtractorForSupport(activity).startEmailIntent();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri log = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", log.getScheme());
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = context.getContentResolver().openInputStream(log)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("User ID"));
        }
    }
}
