package com.draledex.lib.ui.monthlyForm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brineto.host.AppDriver;
import com.draledex.lib.ui.MiscScreens;
import com.brineto.standin.BackendStandIn;
import com.draledex.lib.ui.mainActivity.MainActivity;
import com.draledex.lib.ui.monthlyForm.presentation.activity.MonthlyFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The monthly form MainActivity opens when the server has one for the learner. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyFormTest {

    private static boolean formOpen(AppDriver app) {
        for (Activity a : app.activities()) if (a instanceof MonthlyFormActivity && !a.isFinishing()) return true;
        return false;
    }

    @Test
    public void formIsAnsweredOnceAndNotShownAgain() throws Exception {
        // A backend of its own: the learner has not answered this month's form there yet.
        BackendStandIn backend = BackendStandIn.start(0);
        try {
            AppDriver app = MiscScreens.logInOn(backend, "lea.martin@ecole.example", "Eleve-2024");
            assertTrue(formOpen(app));
            assertTrue(app.texts().contains("Votre avis compte"));

            app.click("Commencer");
            // The mandatory rating comes first.
            assertThrows(IllegalStateException.class, () -> app.click("next_button"));
            app.click("star_layout/4");
            assertTrue(app.texts().contains("Satisfait"));
            app.click("next_button");
            assertFalse(formOpen(app));
            assertTrue(app.activity() instanceof MainActivity);

            // The server kept the answer: the next start does not ask again.
            AppDriver again = new AppDriver().launch();
            assertTrue(again.activity() instanceof MainActivity);
            assertFalse(formOpen(again));
        } finally {
            backend.stop();
            AppDriver.backend();
        }
    }

    @Test
    public void aRecreatedFormKeepsItsPageAndAnswers() throws Exception {
        BackendStandIn backend = BackendStandIn.start(0);
        try {
            AppDriver app = MiscScreens.logInOn(backend, "lea.martin@ecole.example", "Eleve-2024");
            app.click("Commencer");
            app.click("star_layout/4");
            // In the background the page's state (its questions with it) is kept; a rotation
            // recreates the activity: the page and its rating stay.
            MiscScreens.toBackground(app);
            app.activity().recreate();
            app.settle();
            assertTrue(app.texts().contains("Satisfait"));
            app.click("next_button");
            assertFalse(formOpen(app));
        } finally {
            backend.stop();
            AppDriver.backend();
        }
    }
}
