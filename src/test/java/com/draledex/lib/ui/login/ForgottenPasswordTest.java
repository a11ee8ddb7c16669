package com.draledex.lib.ui.login;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.data.profile.UserLMS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The forgotten password page opened from the login page, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ForgottenPasswordTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void knownEmailGetsTheLinkUnknownOneIsToldSo() {
        // A new install: no user left from an earlier test of this run.
        UserLMS.disconnect(context);
        AppDriver.backend();
        AppDriver app = new AppDriver().launch().click("forgot_password_button");

        // A malformed address is flagged and cannot be sent.
        app.type("forgotten_password_input", "lea.martin@");
        // The invalid-format message is on screen straight after typing, before any click.
        assertTrue(app.texts().contains(context.getString(R.string.login_invalid_mail)));
        // The button stays disabled, so the driver's click throws and nothing is sent.
        assertThrows(IllegalStateException.class, () -> app.click("forgotten_password_button"));

        // The new address replaces the malformed one before the send.
        app.type("forgotten_password_input", "nobody@ecole.example").click("forgotten_password_button");
        assertTrue(app.texts().contains(context.getString(R.string.login_not_found_user)));

        app.type("forgotten_password_input", "lea.martin@ecole.example").click("forgotten_password_button");
        assertTrue(app.texts().contains(context.getString(R.string.login_we_send_link)));
        // Its button brings the login page back.
        app.click(context.getString(R.string.button_ok));
        assertTrue(app.texts().contains(context.getString(R.string.login_title)));
    }

    /** The page turned while the link's dialog shows is made again, the dialog with it, without a crash. */
    @Test
    public void pageTurnedWhileTheDialogShowsIsMadeAgain() {
        UserLMS.disconnect(context);
        AppDriver.backend();
        AppDriver app = new AppDriver().launch().click("forgot_password_button");
        app.type("forgotten_password_input", "lea.martin@ecole.example").click("forgotten_password_button");
        assertTrue(app.texts().contains(context.getString(R.string.login_we_send_link)));

        // recreate() rebuilds the activity while the link dialog is up. No assertion follows, so
        // the test fails only if recreating or settling throws.
        app.activity().recreate();
        app.settle();
    }
}
