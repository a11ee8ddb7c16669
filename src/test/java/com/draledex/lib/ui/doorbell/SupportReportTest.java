package com.draledex.lib.ui.doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Arrays;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.ui.MiscScreens;
import com.draledex.module_presentation_base.components.CircleProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A problem reported to support through the Doorbell dialog (J7). */
@RunWith(RobolectricTestRunner.class)
public class SupportReportTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The dialog's field showing that hint (the Doorbell dialog's fields have no id). */
    private static EditText field(View v, String hint) {
        if (v instanceof EditText && v.isShown() && hint.contentEquals(((EditText) v).getHint())) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = field(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void loginPageHelpSendsTheReport() throws InterruptedException {
        AppDriver.backend();
        AppDriver app = new AppDriver();
        // A new install: no user left from an earlier test of this run.
        UserLMS.disconnect(context);
        app.launch().click("help_button");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        field(dialog, context.getString(R.string.doorbell_dialog_field_message_hint)).setText("Je ne reçois pas l'e-mail de connexion.");
        field(dialog, context.getString(R.string.doorbell_dialog_field_email_hint)).setText("lea.martin@ecole.example");
        app.click(context.getString(R.string.send));
        // The answer comes back on the dialog's own thread, shown in a toast.
        for (int i = 0; i < 20 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            app.settle();
        }
        assertEquals("Feedback sent", ShadowToast.getTextOfLatestToast());
    }

    /** The user allows what the system's permission dialog, opened last, asks for the app. */
    private static void allow(AppDriver app) {
        Intent dialog = app.outside().get(app.outside().size() - 1);
        String[] asked = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] allowed = new int[asked.length];
        Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
        shadowOf(app.activity()).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", allowed));
        app.settle();
    }

    /** From Assistance the learner lets the app write the device's log; it is uploaded, then the report is sent. */
    @Test
    public void assistanceSendsTheReportWithTheLog() throws InterruptedException {
        AppDriver app = MiscScreens.logIn();
        // The home screen asks to show notifications first.
        allow(app);
        MiscScreens.drawer(app, "Assistance");
        app.click(context.getString(R.string.fa_question_contacter_le_support_technique));
        allow(app);
        // The log was uploaded under a progress dialog, closed when the report's dialog opened.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CircleProgressDialog && !d.isShowing()));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        field(dialog, context.getString(R.string.doorbell_dialog_field_message_hint)).setText("La vidéo du cours 3 ne se lance pas.");
        app.click(context.getString(R.string.send));
        for (int i = 0; i < 20 && !"Feedback sent".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            app.settle();
        }
        assertEquals("Feedback sent", ShadowToast.getTextOfLatestToast());
    }
}
