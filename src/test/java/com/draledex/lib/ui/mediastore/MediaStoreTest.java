/*
 * Walks the courses page reached from the side menu. It checks the screen's texts after each click
 * and the activity class at each level: subjects, then ModuleListActivity, then
 * ModuleDetailActivity. It also checks that two tiles send chooser intents, in the order they were
 * clicked.
 */
package com.draledex.lib.ui.mediastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brineto.host.AppDriver;
import com.draledex.lib.ui.mediastore.detail.ModuleDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The courses page ("Mes cours"): its subjects, their modules, and the partner tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h2400dp-mdpi")
public class MediaStoreTest {

    /** The subjects grouped by parcours, then a subject's modules, then a module. */
    @Test
    public void browsesSubjectsThenModules() {
        AppDriver app = CourseScreens.openMenu("Mes cours");
        List<String> subjects = app.texts();
        assertTrue(subjects.toString(), subjects.contains("BTS CG 2024-2026 - BTS Comptabilité et Gestion"));
        // The counts line summarises the parcours as the backend serves it, for example 2
        // subjects, 2 modules and 1 favourite.
        assertTrue(subjects.contains("2 Matières | 2 Modules | 1 Favoris"));
        assertTrue(subjects.contains("OPTION : Droit des affaires"));

        app.click("Comptabilité générale");
        assertTrue(app.activity() instanceof ModuleListActivity);
        assertTrue(app.texts().toString(), app.texts().contains("Les documents de synthèse"));

        app.click("Les documents de synthèse");
        assertTrue(app.activity() instanceof ModuleDetailActivity);
        assertTrue(app.texts().containsAll(List.of("Le bilan", "Le compte de résultat", "Quiz : le bilan")));
    }

    /** The online library asks the server for its address, the annals tile has its own; both leave the app. */
    @Test
    public void libraryAndAnnalsTilesOpenTheirAddresses() {
        AppDriver app = CourseScreens.openMenu("Mes cours");
        app.click("Bibliothèque en ligne");
        app.click("Annales du DCG");

        List<Intent> sent = new ArrayList<>();
        // Only the chooser intents are kept, in the order they were sent, so the first is the
        // library tile's because it was clicked first.
        for (Intent intent : app.outside()) if (Intent.ACTION_CHOOSER.equals(intent.getAction())) sent.add(intent);
        assertEquals(2, sent.size());
        // Each chooser wraps the intent that actually views the address in its EXTRA_INTENT extra.
        Intent library = sent.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the prefix is checked, because the user value in the address comes from the server.
        assertTrue(library.getDataString(), library.getDataString().startsWith("https://www.scholarvox.example/catalog?user="));
        Intent annals = sent.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.annales.example/dcg", annals.getDataString());
    }
}
