package com.draledex.lib.ui.mediastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brineto.host.AppDriver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The partner tiles of the courses page (below the fold): Elephorm's trainings, GlobalExam and Orthodidacte. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h640dp-mdpi")
public class PartnerServicesTest {

    /** A category, its subcategories, their trainings; a training plays in Elephorm's player. */
    @Test
    public void elephormTrainingFromCategory() {
        AppDriver app = CourseScreens.openMenu("Mes cours");
        // The tile is below the fold of the start command's screen: the tap scrolls to it.
        app.click("Elephorm");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Bureautique", "Gestion")));
        app.click("Bureautique");
        assertTrue(app.texts().containsAll(List.of("Tableur", "Traitement de texte")));
        app.click("Tableur");
        assertTrue(app.texts().containsAll(List.of("Excel : les bases", "Tableaux croisés dynamiques")));
        app.click("Excel : les bases");
        assertEquals("https://www.elephorm.example/player/excel-les-bases", CourseScreens.webPage(app));

        // back goes up the trainings' graph, one step at a time
        app.back();
        assertTrue(app.texts().contains("Excel : les bases"));
    }

    /** Back from the background, a category still opens its own subcategories. */
    @Test
    public void elephormCategoryAfterAPause() {
        AppDriver app = CourseScreens.openMenu("Mes cours");
        app.click("Elephorm");
        app.home().launch();
        app.click("Gestion");
        assertTrue(app.texts().toString(), app.texts().contains("Logiciels comptables"));
    }

    /** GlobalExam opens the access address the server gives; Orthodidacte its activated service's address. */
    @Test
    public void globalExamAndOrthodidacteOpenTheirAccess() {
        AppDriver app = CourseScreens.openMenu("Mes cours");
        app.click("GlobalExam");
        assertTrue(app.texts().contains("Global Exam"));
        assertTrue(CourseScreens.webPage(app), CourseScreens.webPage(app).startsWith("https://www.globalexam.example/sso?user="));

        app.back();
        app.click("Orthodidacte");
        assertTrue(CourseScreens.webPage(app), CourseScreens.webPage(app).startsWith("https://www.orthodidacte.example/sso?user="));
    }
}
