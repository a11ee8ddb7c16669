package com.draledex.lib.ui.internalRules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.brineto.standin.BackendStandIn;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.ui.internalRules.presentation.InternalRulesFragment;
import com.draledex.lib.ui.mainActivity.MainActivity;
import com.draledex.lib.utils.ConstConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The school's internal rules MainActivity asks a user to accept when the server says so. */
@RunWith(RobolectricTestRunner.class)
public class InternalRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void logInAsTrainer(AppDriver app) {
        app.type("top_field", "paul.durand@ecole.example").type("bottom_field_input", "Formateur-2024")
                .click("primary_button");
    }

    private static boolean rulesShown(AppDriver app) {
        // Each reported fragment name is trimmed before it is compared; once the rules fragment is
        // removed, the result is false.
        return app.fragments().stream().anyMatch(f -> f.trim().equals(InternalRulesFragment.class.getName()));
    }

    @Test
    public void rulesAreAcceptedOnceAndNotAskedAgain() throws Exception {
        UserLMS.disconnect(context);
        // A backend of its own: the trainer has not accepted the rules there yet.
        BackendStandIn backend = BackendStandIn.start(0);
        // The property and the environment are both set before the app is launched, so the very
        // first login already goes to this backend.
        System.setProperty(ConstConfig.LOCAL_BACKEND_PROPERTY, backend.url());
        ConstConfig.Companion.setEnvironment(ConstConfig.Companion.getENVIRONMENT_LOCAL());
        try {
            AppDriver app = new AppDriver().launch();
            logInAsTrainer(app);
            app.click("privacy_positive_button");
            assertTrue(app.activity() instanceof MainActivity);
            assertTrue(rulesShown(app));
            // Accepting needs the box ticked first.
            assertThrows(IllegalStateException.class, () -> app.click("ir_ok_button"));
            // Switch first, then OK; the reverse order would hit the exception checked just above.
            app.click("ir_switch").click("ir_ok_button");
            assertFalse(rulesShown(app));

            // The server kept the acceptance: after logging out, the next login does not ask again.
            app.click(context.getString(R.string.navigation_drawer_open)).click(context.getString(R.string.main_menu_disconnect));
            // No privacy popup is answered this time, since it was accepted at the first login.
            logInAsTrainer(app);
            assertTrue(app.activity() instanceof MainActivity);
            assertFalse(rulesShown(app));
        } finally {
            backend.stop();
            AppDriver.backend();
        }
    }
}
