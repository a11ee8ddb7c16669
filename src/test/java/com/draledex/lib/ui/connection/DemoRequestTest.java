/*
 * Drives the prospect demo-request form from a fresh splash start: the discovery-mode form is
 * filled field by field, sent once and rejected, then sent again and accepted. The order matters
 * because the second send keeps every field from the first and replaces only the address, which
 * shows that the address alone blocked the first attempt.
 */
package com.draledex.lib.ui.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.ui.SplashVideoActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A prospect asks for a demo account from the splash screen's discovery mode. */
@RunWith(RobolectricTestRunner.class)
public class DemoRequestTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void demoRequestIsSentOnceEveryFieldIsValid() {
        AppDriver.backend();
        AppDriver app = new AppDriver();
        // A new install: no user left from an earlier test of this run.
        UserLMS.disconnect(context);
        app.start(new Intent(context, SplashVideoActivity.class));
        // The login form follows the splash after its short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Called after the main looper has been idled for two seconds, so the login form that
        // follows the splash is on screen before the first click.
        app.settle();

        app.click("btn_show_register_prospect")
                .type("userFirstname", "Inès").type("userLastname", "Moreau")
                .type("userMail", "ines.moreau@").type("userPass", "Demo-2024!")
                .type("userPhone", "06 12 34 56 78").click("checkBox_rgpd").click("sendInfos");
        // A malformed address is flagged on its field and nothing is sent.
        EditText mail = app.activity().findViewById(R.id.fragment_container).findViewById(R.id.userMail);
        // getError returns a CharSequence, so String.valueOf is what makes it comparable here; a
        // missing error would become the text "null" and fail the assertion.
        assertEquals(context.getString(R.string.field_invalid_format), String.valueOf(mail.getError()));
        // The test's proof that nothing was sent is that the success dialog's title is not on
        // screen.
        assertFalse(app.texts().contains(context.getString(R.string.dialog_title_subscription_success)));

        // Only the address is typed again; the names, password, phone and ticked consent box keep
        // their first values.
        app.type("userMail", "ines.moreau@exemple.fr").click("sendInfos");
        // The success check reads the dialog's message, while the earlier negative check read its
        // title.
        assertTrue(app.texts().contains(context.getString(R.string.dialog_message_subscription_success)));
    }
}
