package com.draledex.lib.ui.doorbell;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.data.profile.UserLMS;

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
}
