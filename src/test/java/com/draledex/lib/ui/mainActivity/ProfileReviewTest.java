package com.draledex.lib.ui.mainActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brineto.R;
import com.brineto.host.AppDriver;
import com.draledex.lib.ui.MiscScreens;
import com.brineto.standin.BackendStandIn;
import com.draledex.lib.ui.profile.RichProfileNavigationFragment;
import com.draledex.lib.ui.profile.WelcomeProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-login profile review MainActivity opens when the server says it is not done. */
@RunWith(RobolectricTestRunner.class)
public class ProfileReviewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static boolean shown(AppDriver app, Class<?> fragment) {
        // Each reported name is trimmed before it is compared with the fragment's class name.
        return app.fragments().stream().anyMatch(f -> f.trim().equals(fragment.getName()));
    }

    @Test
    public void reviewIsAskedUntilDoneThenLeadsToTheProfile() throws Exception {
        // A backend of its own: the prospect has not reviewed the profile there yet.
        BackendStandIn backend = BackendStandIn.start(0);
        try {
            // logInOn sends this login to the private backend rather than the shared one.
            AppDriver app = MiscScreens.logInOn(backend, "sam.petit@ecole.example", "Prospect-2024");
            assertTrue(shown(app, WelcomeProfileFragment.class));
            assertTrue(app.texts().contains(context.getString(R.string.profile_welcome_popup)));

            // Validating hides the welcome screen and leaves the profile navigation in its place.
            app.click(context.getString(R.string.common_understand_validate));
            assertFalse(shown(app, WelcomeProfileFragment.class));
            assertTrue(shown(app, RichProfileNavigationFragment.class));

            // The server kept the review: the next start logs in again without asking.
            AppDriver again = new AppDriver().launch();
            assertTrue(again.activity() instanceof MainActivity);
            assertFalse(shown(again, WelcomeProfileFragment.class));
        } finally {
            backend.stop();
            AppDriver.backend();
        }
    }
}
