package com.draledex.lib.ui.profile;

import static com.draledex.lib.ui.profile.ProfileScreens.all;
import static com.draledex.lib.ui.profile.ProfileScreens.menu;
import static com.draledex.lib.ui.profile.ProfileScreens.openProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brineto.host.AppDriver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each job of the learner's profile, from the login page, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProfileJobsTest {

    @Test
    public void attendanceWidgetOnTheDashboard() {
        List<String> home = ProfileScreens.logIn().texts();
        // The apprentice's project: its completion, dates and delay.
        assertTrue(home.toString(), home.containsAll(List.of("43%", "Du 02/09/2024 au 30/06/2026", "Retard léger")));
    }

    @Test
    public void trainings() {
        AppDriver app = openProfile();
        menu(app, "Mes formations");
        assertTrue(app.texts().containsAll(List.of("BTS Comptabilité et Gestion", "BTS CG 2024-2026", "02/09/2024")));
    }

    @Test
    public void assiduityAndLastConnection() {
        AppDriver app = openProfile();
        menu(app, "Assiduité");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Dernière connexion", "Temps de connexion total", "1h30",
                "Mon assiduité en alternance", "Retard léger")));
    }
}
