/*
 * Checks the login page's staff tools: choosing the local environment from the picker, then
 * logging in with the impersonation field filled. A learner's impersonation attempt is refused
 * with an error dialog, while a trainer's succeeds and the stored user becomes the impersonated
 * learner. logIn always fills all three fields and accepts the privacy popup.
 */
package com.draledex.lib.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.ui.mainActivity.MainActivity;
import com.draledex.lib.utils.ConstConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login page's staff tools: the environment picker and impersonation. */
@RunWith(RobolectricTestRunner.class)
public class StaffEnvironmentTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void logIn(AppDriver app, String email, String password, String impersonated) {
        app.type("top_field", email).type("bottom_field_input", password)
                .type("impersonate_field_input", impersonated)
                .click("primary_button").click("privacy_positive_button");
    }

    @Test
    public void staffPicksThisMachinesBackendAndLogsInAsALearner() {
        AppDriver.backend();
        AppDriver app = new AppDriver();
        // A new install: no user left from an earlier test of this run.
        UserLMS.disconnect(context);
        app.launch();

        // The picker offers production and this machine's backend (the setting's address).
        app.click("environment_dropdown");
        // The entries have a space on each side, so these exact strings are matched and clicked.
        assertTrue(app.texts().containsAll(java.util.List.of(" PROD ", " LOCAL ")));
        app.click(" LOCAL ");
        // The pick must change ConstConfig's environment, not only the label shown in the picker.
        assertEquals(ConstConfig.Companion.getENVIRONMENT_LOCAL(), ConstConfig.Companion.getEnvironment());

        // A learner may not impersonate anyone.
        logIn(app, "lea.martin@ecole.example", "Eleve-2024", "sam.petit@ecole.example");
        // The refusal is matched as literal text, not as a string resource.
        assertTrue(app.texts().contains("Erreur dans la connexion impersonate !!! \uD83D\uDE31"));
        app.click(context.getString(R.string.button_ok));

        logIn(app, "paul.durand@ecole.example", "Formateur-2024", "lea.martin@ecole.example");
        assertTrue(app.activities().stream().anyMatch(MainActivity.class::isInstance));
        // The stored first name is the impersonated learner's, not the trainer's who typed the
        // credentials.
        assertEquals("Léa", UserLMS.getInstance(context).mFirstName);
    }
}
